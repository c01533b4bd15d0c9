/*
 * Runs as a sticky foreground service that keeps tag identification going and tells the user about
 * Bluetooth problems through notifications. On creation it injects its fields from the shared "app
 * scope" and registers for Bluetooth state and permission changes. It then creates two
 * notification channels on Android O and above, enters the foreground, and starts identification
 * if the service setting is on and carStorage reports cars. The state and permission callbacks
 * each also check the other condition. Only when both hold is the Bluetooth-off warning cancelled
 * and identification started again. Reader callbacks rewrite the foreground text as advertising
 * starts or stops.
 */
package ru.dranovik.tag.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.bluetooth2.BluetoothPermissionGate;
import app.bluetooth2.BluetoothStateSource;
import app.bluetooth2.DelegatingPermissionGate;
import app.bluetooth2.DelegatingStateSource;

import toothpick.Scope;
import toothpick.Toothpick;

import logging.Logger2;

import rfid.RfidReader;

import app.settings.ServiceSettingsDelegate;

import app.storage.DelegatingCarStorage;

import app.bluetooth.server.InfoPacket;
import app.bluetooth.server.TagEntity;

import java.util.List;

import ru.dranovik.tag.R;
import ru.dranovik.tag.ui.base.AppActivity;

public class TagService extends Service implements BluetoothStateSource.StateListener, BluetoothPermissionGate.PermissionListener {

    public ServiceSettingsDelegate preferences;
    public RfidReader tagManager;
    public DelegatingStateSource bluetoothState;
    public DelegatingPermissionGate bluetoothPermissions;

    public DelegatingCarStorage carStorage;

    @Override
    public void onCreate() {
        // Because App already opened a scope with this name, this returns that same scope with
        // AppModule installed.
        Scope s = Toothpick.openScope("app scope");
        super.onCreate();
        // Injection has to come before the listener registrations below, since the public fields
        // are null until it runs.
        Toothpick.inject(this, s);
        bluetoothState.addListener(this);
        bluetoothPermissions.addListener(this);

        // Channels exist only from API 26. Below that, NotificationCompat ignores the channel id
        // passed to its builder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            // The id of the channel.
            String foregroundChannelId = "foreground_service_channel_id_111";
            // The low-importance channel holds the ongoing foreground notification. The
            // default-importance channel carries the alerts from showNotification. Both ids must
            // match the strings used in those builders.
            NotificationChannel foregroundChannel = new NotificationChannel(foregroundChannelId,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            foregroundChannel.setShowBadge(false); // set false to disable badges, Oreo exclusive

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(foregroundChannel);

            // The id of the channel.
            String secondaryChannelId = "secondary_notification_channel_id_112";
            NotificationChannel secondaryChannel = new NotificationChannel(secondaryChannelId,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            secondaryChannel.setShowBadge(false); // set false to disable badges, Oreo exclusive

            notificationManager.createNotificationChannel(secondaryChannel);
        }


        // The service enters the foreground here in onCreate, before identification is started
        // below.
        showForegroundNotification(getString(R.string.tap_to_open_application));

        // serviceCallback is removed again in onDestroy. It keeps the foreground text in step with
        // advertising and posts the service-tag warning.
        tagManager.addListener(serviceCallback);
        if (preferences.isServiceOn() && carStorage.hasCars()) {
            tagManager.startIdentification();
        }
    }

    @Override
    public void onDestroy() {
        Logger2.log("onDestroy");
        bluetoothState.removeListener(this);
        bluetoothPermissions.removeListener(this);
        tagManager.removeListener(serviceCallback);
        // The warning is posted only while the service setting is still on. It uses a normal
        // notification id, so it stays after the service and its foreground notification are gone.
        if (preferences.isServiceOn()) {
            showNotification(1001, getString(R.string.service_destroyed_warning));
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.log("onStartCommand intent=%s, flags=%d, startId=%d", intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }


    private void showForegroundNotification(String message) {
        Intent notificationIntent = new Intent(this, AppActivity.class);
        // FLAG_UPDATE_CURRENT with request code 0 and the same activity intent means this method
        // and showNotification share one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(this, "foreground_service_channel_id_111")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(message)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setWhen(0)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();

        // Every call uses id 101, so the advertise callbacks replace the foreground text instead
        // of adding new notifications.
        int FOREGROUND_ID = 101;
        startForeground(FOREGROUND_ID, notification);
    }

    private void showNotification(int notificationIdentifier, String message) {
        Intent notifyIntent = new Intent(this, AppActivity.class);
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(TagService.this, "secondary_notification_channel_id_112")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(notifyPendingIntent);


        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Ids in use are 1001 for the service-stopped warning, 1002 for Bluetooth off, and
            // 1003 for the service-tag warning. Posting an id that is already shown replaces that
            // notification.
            notificationManager.notify(notificationIdentifier, notification);
        }
    }

    @Override
    public void onStateChanged(boolean isActive) {
        // Example: Bluetooth turns on but permissions are missing, so this still takes the
        // disconnected path and posts the Bluetooth-off notification.
        if (isActive && bluetoothPermissions.hasPermissions()) {
            onBleConnected();
        } else {
            onBleDisconnected();
        }
    }

    @Override
    public void onPermissionsChanged(boolean hasPermission) {
        // Mirrors onStateChanged: granted permission counts only if Bluetooth is also enabled.
        if (hasPermission && bluetoothState.isEnabled()) {
            onBleConnected();
        } else {
            onBleDisconnected();
        }
    }

    private void onBleConnected() {
        Logger2.log("BLE State Changed to connected");
        // Clears the Bluetooth-off warning that onBleDisconnected posts under the same id.
        cancelNotification(1002);

        // Same conditions as in onCreate, so identification starts only when the setting is on and
        // cars are stored.
        if (preferences.isServiceOn() && carStorage.hasCars()) {
            tagManager.startIdentification();
        }
    }

    public void cancelNotification(int notificationIdentifier) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notificationIdentifier);
        }
    }


    private void onBleDisconnected() {
        Logger2.log("BLE State Changed to disconnected");

       // Repeated failing events post id 1002 again, replacing the existing warning rather than
       // stacking new ones.
       showNotification(1002, getString(R.string.bluetooth_became_off_tap_here));
    }

    /**
     * Only the advertise start and stop callbacks and onServiceTagInList act. Every other callback
     * is empty.
     */
    private RfidReader.RfidReaderListener serviceCallback = new RfidReader.RfidReaderListener() {

        @Override
        public void onTagListReceived(List<TagEntity> advertisements) {
        }


        @Override
        public void onBluetoothStateChanged(boolean enabled) {
        }

        @Override
        public void onSyncTimeout() {
        }

        @Override
        public void onAdvertiseStarted() {
            // The wording depends on whether the reader reports that synchronization is running at
            // the moment advertising starts.
            if (tagManager.isSynchronizing()) {
                showForegroundNotification(getString(R.string.tag_advertised_waiting_sycnronisation));
            } else {
                showForegroundNotification(getString(R.string.tag_advertised));
            }
        }

        @Override
        public void onPukLockout(int seconds) {
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onSyncError(int error) {
        }

        @Override
        public void onPukRejected() {
        }

        @Override
        public void onCarRegistered(String mac) {
        }

        @Override
        public void onByteReceived(byte type) {
        }

        @Override
        public void onPairingResult(BluetoothDevice device, String pin, int pairingVariant, Boolean pinAccepted) {
        }

        @Override
        public void onSecretKeyReceived() {
        }

        @Override
        public void onPukRequested() {
        }

        @Override
        public void onAdvertiseStopped() {
            // Reuses the foreground id, so the ongoing notification now reads as not advertised.
            showForegroundNotification(getString(R.string.tag_not_advertised));
        }

        @Override
        public void onServiceTagInList(String mac) {
            // The mac argument is not shown. A fixed string is displayed, and the preference
            // records that the warning was indicated.
            showNotification(1003, getString(R.string.warning_service_tags));
            preferences.setServiceIndicated(true);
        }

        @Override
        public void onOwnTagRemoved() {
        }

        @Override
        public void onTagRemoved(List<TagEntity> identifiedTags) {
        }

        @Override
        public void onSessionKeyWritten() {
        }

        @Override
        public void onAdvertiseFailed() {
        }

        @Override
        public void onServiceTagConfirmed() {
        }

        @Override
        public void onIdentificationRequested() {
        }

        @Override
        public void onDeviceInfo(InfoPacket identifiedDevice) {
        }

        @Override
        public void onAuthRequired() {
        }
    };
}
