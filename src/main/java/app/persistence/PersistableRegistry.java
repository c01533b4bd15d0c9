package app.persistence;

import java.util.HashMap;
import java.util.Map;

/**
 * Класс для хранения зарегистрированных классов, которые реализуют интерфейс {@link Persistable}
 */
public final class PersistableRegistry {
    /**
     * Maps a key to its registered class. Lookups by an unknown key throw instead of returning
     * null.
     */
    private final Map<String, Class<? extends Persistable>> persistableTypes = new HashMap<>();

    /**
     * @param key  ключ, под которым класс будет найден
     * @param type регистрируемый класс
     */
    public void registerPersistable(String key, Class<? extends Persistable> type) {
        persistableTypes.put(key, type);
    }

    /**
     * @param key ключ для поиска класса
     * @return зарегистрированный для ключа класс
     */
    public Class<? extends Persistable> getPersistableType(String key) {
        // containsKey tells an absent key from a null value, and the error names the missing key.
        if(!persistableTypes.containsKey(key)) {
            throw new UnsupportedClassVersionError(String.format("Cannot find Persistable type for '%s' key. Please, add it through 'registerPersistable' builder method.", key));
        }

        return persistableTypes.get(key);
    }
}
