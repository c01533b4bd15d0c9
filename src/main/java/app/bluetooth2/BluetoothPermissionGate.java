package app.bluetooth2;

/**
 * Интерфейс описывающий разрешения для работы Bluetooth модуля
 */
public interface BluetoothPermissionGate {
    /**
     * Интерфейс для получения события об изменении {@link BluetoothPermissionGate}
     */
    interface PermissionListener {
        /**
         * Receives the status exactly as given to notifyPermissions by whoever reports the change,
         * not a fresh result of hasPermissions().
         */
        void onPermissionsChanged(boolean allGranted);
    }

    /**
     * Добавление слушателя об изменении статуса разрешений
     *
     * @param listener экземпляр реализации интерфейса {@link BluetoothPermissionGate.PermissionListener}
     */
    void addListener(PermissionListener listener);

    /**
     * Удаление слушателя об изменении статуса разрешений
     *
     * @param listener экземпляр, добавленный через {@link #addListener(PermissionListener)}
     */
    void removeListener(PermissionListener listener);

    /**
     * Проверка, что все необходимые permission уже получены
     *
     * @return {@code true} если разрешения выданы, {@code false} если разрешения не выданы
     */
    boolean hasPermissions();

    /**
     * Выполняет перебор всех объектов, которые требуют информации об {@link BluetoothPermissionGate}
     * и извещение их об изменении состояния.
     *
     * @param allGranted статус разрешений Bluetooth
     */
    void notifyPermissions(boolean allGranted);
}
