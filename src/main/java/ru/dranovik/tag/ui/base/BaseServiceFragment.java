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

/**
 * No-op defaults for every RfidReader callback, so screens override only what they need. The
 * listener is registered only between onResume and onPause.
 */
public class BaseServiceFragment extends BaseFragment implements RfidReader.RfidReaderListener {

    /**
     * Package-private so BaseServiceFragmentInjector can fill them. All are null until injection.
     */
    ServiceSettingsDelegate prefs;

    DelegatingStateSource bleManager;

    Router router;

    RfidReader tagController;

    public RfidReader getTagController() {
        return tagController;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onDeviceFound(BluetoothDevice device, String bleCode, int errorCode, Boolean isPinConfirmed) {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onIdentified() {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onByteReceived(byte b) {
    }

    @Override
    public void onProgress(int elapsedSeconds) {
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onRemoved() {
    }

    @Override
    public void onSyncChanged(boolean started) {
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onConfirmed() {
    }

    @Override
    public void onOwnTagRemoved() {
    }

    @Override
    public void onWritten() {
    }

    @Override
    public void onInfo(String string) {
    }

    @Override
    public void onTagsFound(List<TagEntity> tags) {
    }

    @Override
    public void onTagListDone() {
    }

    @Override
    public void onTagData(String string) {
    }

    @Override
    public void onTagRemoved() {
    }

    @Override
    public void onTagListReceived(List<TagEntity> deviceList) {
    }

    @Override
    public void onResult(InfoPacket deviceInfo) {
    }

    @Override
    public void onSyncTimeout() {

    }

    /**
     * The action is dropped if the fragment is not attached when posting. runOnUiThread runs it at
     * once when already on the UI thread.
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
        tagController.addListener(this);
    }
}
