package screen;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import logging.Logger2;

/**
 * Tells whether the phone is locked, and tells listeners when the screen goes off, comes on or is
 * unlocked, so that identification can follow the "unlocked only" setting.
 */
@Singleton
public class StatusProvider {

    public interface StatusListener {
        /**
         * @param screenLocked the lock state read when the broadcast came
         */
        void onStatusChanged(boolean screenLocked);
    }

    private final List<StatusListener> listeners = new ArrayList<>();
    private final Context context;

    public StatusProvider(Application application) {
        this.context = application;
        // Registered once for the application's life, as BluetoothStateMonitor does.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean locked = isLocked();
                Logger2.log("%s, locked=%b", intent.getAction(), locked);
                for (StatusListener listener : new ArrayList<>(listeners)) {
                    listener.onStatusChanged(locked);
                }
            }
        }, filter);
    }

    public boolean isLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    public void addListener(StatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
