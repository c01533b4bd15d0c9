package settings;

/**
 * Stand-in for binaryprefs' serialization strategy (the library is not served): one typed
 * preference value and its stored bytes.
 */
public interface SettingValue {

    Object getValue();

    byte[] serialize();
}
