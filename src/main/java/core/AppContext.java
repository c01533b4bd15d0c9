package core;

import android.app.Application;

import com.thetransactioncompany.jsonrpc2.JSONRPC2Error;

import java.util.Collections;
import java.util.List;

import logging.Logger2;

import logs.LogArchive;

import model.DeviceName;

import rpc.RpcCallback;
import rpc.RpcService;

/**
 * Started once by App.onCreate: opens the log file and fetches the device names from the release
 * service. The car's device info is read through it (firmware versions, model by serial number).
 */
public class AppContext {
    private final Application context;
    private final RpcService rpcService;
    // Written by the RpcService worker thread, read by the Bluetooth callbacks.
    private volatile List<DeviceName> deviceNames = Collections.emptyList();

    public AppContext(Application context, RpcService rpcService) {
        this.context = context;
        this.rpcService = rpcService;
    }

    public void start() {
        Logger2.setLogDir(LogArchive.logDir(context));
        rpcService.fetchDeviceNames(new RpcCallback<List<DeviceName>>() {
            @Override
            public void onSuccess(List<DeviceName> result) {
                if (result != null) {
                    deviceNames = result;
                }
                Logger2.info("device names: %d", deviceNames.size());
            }

            @Override
            public void onFailure(JSONRPC2Error jsonError, Exception e) {
                // Without the names the model stays empty; the app works on.
                Logger2.error("device names not fetched: %s", jsonError != null ? jsonError.getMessage() : e);
            }
        });
    }

    /** Two version bytes, major then minor, read unsigned: 1, 0 -> "1.0". */
    public String toVersion(byte major, byte minor) {
        return (major & 0xFF) + "." + (minor & 0xFF);
    }

    /** The name of the entry with the longest prefix that starts the serial number, or "" when none. */
    public String modelFor(String serialNumber) {
        String model = "";
        int matched = -1;
        for (DeviceName name : deviceNames) {
            String prefix = name.getPrefix();
            if (prefix != null && serialNumber.startsWith(prefix) && prefix.length() > matched) {
                model = name.getName();
                matched = prefix.length();
            }
        }
        return model;
    }
}
