/*
 * Gates a wrapped TagServer on Bluetooth state and permissions. The constructor starts the wrapped
 * server if both already hold, then registers listeners that start it when a change leaves both
 * true and stop it otherwise. Every TagServer call made on this object goes through activeServer.
 * That picks the wrapped server only while Bluetooth is enabled, permissions are granted and the
 * server is non-null, and otherwise a NoopServer that drops the call and never runs its callback.
 */
package app.bluetooth.server;

import app.bluetooth2.DelegatingPermissionGate;
import app.bluetooth2.DelegatingStateSource;
import logging.Logger2;

public class CompositeServer implements TagServer {
    private final DelegatingStateSource bluetooth;
    /**
     * One NoopServer per instance, reused for each refused call; because it never invokes
     * callbacks, a caller waiting for an answer while gated gets none.
     */
    private final TagServer fallbackServer = new NoopServer();
    private final DelegatingPermissionGate permissions;
    private final TagServer server;

    public CompositeServer(TagServer server, DelegatingStateSource bluetooth,
                           DelegatingPermissionGate permissions) {
        this.server = server;
        this.bluetooth = bluetooth;
        this.permissions = permissions;

        // The listeners registered below fire only on later changes, so the state at construction
        // must be checked here or an already-ready server would never start.
        if (bluetooth.isEnabled() && permissions.hasPermissions()) {
            server.startServer();
        }

        // The listener receives only the new Bluetooth flag; the permission half of the condition
        // is re-read from the gate when the event arrives.
        bluetooth.addListener(b -> {
            onBluetoothChanged(permissions, b);
        });

        permissions.addListener(p -> {
            onPermissionsChanged(bluetooth, p);
        });
    }

    /**
     * Uses the no-op server while Bluetooth is off or permissions are missing.
     */
    private TagServer activeServer() {
        if (!bluetooth.isEnabled()) {
            return fallbackServer;
        }

        if (!permissions.hasPermissions()) {
            return fallbackServer;
        }

        // Checked after the two state checks, so a null server only matters once Bluetooth and
        // permissions both allow delegation.
        if (server == null) {
            return fallbackServer;
        }

        return server;
    }

    /**
     * Start and stop here go to the wrapped server directly rather than through activeServer,
     * since stopping must reach it exactly when the conditions have just become false.
     */
    private void onBluetoothChanged(DelegatingPermissionGate permissions, boolean enabled) {
        if (enabled && permissions.hasPermissions()) {
            Logger2.log("connected and granted, start gatt server");
            server.startServer();
        } else {
            Logger2.log("stop gatt server");
            server.stop();
        }
    }

    private void onPermissionsChanged(DelegatingStateSource bluetooth, boolean granted) {
        if (granted && bluetooth.isEnabled()) {
            Logger2.log("granted and connected, start gatt server");
            server.startServer();
        } else {
            Logger2.log("stop gatt server");
            server.stop();
        }
    }

    @Override
    public void stopAdvertising() {
        activeServer().stopAdvertising();
    }

    @Override
    public void confirmServiceTag(String mac, ConfirmCallback confirmCallback) {
        activeServer().confirmServiceTag(mac, confirmCallback);
    }

    @Override
    public void requestDeviceInfo(String mac, DeviceInfoCallback callback) {
        activeServer().requestDeviceInfo(mac, callback);
    }

    @Override
    public void authenticate(IdentificationCallback authCallback) {
        activeServer().authenticate(authCallback);
    }

    @Override
    public void removeTag(String selectedDeviceMac, byte[] address, TagListReceiver tagListReceiver) {
        activeServer().removeTag(selectedDeviceMac, address, tagListReceiver);
    }

    @Override
    public void authorizeByPuk(String pukCode, PukCallback pukCallback) {
        activeServer().authorizeByPuk(pukCode, pukCallback);
    }

    @Override
    public void requestTags(String selectedDeviceMac, TagListCallback tagListCallback) {
        activeServer().requestTags(selectedDeviceMac, tagListCallback);
    }

    /**
     * Routed through activeServer, so an explicit start made while Bluetooth is off or permissions
     * are missing is dropped, unlike the listener-driven starts.
     */
    @Override
    public void startServer() {
        activeServer().startServer();
    }

    @Override
    public void pair(String mac, boolean ignoreCache, SyncCallback clientCallback) {
        activeServer().pair(mac, ignoreCache, clientCallback);
    }

    @Override
    public void removeOwnTag(String mac, byte[] packet, NotifyCallback callback) {
        activeServer().removeOwnTag(mac, packet, callback);
    }

    /**
     * Likewise, an explicit stop reaches the wrapped server only while both conditions hold;
     * otherwise the no-op server swallows it.
     */
    @Override
    public void stop() {
        activeServer().stop();
    }
}
