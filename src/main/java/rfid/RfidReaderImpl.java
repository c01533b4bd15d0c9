/*
 * Keeps one state value and a listener list. Each public call becomes one request on the composite
 * transport, paired with a callback object, and each callback is forwarded to every registered
 * listener. When a tag list, tag removal, own-tag removal, confirmation or device-info request
 * completes, the reader goes back to identification by calling authenticate again. Synchronization
 * arms a 30-second timer that most sync results cancel. Enabled-state changes are passed on to
 * listeners, and screen-lock changes re-run updateAdvertising unless the reader is synchronizing.
 */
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

@Singleton
public class RfidReaderImpl implements RfidReader {

    private final CompositeServer transport;
    /**
     * The only record of the current operation. isSynchronizing, onSyncTimeout and
     * maybeRestartIdentification read it; stop and every operation method except authorizeByPuk
     * write it.
     */
    private RfidReader.ReaderState state;
    private final DelegatingCarStorage storage;
    private final ServiceSettingsDelegate serviceSettings;
    private final StatusProvider keyguard;
    /**
     * A plain ArrayList walked with for-each in every callback, so a listener must not add or
     * remove listeners from inside a callback, or the iteration throws
     * ConcurrentModificationException.
     */
    private final List<RfidReader.RfidReaderListener> listeners;

    public RfidReaderImpl(CompositeServer transport, DelegatingStateSource stateSource, StatusProvider keyguard, ServiceSettingsDelegate serviceSettings, DelegatingCarStorage storage) {

        this.listeners = new ArrayList<>();
        Logger2.log("constructor");
        this.transport = transport;
        this.state = RfidReader.ReaderState.IDLE;
        // Each enabled-state change is passed to listeners as onBluetoothStateChanged and leaves
        // state untouched.
        stateSource.addListener(value -> notifyListenersEnabled(value));
        this.storage = storage;
        this.serviceSettings = serviceSettings;
        this.keyguard = keyguard;
        // The screenLocked value is not passed on; updateAdvertising reads the lock status again
        // from keyguard.
        keyguard.addListener(screenLocked -> maybeRestartIdentification(stateSource, screenLocked));
    }

    private void notifyListenersEnabled(boolean value) {

        for (RfidReader.RfidReaderListener listener : listeners) {
            listener.onBluetoothStateChanged(value);
        }
    }

    /**
     * Skipped while synchronizing, so a lock change cannot stop or replace a pairing in progress.
     * For example, in state IDENTIFICATION with the source enabled, unlocked-only set and the
     * screen just locked, updateAdvertising calls stop.
     */
    private void maybeRestartIdentification(DelegatingStateSource stateSource, boolean screenLocked) {

        if (state != RfidReader.ReaderState.SYNCHRONIZATION) {
            if (stateSource.isEnabled()) {
                updateAdvertising();
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs this singleton. The sync timeout is the only thing posted to it.
     */
    private final Handler handler = new Handler();

    /**
     * Runs 30 seconds after synchronize unless it is cancelled. The state check drops a late
     * firing, for example after stop has set IDLE or another operation has replaced
     * SYNCHRONIZATION.
     */
    private void onSyncTimeout() {

        Logger2.log("syncTimeout post delayed");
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
        // A null token removes every pending callback and message on this handler, which here
        // means only the timeout.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void stop() {

        // stop leaves a pending timer posted, but once state is IDLE that timer notifies nobody
        // when it fires.
        state = RfidReader.ReaderState.IDLE;
        transport.stopAdvertising();
    }

    @Override
    public void removeListener(RfidReader.RfidReaderListener listener) {

        // Removes one entry matched by equals. addListener never stores duplicates, so a single
        // call fully unregisters a listener.
        listeners.remove(listener);
    }

    @Override
    public boolean isSynchronizing() {

        return state == RfidReader.ReaderState.SYNCHRONIZATION;
    }

    @Override
    public void removeTag(String address, TagEntity tagEntity) {

        state = RfidReader.ReaderState.TAG_REMOVE_OPERATION;
        // tagEntity must be non-null, since only its address is sent. The reply list reaches
        // listeners as onTagRemoved, and then identification resumes.
        transport.removeTag(address, tagEntity.getAddress(), tagRemoveCallback);
    }

    @Override
    public void fetchInfo(String address) {

        state = RfidReader.ReaderState.INFO_FETCH_OPERATION;
        // The reply reaches listeners as onDeviceInfo, and then identification resumes.
        transport.requestDeviceInfo(address, infoCallback);
    }

    @Override
    public void removeOwnTag(String address, TagEntity tagEntity) {

        state = RfidReader.ReaderState.OWN_TAG_REMOVE_OPERATION;
        // tagEntity must be non-null. Completion arrives with no data as onOwnTagRemoved.
        transport.removeOwnTag(address, tagEntity.getAddress(), ownTagRemoveCallback);
    }

    @Override
    public void startIdentification() {

        state = RfidReader.ReaderState.IDENTIFICATION;
        // Completion callbacks call authenticate directly with this same callback object instead
        // of going through this method.
        transport.authenticate(identificationCallback);
    }

    @Override
    public void synchronize(boolean forceRead, String otpPassword) {

        // State is set first, so isSynchronizing is already true and lock changes back off for the
        // whole pairing.
        state = RfidReader.ReaderState.SYNCHRONIZATION;
        // The timeout is posted before pair, so a cancel that pair reports synchronously removes it.
        startSyncTimeout();
        transport.pair(otpPassword, forceRead, syncCallback);
    }

    @Override
    public void listTags(String address) {

        state = RfidReader.ReaderState.TAG_LIST_OPERATION;
        // The list reaches listeners before identification resumes.
        transport.requestTags(address, tagListCallback);
    }

    @Override
    public void updateAdvertising() {

        // For example, with the service on, cars stored, unlocked-only set and the screen locked,
        // the reader stops; with the screen unlocked it starts identification. If the service is
        // off or no car is stored, it stops whatever the lock status.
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
        // Listeners get onServiceTagConfirmed once the transport reports the confirmation as sent.
        transport.confirmServiceTag(address, confirmCallback);
    }

    @Override
    public void addListener(RfidReader.RfidReaderListener listener) {

        // contains compares with equals, so adding an equal listener twice keeps one entry and
        // gives one notification per event.
        if (listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    @Override
    public void authorizeByPuk(String pukCode) {

        // State is left unchanged, and the outcome comes only through pukCallback.
        transport.authorizeByPuk(pukCode, pukCallback);
    }

    /**
     * Shared by startIdentification and by every completion callback. It only forwards events and
     * never changes state.
     */
    private TagServer.IdentificationCallback identificationCallback = new TagServer.IdentificationCallback() {

        @Override
        public void onAdvertiseFailed() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onAdvertiseFailed();
            }
        }

        @Override
        public void onAdvertiseStarted() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onAdvertiseStarted();
            }
        }

        @Override
        public void onIdentificationRequested() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onIdentificationRequested();
            }
        }

        @Override
        public void onServiceTagInList(String mac) {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onServiceTagInList(mac);
            }
        }

        @Override
        public void onAdvertiseStopped() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onAdvertiseStopped();
            }
        }
    };

    /**
     * Every result except onAdvertiseFailed and onAuthRequired cancels the sync timeout before
     * notifying; after those two the timer keeps running and can still deliver onSyncTimeout. No
     * method here changes state, so it stays SYNCHRONIZATION until another operation or stop.
     */
    private TagServer.SyncCallback syncCallback = new TagServer.SyncCallback() {

        @Override
        public void onAdvertiseFailed() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onAdvertiseFailed();
            }
        }

        @Override
        public void onPairingResult(BluetoothDevice device, String pin, int pairingVariant, Boolean pinAccepted) {

            // The cancel comes before listeners run, so a listener that calls synchronize again
            // arms a fresh timer that this cancel cannot remove.
            cancelSyncTimeout();
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onPairingResult(device, pin, pairingVariant, pinAccepted);
            }
        }

        @Override
        public void onAuthRequired() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onAuthRequired();
            }
        }

        @Override
        public void onPukRequested() {

            cancelSyncTimeout();
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onPukRequested();
            }
        }

        @Override
        public void onSecretKeyReceived() {

            cancelSyncTimeout();
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onSecretKeyReceived();
            }
        }

        @Override
        public void onSyncError(int error) {

            cancelSyncTimeout();
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onSyncError(error);
            }
        }

        @Override
        public void onSessionKeyWritten() {

            cancelSyncTimeout();
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onSessionKeyWritten();
            }
        }

        @Override
        public void onCarRegistered(String mac) {

            cancelSyncTimeout();
            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onCarRegistered(mac);
            }
        }
    };

    private TagServer.PukCallback pukCallback = new TagServer.PukCallback() {

        @Override
        public void onPukRejected() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onPukRejected();
            }
        }

        @Override
        public void onPukLockout(int seconds) {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onPukLockout(seconds);
            }
        }
    };

    private TagServer.TagListCallback tagListCallback = new TagServer.TagListCallback() {

        @Override
        public void onTagsRequested(List<TagEntity> tagList) {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onTagListReceived(tagList);
            }
            // Listeners are notified while state is still TAG_LIST_OPERATION. Authenticating
            // directly afterwards skips updateAdvertising, so the service settings and lock status
            // are not checked again here.
            state = RfidReader.ReaderState.IDENTIFICATION;
            transport.authenticate(identificationCallback);
        }
    };

    private TagServer.TagListReceiver tagRemoveCallback = new TagServer.TagListReceiver() {

        @Override
        public void onTags(List<TagEntity> tagList) {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onTagRemoved(tagList);
            }
            // The same return to identification as after a tag list, with the remaining list
            // passed to onTagRemoved.
            state = RfidReader.ReaderState.IDENTIFICATION;
            transport.authenticate(identificationCallback);
        }
    };

    private TagServer.NotifyCallback ownTagRemoveCallback = new TagServer.NotifyCallback() {

        @Override
        public void onNotify() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onOwnTagRemoved();
            }
            // The same return to identification, after listeners have seen state
            // OWN_TAG_REMOVE_OPERATION.
            state = RfidReader.ReaderState.IDENTIFICATION;
            transport.authenticate(identificationCallback);
        }
    };

    private TagServer.ConfirmCallback confirmCallback = new TagServer.ConfirmCallback() {

        @Override
        public void onConfirmSent() {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onServiceTagConfirmed();
            }
            // The same return to identification, with state still CONFIRMATION_OPERATION while
            // listeners run.
            state = RfidReader.ReaderState.IDENTIFICATION;
            transport.authenticate(identificationCallback);
        }
    };

    private TagServer.DeviceInfoCallback infoCallback = new TagServer.DeviceInfoCallback() {

        @Override
        public void onDeviceInfo(InfoPacket infoPacket) {

            for (RfidReader.RfidReaderListener listener : listeners) {
                listener.onDeviceInfo(infoPacket);
            }
            // The same return to identification, with state still INFO_FETCH_OPERATION while
            // listeners run.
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
            // The same pattern: each received byte is forwarded, and then identification resumes.
            state = RfidReader.ReaderState.IDENTIFICATION;
            transport.authenticate(identificationCallback);
        }
    };
}
