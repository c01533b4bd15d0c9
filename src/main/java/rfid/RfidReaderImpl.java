package rfid;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import app.bluetooth.server.CompositeServer;
import app.bluetooth.server.InfoPacket;
import app.bluetooth.server.TagServer;
import app.bluetooth.server.TagEntity;
import app.bluetooth2.DelegatingStateSource;
import app.settings.ServiceSettingsDelegate;
import app.storage.DelegatingCarStorage;

import javax.inject.Singleton;

import screen.StatusProvider;

import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one ReaderState and sets it before each transport call, so a callback fired during that
 * call already sees the new state. Every callback reaches listeners in registration order.
 */
@Singleton
public class RfidReaderImpl implements RfidReader {

    private final CompositeServer transport;
    private RfidReader.ReaderState state;
    private final DelegatingCarStorage storage;
    private final ServiceSettingsDelegate serviceSettings;
    private final StatusProvider keyguard;
    private final List<RfidReader.RfidReaderListener> listeners;

    public RfidReaderImpl(CompositeServer transport, DelegatingStateSource stateSource, StatusProvider keyguard, ServiceSettingsDelegate serviceSettings, DelegatingCarStorage storage) {

        // listeners must exist before stateSource.addListener, in case a state change reaches
        // notifyListenersEnabled during registration. The keyguard listener is added last because
        // its path reads storage, serviceSettings and keyguard.
        this.listeners = new ArrayList<>();
        Logger2.log("constructor");
        this.transport = transport;
        this.state = RfidReader.ReaderState.IDLE;
        stateSource.addListener(value -> notifyListenersEnabled(value));
        this.storage = storage;
        this.serviceSettings = serviceSettings;
        this.keyguard = keyguard;
        keyguard.addListener(screenLocked -> maybeRestartIdentification(stateSource, screenLocked));
    }

    private void notifyListenersEnabled(boolean value) {

        for (RfidReader.RfidReaderListener listener : listeners) {
            listener.onSyncChanged(value);
        }
    }

    private void maybeRestartIdentification(DelegatingStateSource stateSource, boolean screenLocked) {

        // Lock changes are ignored while synchronizing, so pairing is not cut off.
        // updateAdvertising reads the lock state from keyguard itself rather than from
        // screenLocked.
        if (state != RfidReader.ReaderState.SYNCHRONIZATION) {
            if (stateSource.isEnabled2()) {
                updateAdvertising();
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the constructing thread. This object must
     * therefore be created on a thread with a Looper, and timeouts run on that thread.
     */
    private final Handler handler = new Handler();

    private void onSyncTimeout() {

        Logger2.log("syncTimeout post delayed");
        // A timeout that fires after the reader has left SYNCHRONIZATION is dropped, so a late
        // post cannot report a stale sync.
        if (state == RfidReader.ReaderState.SYNCHRONIZATION) {
            Logger2.log("syncTimeout notify callbacks");
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onSyncTimeout();
            }
        }
    }

    private void startSyncTimeout() {

        Logger2.log("syncTimeout start");
        // 30000 ms is 30 seconds. An earlier timeout still pending is removed first.
        cancelSyncTimeout();
        handler.postDelayed(() -> RfidReaderImpl.this.onSyncTimeout(), 30000L);
    }

    private void cancelSyncTimeout() {

        Logger2.log("syncTimeout removeCallbacksAndMessages");
        // A null token removes every pending callback on this handler, not just the timeout.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void stop() {

        // State becomes IDLE before the transport is reset, so any callback raised during init
        // sees IDLE.
        state = RfidReader.ReaderState.IDLE;
        transport.init();
    }

    @Override
    public void removeListener(RfidReader.RfidReaderListener listener) {

        // Listeners live in a plain ArrayList that the callbacks iterate. Adding or removing a
        // listener from inside a callback can throw ConcurrentModificationException.
        listeners.remove(listener);
    }

    @Override
    public boolean isSynchronizing() {

        return state == RfidReader.ReaderState.SYNCHRONIZATION;
    }

    @Override
    public void removeTag(String address, TagEntity tagEntity) {

        state = RfidReader.ReaderState.TAG_REMOVE_OPERATION;
        // tagEntity must be non-null. Its address, not the entity, goes to the transport.
        transport.removeTag(address, tagEntity.getAddress(), tagRemoveCallback);
    }

    @Override
    public void fetchInfo(String address) {

        state = RfidReader.ReaderState.INFO_FETCH_OPERATION;
        transport.requestDeviceInfo(address, infoCallback);
    }

    @Override
    public void removeOwnTag(String address, TagEntity tagEntity) {

        state = RfidReader.ReaderState.OWN_TAG_REMOVE_OPERATION;
        transport.write(address, tagEntity.getAddress(), ownTagRemoveCallback);
    }

    @Override
    public void startIdentification() {

        state = RfidReader.ReaderState.IDENTIFICATION;
        transport.authenticate(identificationCallback);
    }

    @Override
    public void synchronize(boolean forceRead, String otpPassword) {

        state = RfidReader.ReaderState.SYNCHRONIZATION;
        // The timeout is posted before pair, so a cancel that pair reports synchronously removes it.
        startSyncTimeout();
        transport.pair(otpPassword, forceRead, syncCallback);
    }

    @Override
    public void listTags(String address) {

        state = RfidReader.ReaderState.TAG_LIST_OPERATION;
        transport.requestTags(address, tagListCallback);
    }

    @Override
    public void updateAdvertising() {

        // Identification runs only when the service is on and storage reports cars. With the
        // unlocked-only setting it also requires an unlocked screen. Every other case stops the
        // reader.
        if(serviceSettings.isServiceOn() && storage.hasCars()) {
            Logger2.log("Service is on");
            if(serviceSettings.isUnlockedOnly()) {
                Logger2.log("Identification only allowed then screen unlocked");
                if(keyguard.isLocked()) {
                    Logger2.log("Screen is locked, stop advertising");
                    stop();
                } else {
                    Logger2.log("Screen is unlocked, start identification");
                    startIdentification();
                }
            } else {
                Logger2.log("Identification allowed independent of screen lock, start identification");
                startIdentification();
            }
        } else {
            Logger2.log("Service is off, stop advertising");
            stop();
        }
    }

    @Override
    public void confirmTag(String address) {

        state = RfidReader.ReaderState.CONFIRMATION_OPERATION;
        transport.connect(address, confirmCallback);
    }

    @Override
    public void addListener(RfidReader.RfidReaderListener listener) {

        // Duplicates are rejected by equals, so a listener receives each event once.
        if (listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    @Override
    public void writeData(String address) {

        // Leaves state unchanged, unlike the other operations.
        transport.disconnect(address, dataCallback);
    }

    private TagServer.AuthCallback identificationCallback = new TagServer.AuthCallback() {

        @Override
        public void onOpened() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onStarted();
            }
        }

        @Override
        public void onAuthenticated() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onConnected();
            }
        }

        @Override
        public void onError() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onConfirmed();
            }
        }

        @Override
        public void submitPassword(String message) {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onInfo(message);
            }
        }

        @Override
        public void onComplete() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onTagListDone();
            }
        }
    };

    /**
     * Every event except scan start and scan stop cancels the sync timeout. None of them changes
     * state, which stays SYNCHRONIZATION until another operation sets it.
     */
    private TagServer.ClientCallback syncCallback = new TagServer.ClientCallback() {

        @Override
        public void onScanStarted() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onStarted();
            }
        }

        @Override
        public void onDeviceFound(BluetoothDevice device, String message, int pressure, Boolean debugMode) {

            cancelSyncTimeout();
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onDeviceFound(device, message, pressure, debugMode);
            }
        }

        @Override
        public void onScanStopped() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onCleared();
            }
        }

        @Override
        public void onBonded() {

            cancelSyncTimeout();
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onIdentified();
            }
        }

        @Override
        public void onBondStarted() {

            cancelSyncTimeout();
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onRemoved();
            }
        }

        @Override
        public void onStatusChanged(int innerPacketCount) {

            cancelSyncTimeout();
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onError(innerPacketCount);
            }
        }

        @Override
        public void onReady() {

            cancelSyncTimeout();
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onOwnTagRemoved();
            }
        }

        @Override
        public void onMessage(String message) {

            cancelSyncTimeout();
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onTagData(message);
            }
        }
    };

    private TagServer.StateCallback dataCallback = new TagServer.StateCallback() {

        @Override
        public void onDisconnected() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onStopped();
            }
        }

        @Override
        public void onStateChanged(int responseStatusCode) {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onProgress(responseStatusCode);
            }
        }
    };

    private TagServer.TagListSender tagListCallback = new TagServer.TagListSender() {

        @Override
        public void onTagsRequested(List<TagEntity> tagList) {

            // Listeners are notified before the state returns to IDENTIFICATION, so during this
            // loop the state still names the finished operation. Authentication then restarts, as
            // in each other one-shot operation callback.
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onTagListReceived(tagList);
            }
            state = RfidReader.ReaderState.IDENTIFICATION;
            transport.authenticate(identificationCallback);
        }
    };

    private TagServer.TagListReceiver tagRemoveCallback = new TagServer.TagListReceiver() {

        @Override
        public void onTags(List<TagEntity> tagList) {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onTagsFound(tagList);
            }
            state = RfidReader.ReaderState.IDENTIFICATION;
            transport.authenticate(identificationCallback);
        }
    };

    private TagServer.NotifyCallback ownTagRemoveCallback = new TagServer.NotifyCallback() {

        @Override
        public void onNotify() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onWritten();
            }
            state = RfidReader.ReaderState.IDENTIFICATION;
            transport.authenticate(identificationCallback);
        }
    };

    private TagServer.TimeoutCallback confirmCallback = new TagServer.TimeoutCallback() {

        @Override
        public void onTimeout() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onTagRemoved();
            }
            state = RfidReader.ReaderState.IDENTIFICATION;
            transport.authenticate(identificationCallback);
        }
    };

    private TagServer.DeviceInfoCallback infoCallback = new TagServer.DeviceInfoCallback() {

        @Override
        public void onDeviceInfo(InfoPacket infoPacket) {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onResult(infoPacket);
            }
            state = RfidReader.ReaderState.IDENTIFICATION;
            transport.authenticate(identificationCallback);
        }
    };

    private TagServer.ByteCallback writeCallback = new TagServer.ByteCallback() {

        @Override
        public void onByte(byte data) {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onByteReceived(data);
            }
            state = RfidReader.ReaderState.IDENTIFICATION;
            transport.authenticate(identificationCallback);
        }
    };
}
