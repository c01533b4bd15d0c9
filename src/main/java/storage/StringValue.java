package storage;

import codecs.StringCodec;

import serialization.CodecFactory;

import settings.SettingValue;

/**
 * Реализация {@link SettingValue} для хранения строковых значений.
 * <p>
 * Этот класс представляет собой типизированную обертку для хранения
 * настроек с строковыми значениями и обеспечивает их сериализацию
 * через специализированный кодек.
 * </p>
 */
public final class StringValue implements SettingValue {
  private final String value;
  private final StringCodec codec;

  /**
   * Создает новый экземпляр StringValue.
   *
   * @param value        строковое значение для хранения
   * @param codecFactory фабрика кодеков для получения конкретного кодека
   */
  public StringValue(String value, CodecFactory codecFactory) {
    // Stored without a null check; a null value reaches both getValue and the codec as is.
    this.value = value;
    // The codec is fetched once, so serialize always uses this instance.
    this.codec = codecFactory.stringCodec();
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public byte[] serialize() {
    return codec.encode(value);
  }
}
