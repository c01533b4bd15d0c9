package app.bluetooth.server;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * Results come back through callbacks, not return values. FakeServer delivers them after a delay,
 * and NoopServer never delivers them.
 */
public interface TagServer {
    interface ClientCallback {
        void onScanStarted();

        void onDeviceFound(BluetoothDevice device, String name, int rssi, Boolean isSmartBoard);

        void onBonded();

        void onScanStopped();

        void onBondStarted();

        void onStatusChanged(int status);

        void onReady();

        void onMessage(String messageId);
    }

    interface AuthCallback {

        void onOpened();

        void onAuthenticated();

        void submitPassword(String password);

        void onComplete();

        void onError();
    }



    /**
     * Used by removeTag to deliver the tag list left after the removal.
     */
    interface TagListReceiver {
        void onTags(List<TagEntity> tags);
    }

    /**
     * Used by requestTags to deliver the current tag list.
     */
    interface TagListSender {
        void onTagsRequested(List<TagEntity> tags);
    }

    interface NotifyCallback {
        void onNotify();
    }

    interface ByteCallback {
        void onByte(byte state);
    }

    interface DeviceInfoCallback {
        void onDeviceInfo(InfoPacket deviceInfo);
    }

    interface StateCallback {
        void onStateChanged(int newState);

        void onDisconnected();
    }

    interface TimeoutCallback {
        void onTimeout();
    }


    void init();

    void connect(String selectedDeviceMac, TimeoutCallback connectionTimeoutCallback);

    void requestDeviceInfo(String mac, DeviceInfoCallback deviceInfoCallback);

    void authenticate(AuthCallback authCallback);

    /**
     * The address identifies the tag to remove. Tags compare by address alone.
     */
    void removeTag(String selectedDeviceMac, byte[] address, TagListReceiver tagListReceiver);

    void disconnect(String selectedDeviceMac, StateCallback disconnectionCallback);

    void requestTags(String selectedDeviceMac, TagListSender tagListSender);

    void startServer();

    /**
     * The implementations in this package name the boolean differently from this interface.
     */
    void pair(String mac, boolean ingoreCache, ClientCallback clientCallback);

    void write(String mac, byte[] packet, NotifyCallback callback);

    void stop();
}
