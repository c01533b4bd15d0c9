package storage;

import codecs.FloatCodec;

import serialization.CodecFactory;

import settings.SettingValue;

/**
 * Реализация {@link SettingValue} для хранения вещественных значений с одинарной точностью (float).
 * <p>
 * Этот класс представляет собой типизированную обертку для хранения
 * настроек с вещественными значениями одинарной точности (float) и обеспечивает их сериализацию
 * через специализированный кодек.
 * </p>
 */
public final class FloatValue implements SettingValue {
  private final float value;
  private final FloatCodec codec;

  /**
   * Создает новый экземпляр FloatValue.
   *
   * @param value        вещественное число с одинарной точностью для хранения
   * @param codecFactory фабрика кодеков для получения конкретного кодека
   */
  public FloatValue(float value, CodecFactory codecFactory) {
    this.value = value;
    // The codec is fetched once here, so serialize always uses the codec the factory returned at
    // construction.
    this.codec = codecFactory.floatCodec();
  }

  @Override
  public Object getValue() {
    // Boxed to Float on return, so callers comparing with a Double see a different type.
    return value;
  }

  @Override
  public byte[] serialize() {
    return codec.encode(value);
  }
}
