package app.bluetooth.server;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Simulated server that answers every request with canned data after a delay.
 */
public class FakeServer implements TagServer {

    /**
     * The no-argument Handler binds to the Looper of the constructing thread. The instance must be
     * created on a thread that has one, and every delayed callback runs there.
     */
    private Handler handler = new Handler();

    private InfoPacket deviceInfo = new InfoPacket("Fake Prizrak", "o001oo01ru", "1.0", "2.0", "3.0");
    private List<TagEntity> tags = new ArrayList<>();

    public FakeServer() {
        // Tags are equal by address, so each seeded tag gets a distinct one-byte address to keep
        // removeTag from matching the wrong entry.
        tags.add(new TagEntity(1, 3, 0, new byte[]{1}, "Fake Phone 1", 1, 1, 1));
        tags.add(new TagEntity(2, 3, 1, new byte[]{2}, "Fake Phone 2", 1, 1, 0));

        tags.add(new TagEntity(3, 1, 0, new byte[]{3}, null, 3, 3, 3));
        tags.add(new TagEntity(4, 2, 0, new byte[]{4}, null, 3, 3, 3));

        tags.add(new TagEntity(5, 4, 0, new byte[]{5}, null, 3, 3, 3));
    }

    @Override
    public void stopAdvertising() {

    }

    @Override
    public void confirmServiceTag(String mac, ConfirmCallback confirmCallback) {
        // No connection is simulated. The timeout callback always fires 3 s later.
        handler.postDelayed(confirmCallback::onConfirmSent, 3000);
    }

    @Override
    public void requestDeviceInfo(String mac, DeviceInfoCallback callback) {
        handler.postDelayed(() -> sendDeviceInfo(callback), 3000);
    }

    private void sendDeviceInfo(DeviceInfoCallback callback) {
        callback.onDeviceInfo(deviceInfo);
    }

    @Override
    public void authenticate(IdentificationCallback authCallback) {
        // The password is submitted 10 s after the first call, after onAdvertiseStarted has already
        // fired at 1 s.
        handler.postDelayed(authCallback::onAdvertiseStarted, 1000);

        // The password prompt is only simulated once
        if (!started) {
            started = true;
            handler.postDelayed(() -> sendPassword(authCallback), 10_000);
        }
    }

    @Override
    public void removeTag(String selectedDeviceMac, byte[] address, TagListReceiver tagListReceiver) {
        // Tags are equal by address, so this removes the stored tag with that address
        TagEntity tag = new TagEntity(0, 4, 0, address, null, 3, 3, 3);
        // List.remove drops only the first tag with a matching address. An unknown address leaves
        // the list unchanged.
        tags.remove(tag);

        handler.postDelayed(() -> sendTagList(tagListReceiver), 3000);
    }

    private static void sendPassword(IdentificationCallback callback) {
        callback.onServiceTagInList("");
    }

    @Override
    public void authorizeByPuk(String pukCode, PukCallback pukCallback) {
        handler.postDelayed(pukCallback::onPukRejected, 5000);
    }

    @Override
    public void requestTags(String mac, TagListCallback tagListCallback) {
        handler.postDelayed(() -> sendTags(tagListCallback), 3000);
    }

    private void sendTags(TagListCallback tagListCallback) {
        // This passes the live list, not a copy. A later removeTag changes what earlier receivers
        // hold.
        tagListCallback.onTagsRequested(tags);
    }

    private void sendTagList(TagListReceiver tagListReceiver) {
        tagListReceiver.onTags(tags);
    }

    @Override
    public void startServer() {

    }

    @Override
    public void pair(String mac, boolean server, SyncCallback clientCallback) {
        // onSecretKeyReceived is called synchronously, before this method returns. onPukRequested
        // follows 5 s later on the handler thread.
        clientCallback.onSecretKeyReceived();
        handler.postDelayed(clientCallback::onPukRequested, 5000);
    }

    @Override
    public void removeOwnTag(String mac, byte[] body, NotifyCallback callback) {

    }

    @Override
    public void stop() {

    }

    /**
     * Set by the first authenticate call and never reset.
     */
    boolean started = false;
}
