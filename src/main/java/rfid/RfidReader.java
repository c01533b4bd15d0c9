/*
 * Declares a reader that runs operations against devices named by an address string, plus
 * identification and synchronization, which take none. Every operation returns nothing, so its
 * outcome arrives later through the listener interface. The state enum names the operation in
 * progress. A listener must be added before starting an operation if it is to hear that
 * operation's result.
 */
package rfid;

import android.bluetooth.BluetoothDevice;

import app.bluetooth.server.InfoPacket;
import app.bluetooth.server.TagEntity;

import java.util.List;

public interface RfidReader {

    void stop();

    void removeListener(RfidReader.RfidReaderListener listener);

    /**
     * One value for each kind of operation the reader can be busy with, plus IDLE for when nothing
     * is running.
     */
    enum ReaderState {
        IDLE,
        SYNCHRONIZATION,
        IDENTIFICATION,
        TAG_LIST_OPERATION,
        TAG_REMOVE_OPERATION,
        OWN_TAG_REMOVE_OPERATION,
        INFO_FETCH_OPERATION,
        CONFIRMATION_OPERATION,
        SEND_COMMAND_OPERATION
    }

    boolean isSynchronizing();

    void removeTag(String address, TagEntity tagEntity);

    void fetchInfo(String address);

    void removeOwnTag(String address, TagEntity tagEntity);

    void startIdentification();

    void synchronize(boolean forceRead, String otpPassword);

    void listTags(String address);

    void updateAdvertising();

    void confirmTag(String address);

    void addListener(RfidReader.RfidReaderListener listener);

    void authorizeByPuk(String pukCode);

    /**
     * Receives every outcome of the reader's calls, including error codes and PUK lockout
     * durations in seconds, because the operations themselves return nothing.
     */
    interface RfidReaderListener {

        void onDeviceInfo(InfoPacket infoPacket);

        void onSyncError(int error);

        void onPukLockout(int seconds);

        void onPukRejected();

        void onAdvertiseFailed();

        void onAdvertiseStarted();

        void onPukRequested();

        void onPairingResult(BluetoothDevice device, String pin, int pairingVariant, Boolean pinAccepted);

        void onIdentificationRequested();

        void onBluetoothStateChanged(boolean enabled);

        void onServiceTagConfirmed();

        void onSessionKeyWritten();

        void onServiceTagInList(String mac);

        void onSyncTimeout();

        void onByteReceived(byte data);

        void onCarRegistered(String mac);

        void onAuthRequired();

        void onTagListReceived(List<TagEntity> tags);

        void onTagRemoved(List<TagEntity> tags);

        void onOwnTagRemoved();

        void onAdvertiseStopped();

        void onSecretKeyReceived();
    }
}
