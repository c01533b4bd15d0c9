package storage;

import codecs.IntCodec;

import serialization.CodecFactory;

import settings.SettingValue;

/**
 * Реализация {@link SettingValue} для хранения целочисленных значений (int).
 * <p>
 * Этот класс представляет собой типизированную обертку для хранения
 * настроек с целочисленными значениями и обеспечивает их сериализацию
 * через специализированный кодек.
 * </p>
 */
public final class IntValue implements SettingValue {
  private final int value;
  private final IntCodec codec;

  /**
   * Создает новый экземпляр IntValue.
   *
   * @param value        целочисленное значение для хранения
   * @param codecFactory фабрика кодеков для получения конкретного кодека
   */
  public IntValue(int value, CodecFactory codecFactory) {
    this.value = value;
    // The codec is fetched once here, so serialize always uses the codec the factory returned at
    // construction.
    this.codec = codecFactory.intCodec();
  }

  @Override
  public Object getValue() {
    // The primitive is boxed to Integer on return.
    return value;
  }

  @Override
  public byte[] serialize() {
    return codec.encode(value);
  }
}
