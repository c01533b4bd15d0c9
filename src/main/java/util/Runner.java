package util;

/**
 * Интерфейс для выполнения блока кода, переданного через {@link Producer}.
 *
 * @see Producer
 */
public interface Runner {
  /**
   * Функциональный интерфейс, который инкапсулирует логику, передаваемую на выполнение.
   *
   * @param <T> тип результата выполнения.
   */
  interface Producer<T> {
    /**
     * Supplies the value that run returns; T is taken from the producer, so callers need no cast.
     */
    T produce();
  }

  /**
   * Метод для выполнения блока кода {@link Producer#produce()}.
   *
   * @param producer блок кода для выполнения.
   * @param <T>      тип результата.
   * @return результат типа T.
   */
  <T> T run(Producer<T> producer);
}
