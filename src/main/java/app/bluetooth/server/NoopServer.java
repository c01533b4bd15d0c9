/*
 * Implements every TagServer method as an empty body, so no callback is ever invoked and callers
 * waiting on one receive nothing. CompositeServer keeps one as the target for calls it refuses
 * while Bluetooth is off or permissions are missing.
 */
package app.bluetooth.server;

public class NoopServer implements TagServer {
    @Override
    public void stopAdvertising() {

    }

    @Override
    public void confirmServiceTag(String mac, ConfirmCallback confirmCallback) {

    }

    @Override
    public void requestDeviceInfo(String mac, DeviceInfoCallback callback) {

    }

    @Override
    public void authenticate(IdentificationCallback authCallback) {

    }

    @Override
    public void removeTag(String selectedDeviceMac, byte[] address, TagListReceiver tagListReceiver) {

    }

    @Override
    public void authorizeByPuk(String pukCode, PukCallback pukCallback) {

    }

    @Override
    public void requestTags(String mac, TagListCallback tagListCallback) {

    }

    @Override
    public void startServer() {

    }

    @Override
    public void pair(String mac, boolean server, SyncCallback clientCallback) {

    }

    @Override
    public void removeOwnTag(String mac, byte[] body, final NotifyCallback callback) {

    }

    @Override
    public void stop() {

    }
}
