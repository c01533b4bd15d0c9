/*
 * Describes the car store the app talks to. It keeps per-car records keyed by a MAC string, named
 * carId or mac in the signatures, and answers removed and secret-key queries. Its encrypt and
 * decrypt helpers take the key and IV as int arrays. In this package it is implemented by a
 * persistent store, an empty store and a forwarding wrapper.
 */
package app.storage;

import app.bluetooth.server.InfoPacket;

import java.util.List;

public interface CarStorage {

    void addCar(String mac);

    void deleteCar(String mac);

    boolean containsCar(String mac);

    String getBtCode(String carId);

    void putBtCode(String carId, String btCode);

    boolean isRemoved(String carId);

    void markRemoved(String carId);

    void putName(String carId, String name);

    String getName(String carId);

    int[] getMasterKey();

    int[] getIvKey();

    byte[] encrypt(byte[] data, int[] key, int[] iv);

    byte[] decrypt(byte[] encrypted, int[] key, int[] iv);

    InfoPacket getProfile(String carId);

    void putProfile(String carId, InfoPacket profile);

    void putSecretKey(String carId, int[] key);

    int[] getSecretKey(String carId);

    boolean isAvailable();

    boolean hasCars();

    boolean hasRemovedCars();

    boolean hasSecretKey(String carId);

    List<CarRecord> getCars();
}
