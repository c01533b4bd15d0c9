/*
 * Keeps the list of CarRecord objects in memory and persists the whole list as one JSON string
 * under the pref_cars key of the injected Preferences. The constructor loads that string once.
 * Each later change edits the in-memory list, and save then rewrites the full JSON. A cached
 * removedFlag answers hasRemovedCars and is recomputed after changes that can alter it. encrypt
 * and decrypt pass through to a CfbBlockCipher, which getMasterKey and getIvKey use with a fixed
 * default key and IV.
 */
package app.storage;

import app.bluetooth.server.InfoPacket;
import app.util.ByteUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ironz.binaryprefs.Preferences;
import crypto.CfbBlockCipher;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SecureCarStorage implements CarStorage {

    private static final int[] encryptedKey = {0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] encryptedIv = {0, 0};
    private CfbBlockCipher cipher;
    private List<CarRecord> cars;
    /**
     * Mirrors whether any record in cars is removed. Code that flips a removed flag or drops a
     * record must call updateRemovedFlag, or hasRemovedCars goes stale.
     */
    private boolean removedFlag;
    private Preferences prefs;

    public SecureCarStorage(Preferences prefs) {
        this.prefs = prefs;
        this.cipher = new CfbBlockCipher();
        String data = prefs.getString("pref_cars", null);
        if (data != null) {
            Type listType = new TypeToken<List<CarRecord>>() {
            }.getType();
            cars = new Gson().fromJson(data, listType);
        }
        // Covers both a missing pref and JSON that Gson turns into null, so cars is a list from
        // here on.
        if (cars == null) {
            cars = new ArrayList<>();
        }
        updateRemovedFlag();
    }

    /**
     * Writes the full list every time. Edits made directly on returned records reach storage only
     * when a later call saves.
     */
    private void save() {
        String data = toJson(cars);
        prefs.edit().putString("pref_cars", data).apply();
    }

    private static String toJson(Object o) {
        return new Gson().toJson(o);
    }

    private void updateRemovedFlag() {
        removedFlag = false;
        for (CarRecord car : cars) {
            if (car.isRemoved()) {
                removedFlag = true;
                break;
            }
        }
    }

    /**
     * Linear scan comparing the given mac with each record's MAC; returns the first match, or null
     * when there is none.
     */
    private CarRecord findCar(String mac) {
        for (CarRecord car : cars) {
            if (mac.equals(car.getMac())) {
                return car;
            }
        }
        return null;
    }

    /**
     * Builds an 8-byte IV of 0xFF bytes; with defaultKey's 32 bytes of 0xFF, it is used only to
     * decrypt the static key arrays.
     */
    private int[] defaultIv() {
        byte[] iv = new byte[8];
        Arrays.fill(iv, (byte) 0xFF);
        return ByteUtils.toIntArray(iv);
    }

    private int[] defaultKey() {
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) 0xFF);
        return ByteUtils.toIntArray(key);
    }

    @Override
    public boolean isAvailable() {
        // Removed records do not count. A single car with removed false makes this true, while a
        // list of only removed cars returns false, just like an empty one.
        List<CarRecord> cars = getCars();
        for (CarRecord car : cars) {
            if (!car.isRemoved()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void putSecretKey(String carId, int[] key) {
        CarRecord car = findCar(carId);

        if (car == null) {
            car = new CarRecord(carId);
            cars.add(car);
        }

        // Storing a key revives a car marked removed, so the flag is cleared and the cache
        // recomputed before saving.
        car.setRemoved(false);
        updateRemovedFlag();
        car.setSecretKey(key);

        save();
    }

    @Override
    public InfoPacket getProfile(String carId) {
        CarRecord car = findCar(carId);

        if (car != null) {
            return car.getProfile();
        }
        return null;
    }

    @Override
    public void putBtCode(String carId, String btCode) {
        CarRecord car = findCar(carId);

        if (car == null) {
            car = new CarRecord(carId);
            cars.add(car);
        }

        car.setBtCode(btCode);

        save();
    }

    @Override
    public String getBtCode(String carId) {
        CarRecord car = findCar(carId);

        return car != null ? car.getBtCode() : null;
    }

    @Override
    public void putName(String carId, String name) {
        CarRecord car = findCar(carId);

        // A car first seen here gets its name and the current time as added; for an existing car
        // only the name changes and added is kept.
        if (car == null) {
            car = new CarRecord(name, carId, Calendar.getInstance().getTimeInMillis());
            cars.add(car);
        }

        car.setName(name);
        save();
    }

    @Override
    public byte[] encrypt(byte[] data, int[] key, int[] iv) {
        return cipher.encrypt(data, key, iv);
    }

    @Override
    public void markRemoved(String carId) {
        CarRecord car = findCar(carId);

        if (car != null) {
            car.setRemoved(true);
            updateRemovedFlag();
            save();
        }
    }

    @Override
    public int[] getMasterKey() {
        byte[] data = decrypt(ByteUtils.intsToBytes(encryptedKey), defaultKey(), defaultIv());
        return ByteUtils.toIntArray(data);
    }

    @Override
    public String getName(String carId) {
        CarRecord car = findCar(carId);

        if (car != null) {
            return car.getName();
        }
        return null;
    }

    @Override
    public byte[] decrypt(byte[] encrypted, int[] key, int[] iv) {
        return cipher.decrypt(encrypted, key, iv);
    }

    @Override
    public void addCar(String carId) {
        CarRecord car = findCar(carId);

        if (car == null) {
            car = new CarRecord(carId);
            cars.add(car);
        }
        car.setMac(carId);
        save();
    }

    @Override
    public boolean isRemoved(String carId) {
        CarRecord car = findCar(carId);
        return car != null && car.isRemoved();
    }

    @Override
    public boolean hasCars() {
        // getCars returns all records, so removed cars count here too, unlike in isAvailable.
        logging.Logger2.log("%s", String.valueOf(getCars().size()));
        return getCars().size() > 0;
    }

    @Override
    public int[] getSecretKey(String carId) {
        CarRecord car = findCar(carId);

        if (car != null) {
            return car.getSecretKey();
        }
        return null;
    }

    @Override
    public void putProfile(String carId, InfoPacket profile) {
        CarRecord car = findCar(carId);

        // Unlike putBtCode and putName, this does not create an unknown car; the profile is
        // dropped and nothing is saved.
        if (car != null) {
            car.setProfile(profile);
            save();
        }
    }

    @Override
    public boolean hasRemovedCars() {
        return removedFlag;
    }

    @Override
    public int[] getIvKey() {
        byte[] data = decrypt(ByteUtils.intsToBytes(encryptedIv), defaultKey(), defaultIv());
        return ByteUtils.toIntArray(data);
    }

    @Override
    public List<CarRecord> getCars() {
        // Returns the live list, not a copy; changes made through it skip save and
        // updateRemovedFlag.
        return cars;
    }

    @Override
    public boolean hasSecretKey(String mac) {
        CarRecord car = findCar(mac);
        return car != null && car.getSecretKey() != null;
    }

    @Override
    public boolean containsCar(String mac) {
        return findCar(mac) != null;
    }

    @Override
    public void deleteCar(String mac) {
        CarRecord car = findCar(mac);

        if (car != null) {
            // remove matches by CarRecord.equals, which compares MACs, and deletes the record
            // entirely instead of flagging it as markRemoved does.
            cars.remove(car);
            updateRemovedFlag();
            save();
        }
    }

}
