package storage;

import codecs.BooleanCodec;

import serialization.CodecFactory;

import settings.SettingValue;

/**
 * Реализация {@link SettingValue} для хранения boolean-значений.
 * <p>
 * Этот класс представляет собой типизированную обертку для хранения
 * настроек с boolean-значениями и обеспечивает их сериализацию
 * через специализированный кодек.
 * </p>
 */
public final class BooleanValue implements SettingValue {
  private final boolean value;
  private final BooleanCodec codec;

  /**
   * Создает новый экземпляр BooleanValue.
   *
   * @param value        boolean-значение для хранения
   * @param codecFactory фабрика кодеков для получения конкретного кодека
   */
  public BooleanValue(boolean value, CodecFactory codecFactory) {
    this.value = value;
    // The codec is fetched once here, so serialize always uses the codec the factory returned at
    // construction.
    this.codec = codecFactory.booleanCodec();
  }

  @Override
  public Object getValue() {
    // The primitive is boxed to Boolean on return.
    return value;
  }

  @Override
  public byte[] serialize() {
    return codec.encode(value);
  }
}
