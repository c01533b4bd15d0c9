/*
 * Watches the system Bluetooth adapter broadcasts, forwards on and off changes to registered
 * listeners, and answers whether Bluetooth LE is present and currently on. Construction registers
 * a broadcast receiver on the application context at once, so listeners added later receive every
 * following on or off event. isEnabled queries the system directly and does not depend on the
 * receiver or the listener list.
 */
package app.bluetooth2;

import android.annotation.TargetApi;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import logging.Logger2;

/**
 * Реализация класса для мониторинга включения/выключения модуля Bluetooth
 */
@Singleton
@TargetApi(Build.VERSION_CODES.M)
public class BluetoothStateMonitor implements BluetoothStateSource {

    // список слушателей изменения состояния Bluetooth
    private final List<StateListener> listeners = new ArrayList<>();
    private final Context context;
    private BroadcastReceiver receiver;

    /**
     * Конструктор класса
     *
     * @param application приложение для доступа к сервису {@link BluetoothManager}
     */
    public BluetoothStateMonitor(Application application) {
        Logger2.log("constructor");
        context = application;
        // Registration happens in the constructor, so an instance starts listening before any
        // listener is added; events that arrive while the list is empty reach no one.
        registerReceiver();
    }

    /**
     * Создание слушателя сообщений {@link  BluetoothAdapter#ACTION_STATE_CHANGED} и настройка обработки сообщения
     */
    private void registerReceiver() {
        final IntentFilter intentToBluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The null check makes this method register at most one receiver per instance, even if it
        // is called again.
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                        // A missing state extra reads as ERROR, which matches neither case below
                        // and is ignored.
                        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                        // Only the final states notify listeners; intermediate states such as
                        // turning on or turning off fall through without a call.
                        switch (state) {
                            case BluetoothAdapter.STATE_ON:
                                for (StateListener listener : listeners) listener.onStateChanged(true);
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                for (StateListener listener : listeners) listener.onStateChanged(false);
                                break;
                        }
                    }
                }
            };
            context.registerReceiver(receiver, intentToBluetoothFilter);
        }
    }

    @Override
    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }

    /**
     * @param listener слушатель, который будет вызываться из обработчика, созданного в {@link #registerReceiver()}
     */
    @Override
    public void addListener(StateListener listener) {
        // Duplicates are detected with contains, which uses equals, so adding the same listener
        // twice still yields one call per event.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * @return {@code true} если Bluetooth включен, {@code false} Bluetooth не поддерживается или отключен
     */
    @Override
    public boolean isEnabled() {
        PackageManager packageManager = context.getPackageManager();
        // Devices without Bluetooth LE report false here even if classic Bluetooth exists and is
        // switched on.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Returns false when the Bluetooth service is unavailable, otherwise the adapter's current
        // on or off state.
        return (bluetoothManager != null && bluetoothManager.getAdapter().isEnabled());
    }
}
