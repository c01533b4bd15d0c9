package storage;

import java.util.HashSet;
import java.util.Set;

import codecs.StringSetCodec;

import serialization.CodecFactory;

import settings.SettingValue;

/**
 * Реализация {@link SettingValue} для хранения множества строковых значений (Set<String>).
 * <p>
 * Этот класс представляет собой типизированную обертку для хранения
 * настроек с множеством строковых значений и обеспечивает их сериализацию
 * через специализированный кодек.
 * </p>
 */
public final class StringSetValue implements SettingValue {
  private final Set<String> value;
  private final StringSetCodec codec;

  /**
   * Создает новый экземпляр StringSetValue.
   *
   * @param value        множество строковых значений для хранения
   * @param codecFactory фабрика кодеков для получения конкретного кодека
   */
  public StringSetValue(Set<String> value, CodecFactory codecFactory) {
    // The set is kept by reference, so later changes made by the caller show up in serialize.
    this.value = value;
    this.codec = codecFactory.stringSetCodec();
  }

  /**
   * Each call allocates a new set, and a null stored set makes the HashSet constructor throw.
   */
  @Override
  public Object getValue() {
    // Возвращаем копию множества
    return new HashSet<>(value);
  }

  @Override
  public byte[] serialize() {
    // Encodes the stored set itself, not a copy.
    return codec.encode(value);
  }
}
