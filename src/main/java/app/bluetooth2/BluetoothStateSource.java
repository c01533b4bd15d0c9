package app.bluetooth2;

/**
 * Интерфейс для мониторинга статуса Bluetooth модуля
 */
public interface BluetoothStateSource {
    /**
     * Интерфейс описывающий реакцию на изменение состояния Bluetooth модуля
     */
    interface StateListener {
        /**
         * Метод {@code onStateChanged} вызывается при каждом включении/выключении модуля Bluetooth.
         *
         * @param isEnabled текущее состояние Bluetooth модуля
         */
        void onStateChanged(boolean isEnabled);
    }

    /**
     * Удаление слушателя изменения состояния Bluetooth модуля
     *
     * @param listener экземпляр реализации интерфейса {@link BluetoothStateSource.StateListener}
     * @see #addListener(StateListener)
     */
    void removeListener(StateListener listener);

    /**
     * Добавление слушателя изменения состояния Bluetooth модуля
     *
     * @param listener экземпляр реализации интерфейса {@link BluetoothStateSource.StateListener}
     */
    void addListener(StateListener listener);

    /**
     * Проверка включения Bluetooth модуля.
     *
     * @return {@code true} если Bluetooth включен, {@code false} если Bluetooth модуль не поддерживается или отключен
     */
    boolean isEnabled();
}
