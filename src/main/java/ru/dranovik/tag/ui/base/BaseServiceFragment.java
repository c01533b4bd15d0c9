/*
 * Base fragment for screens that follow the RFID reader. It implements every reader callback as an
 * empty method, so subclasses override only the events they handle. It registers itself as the
 * reader's listener from onResume to onPause, so callbacks reach a screen only while it is
 * resumed. BaseServiceFragmentInjector fills the package-private fields.
 */
package ru.dranovik.tag.ui.base;

import android.bluetooth.BluetoothDevice;

import app.bluetooth2.DelegatingStateSource;

import fragments.BaseFragment;

import java.util.List;

import navigation.Router;

import rfid.RfidReader;

import app.bluetooth.server.InfoPacket;
import app.bluetooth.server.TagEntity;

import app.settings.ServiceSettingsDelegate;

public class BaseServiceFragment extends BaseFragment implements RfidReader.RfidReaderListener {

    ServiceSettingsDelegate prefs;

    DelegatingStateSource bluetoothState;

    Router router;

    /**
     * The reader this fragment listens to; subclasses reach it through getTagController.
     */
    RfidReader tagController;

    public RfidReader getTagController() {
        return tagController;
    }

    @Override
    public void onAdvertiseFailed() {
    }

    @Override
    public void onPairingResult(BluetoothDevice device, String pin, int pairingVariant, Boolean pinAccepted) {
    }

    @Override
    public void onPukRejected() {
    }

    @Override
    public void onPukRequested() {
    }

    @Override
    public void onAdvertiseStarted() {
    }

    @Override
    public void onByteReceived(byte b) {
    }

    @Override
    public void onPukLockout(int seconds) {
    }

    @Override
    public void onAuthRequired() {
    }

    @Override
    public void onSecretKeyReceived() {
    }

    @Override
    public void onBluetoothStateChanged(boolean enabled) {
    }

    @Override
    public void onSyncError(int error) {
    }

    @Override
    public void onIdentificationRequested() {
    }

    @Override
    public void onSessionKeyWritten() {
    }

    @Override
    public void onOwnTagRemoved() {
    }

    @Override
    public void onServiceTagInList(String mac) {
    }

    @Override
    public void onTagRemoved(List<TagEntity> tags) {
    }

    @Override
    public void onAdvertiseStopped() {
    }

    @Override
    public void onCarRegistered(String mac) {
    }

    @Override
    public void onServiceTagConfirmed() {
    }

    @Override
    public void onTagListReceived(List<TagEntity> deviceList) {
    }

    @Override
    public void onDeviceInfo(InfoPacket deviceInfo) {
    }

    @Override
    public void onSyncTimeout() {

    }

    /**
     * Runs the action on the activity's UI thread. It drops the action when the fragment is no
     * longer added or has no activity, so a callback that arrives after the screen is left touches
     * no views.
     */
    public void postToUi(Runnable action) {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(action);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        tagController.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with removeListener in onPause.
        tagController.addListener(this);
    }
}
