package app.bluetooth.server;

/**
 * Accepts every TagServer call and does nothing. No callback is ever invoked, so a caller waiting
 * on one never gets an answer.
 */
public class NoopServer implements TagServer {
    @Override
    public void init() {

    }

    @Override
    public void connect(String mac, TimeoutCallback timeoutCallback) {

    }

    @Override
    public void requestDeviceInfo(String mac, DeviceInfoCallback callback) {

    }

    @Override
    public void authenticate(AuthCallback authCallback) {

    }

    @Override
    public void removeTag(String selectedDeviceMac, byte[] address, TagListReceiver tagListReceiver) {

    }

    @Override
    public void disconnect(String mac, StateCallback stateCallback) {

    }

    @Override
    public void requestTags(String mac, TagListSender tagListSender) {

    }

    @Override
    public void startServer() {

    }

    @Override
    public void pair(String mac, boolean server, ClientCallback clientCallback) {

    }

    @Override
    public void write(String mac, byte[] body, final NotifyCallback callback) {

    }

    @Override
    public void stop() {

    }
}
