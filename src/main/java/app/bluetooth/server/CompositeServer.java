package app.bluetooth.server;

import app.bluetooth2.DelegatingPermissionGate;
import app.bluetooth2.DelegatingStateSource;
import logging.Logger2;

public class CompositeServer implements TagServer {
    private final DelegatingStateSource bluetooth;
    /**
     * NoopServer never invokes callbacks, so requests routed here get no reply at all.
     */
    private final TagServer fallbackServer = new NoopServer();
    private final DelegatingPermissionGate permissions;
    private final TagServer server;

    public CompositeServer(TagServer server, DelegatingStateSource bluetooth,
                           DelegatingPermissionGate permissions) {
        this.server = server;
        this.bluetooth = bluetooth;
        this.permissions = permissions;

        // Starts the wrapped server right away when Bluetooth is on and permissions are already
        // granted. The listeners below cover later changes.
        if (bluetooth.isEnabled2() && permissions.hasPermissions()) {
            server.startServer();
        }

        // Each callback re-checks the other condition, so the server runs only while both hold.
        // Either one turning off stops it.
        bluetooth.addListener(b -> {
            onPermissionsChanged(permissions, b);
        });

        permissions.addListener(p -> {
            onBluetoothChanged(bluetooth, p);
        });
    }

    /**
     * Uses the no-op server while Bluetooth is off or permissions are missing.
     */
    private TagServer activeServer() {
        // This is evaluated on every call, so routing follows the current state. A null wrapped
        // server also falls back.
        if (!bluetooth.isEnabled2()) {
            return fallbackServer;
        }

        if (!permissions.hasPermissions()) {
            return fallbackServer;
        }

        if (server == null) {
            return fallbackServer;
        }

        return server;
    }

    private void onPermissionsChanged(DelegatingPermissionGate permissions, boolean connected) {
        if (connected && permissions.hasPermissions()) {
            Logger2.log("connected and granted, start gatt server");
            // Start and stop go to the wrapped server directly, not through activeServer. When
            // Bluetooth is off, activeServer would return the no-op fallback, and stop would never
            // reach the real server.
            server.startServer();
        } else {
            Logger2.log("stop gatt server");
            server.stop();
        }
    }

    private void onBluetoothChanged(DelegatingStateSource bluetooth, boolean granted) {
        if (granted && bluetooth.isEnabled2()) {
            Logger2.log("granted and connected, start gatt server");
            server.startServer();
        } else {
            Logger2.log("stop gatt server");
            server.stop();
        }
    }

    @Override
    public void init() {
        activeServer().init();
    }

    @Override
    public void connect(String mac, TimeoutCallback timeoutCallback) {
        activeServer().connect(mac, timeoutCallback);
    }

    @Override
    public void requestDeviceInfo(String mac, DeviceInfoCallback callback) {
        activeServer().requestDeviceInfo(mac, callback);
    }

    @Override
    public void authenticate(AuthCallback authCallback) {
        activeServer().authenticate(authCallback);
    }

    @Override
    public void removeTag(String selectedDeviceMac, byte[] address, TagListReceiver tagListReceiver) {
        activeServer().removeTag(selectedDeviceMac, address, tagListReceiver);
    }

    @Override
    public void disconnect(String selectedDeviceMac, StateCallback disconnectionCallback) {
        activeServer().disconnect(selectedDeviceMac, disconnectionCallback);
    }

    @Override
    public void requestTags(String selectedDeviceMac, TagListSender tagListSender) {
        activeServer().requestTags(selectedDeviceMac, tagListSender);
    }

    @Override
    public void startServer() {
        activeServer().startServer();
    }

    @Override
    public void pair(String mac, boolean ignoreCache, ClientCallback clientCallback) {
        activeServer().pair(mac, ignoreCache, clientCallback);
    }

    @Override
    public void write(String mac, byte[] packet, NotifyCallback callback) {
        activeServer().write(mac, packet, callback);
    }

    @Override
    public void stop() {
        // While Bluetooth is off or permissions are missing, this reaches NoopServer and has no
        // effect.
        activeServer().stop();
    }
}
