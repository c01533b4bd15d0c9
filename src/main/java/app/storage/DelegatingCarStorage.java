/*
 * Wraps another CarStorage and forwards every call to it with the same arguments, returning its
 * result untouched. It keeps no state besides the wrapped store, so all behaviour, persistence and
 * failures come from the delegate. CarStorageFactory builds it around the CarStorage bound in the
 * scope, so changing that binding changes what every method here does.
 */
package app.storage;

import app.bluetooth.server.InfoPacket;

import java.util.List;

public class DelegatingCarStorage implements CarStorage {

    /**
     * Set only in the constructor. A null storage is not rejected there; the first forwarded call
     * then throws NullPointerException.
     */
    private CarStorage delegate;

    public DelegatingCarStorage(CarStorage storage) {
        this.delegate = storage;
    }

    @Override
    public boolean isAvailable() {
        return delegate.isAvailable();
    }

    @Override
    public void putSecretKey(String carId, int[] key) {
        delegate.putSecretKey(carId, key);
    }

    @Override
    public InfoPacket getProfile(String carId) {
        return delegate.getProfile(carId);
    }

    @Override
    public void putBtCode(String carId, String btCode) {
        delegate.putBtCode(carId, btCode);
    }

    @Override
    public String getBtCode(String carId) {
        return delegate.getBtCode(carId);
    }

    @Override
    public void putName(String carId, String name) {
        delegate.putName(carId, name);
    }

    @Override
    public byte[] encrypt(byte[] data, int[] key, int[] iv) {
        return delegate.encrypt(data, key, iv);
    }

    @Override
    public void markRemoved(String carId) {
        delegate.markRemoved(carId);
    }

    @Override
    public int[] getMasterKey() {
        return delegate.getMasterKey();
    }

    @Override
    public String getName(String carId) {
        return delegate.getName(carId);
    }

    @Override
    public byte[] decrypt(byte[] encrypted, int[] key, int[] iv) {
        return delegate.decrypt(encrypted, key, iv);
    }

    /**
     * The parameter is named carId but is the same MAC key that containsCar and deleteCar take as
     * mac.
     */
    @Override
    public void addCar(String carId) {
        delegate.addCar(carId);
    }

    @Override
    public boolean isRemoved(String carId) {
        return delegate.isRemoved(carId);
    }

    @Override
    public boolean hasCars() {
        return delegate.hasCars();
    }

    @Override
    public int[] getSecretKey(String carId) {
        return delegate.getSecretKey(carId);
    }

    @Override
    public void putProfile(String carId, InfoPacket profile) {
        delegate.putProfile(carId, profile);
    }

    @Override
    public boolean hasRemovedCars() {
        return delegate.hasRemovedCars();
    }

    @Override
    public int[] getIvKey() {
        return delegate.getIvKey();
    }

    /**
     * Hands back the delegate's own list, so whether it is live or a copy depends on the delegate.
     */
    @Override
    public List<CarRecord> getCars() {
        return delegate.getCars();
    }

    @Override
    public boolean hasSecretKey(String carId) {
        // Passes the MAC straight through; for an unknown car the answer is whatever the delegate
        // reports.
        return delegate.hasSecretKey(carId);
    }

    @Override
    public boolean containsCar(String mac) {
        return delegate.containsCar(mac);
    }

    @Override
    public void deleteCar(String mac) {
        delegate.deleteCar(mac);
    }
}
