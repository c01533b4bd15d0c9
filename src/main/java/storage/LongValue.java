package storage;

import codecs.LongCodec;

import serialization.CodecFactory;

import settings.SettingValue;

/**
 * Реализация {@link SettingValue} для хранения целочисленных значений (long).
 * <p>
 * Этот класс представляет собой типизированную обертку для хранения
 * настроек с целочисленными значениями больших значений (long) и обеспечивает их сериализацию
 * через специализированный кодек.
 * </p>
 */
public final class LongValue implements SettingValue {
  private final long value;
  private final LongCodec codec;

  /**
   * Создает новый экземпляр LongValue.
   *
   * @param value        целочисленное число для хранения
   * @param codecFactory фабрика кодеков для получения конкретного кодека
   */
  public LongValue(long value, CodecFactory codecFactory) {
    this.value = value;
    // The codec is fetched once here, so serialize always uses the codec the factory returned at
    // construction.
    this.codec = codecFactory.longCodec();
  }

  @Override
  public Object getValue() {
    // Boxed to Long on return, not Integer, even for small values.
    return value;
  }

  @Override
  public byte[] serialize() {
    return codec.encode(value);
  }
}
