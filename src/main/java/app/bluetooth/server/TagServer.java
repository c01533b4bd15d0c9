/*
 * Operations of a tag server, each reporting its result asynchronously through one of the callback
 * interfaces nested here. CompositeServer, FakeServer and NoopServer in this package implement it,
 * and CompositeServer calls startServer and stop as Bluetooth or permission state changes.
 */
package app.bluetooth.server;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface TagServer {
    interface SyncCallback {
        void onAdvertiseFailed();

        /**
         * pinAccepted is a boxed Boolean, so an implementation can pass null in addition to true
         * or false.
         */
        void onPairingResult(BluetoothDevice device, String pin, int pairingVariant, Boolean pinAccepted);

        void onPukRequested();

        void onAuthRequired();

        void onSecretKeyReceived();

        void onSyncError(int error);

        void onSessionKeyWritten();

        void onCarRegistered(String mac);
    }

    interface IdentificationCallback {

        void onAdvertiseFailed();

        void onAdvertiseStarted();

        /**
         * FakeServer calls this once, ten seconds after the first authenticate call, with an empty
         * string.
         */
        void onServiceTagInList(String mac);

        void onAdvertiseStopped();

        void onIdentificationRequested();
    }



    interface TagListReceiver {
        void onTags(List<TagEntity> tags);
    }

    interface TagListCallback {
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

    interface PukCallback {
        void onPukLockout(int seconds);

        void onPukRejected();
    }

    interface ConfirmCallback {
        void onConfirmSent();
    }


    void stopAdvertising();

    void confirmServiceTag(String selectedDeviceMac, ConfirmCallback confirmCallback);

    void requestDeviceInfo(String mac, DeviceInfoCallback deviceInfoCallback);

    void authenticate(IdentificationCallback authCallback);

    /**
     * The receiver is given the tag list after the removal; FakeServer matches the tag to remove
     * by address through TagEntity equality.
     */
    void removeTag(String selectedDeviceMac, byte[] address, TagListReceiver tagListReceiver);

    void authorizeByPuk(String pukCode, PukCallback pukCallback);

    void requestTags(String selectedDeviceMac, TagListCallback tagListCallback);

    void startServer();

    /**
     * FakeServer calls onSecretKeyReceived before this returns and onPukRequested five seconds
     * later, so callbacks can arrive both synchronously and later.
     */
    void pair(String btCode, boolean serviceSynchronization, SyncCallback syncCallback);

    void removeOwnTag(String mac, byte[] packet, NotifyCallback callback);

    void stop();
}
