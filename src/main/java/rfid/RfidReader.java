package rfid;

import android.bluetooth.BluetoothDevice;

import app.bluetooth.server.InfoPacket;
import app.bluetooth.server.TagEntity;

import java.util.List;

/**
 * Contract for a reader that drives the Bluetooth transport. Each operation reports its outcome
 * asynchronously through registered listeners, not through a return value.
 */
public interface RfidReader {

    void stop();

    void removeListener(RfidReader.RfidReaderListener listener);

    /**
     * Exactly one state is current at a time. IDLE is the state after stop.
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

    void writeData(String address);

    /**
     * Events go to every registered listener. No callback returns a value, so a listener cannot
     * veto or change the reader's next step.
     */
    interface RfidReaderListener {

        void onResult(InfoPacket infoPacket);

        void onError(int errorCode);

        void onProgress(int steps);

        void onStopped();

        void onStarted();

        void onConnected();

        void onIdentified();

        void onDeviceFound(BluetoothDevice device1, String pinParam, int scanMode, Boolean isPasswordUsed);

        void onConfirmed();

        void onSyncChanged(boolean able);

        void onTagRemoved();

        void onOwnTagRemoved();

        void onInfo(String message);

        void onSyncTimeout();

        void onByteReceived(byte data);

        void onTagData(String tagData);

        void onCleared();

        void onTagListReceived(List<TagEntity> tags);

        void onTagsFound(List<TagEntity> tags);

        void onWritten();

        void onTagListDone();

        void onRemoved();
    }
}
