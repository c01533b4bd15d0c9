/*
 * Empty CarStorage that keeps nothing. Writes are ignored, and isAvailable, hasCars, containsCar,
 * isRemoved and every has query return false. Name, bt code and profile reads return null, while
 * key reads, encrypt and decrypt return zero-length arrays and getCars returns a fresh empty list.
 * A caller must therefore expect null from the first group and empty arrays, not null, from the
 * second.
 */
package app.storage;

import app.bluetooth.server.InfoPacket;

import java.util.ArrayList;
import java.util.List;

public class NullCarStorage implements CarStorage {

    @Override
    public void addCar(String carId) {

    }

    @Override
    public void deleteCar(String mac) {

    }

    @Override
    public boolean containsCar(String mac) {
        return false;
    }

    @Override
    public String getBtCode(String carId) {
        return null;
    }

    @Override
    public void putBtCode(String carId, String btCode) {

    }

    @Override
    public boolean isRemoved(String carId) {
        return false;
    }

    @Override
    public void markRemoved(String carId) {

    }

    @Override
    public void putName(String carId, String name) {

    }

    @Override
    public String getName(String carId) {
        return null;
    }

    @Override
    public int[] getMasterKey() {
        return new int[0];
    }

    @Override
    public int[] getIvKey() {
        return new int[0];
    }

    @Override
    public byte[] encrypt(byte[] data, int[] key, int[] iv) {
        return new byte[0];
    }

    @Override
    public byte[] decrypt(byte[] encrypted, int[] key, int[] iv) {
        return new byte[0];
    }

    @Override
    public InfoPacket getProfile(String carId) {
        return null;
    }

    @Override
    public void putProfile(String carId, InfoPacket profile) {

    }

    @Override
    public void putSecretKey(String carId, int[] key) {

    }

    /**
     * Unlike SecureCarStorage, which returns null for an unknown car, this returns a zero-length
     * array, while hasSecretKey still reports false.
     */
    @Override
    public int[] getSecretKey(String carId) {
        return new int[0];
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean hasCars() {
        return false;
    }

    @Override
    public boolean hasRemovedCars() {
        return false;
    }

    @Override
    public boolean hasSecretKey(String carId) {
        return false;
    }

    @Override
    public List<CarRecord> getCars() {
        // A new list on each call, so adding to it changes nothing that later calls see.
        return new ArrayList<>();
    }
}
