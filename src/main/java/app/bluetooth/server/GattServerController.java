/*
 * Runs the phone's side of a Bluetooth LE link to car tag devices: it opens a GATT server,
 * advertises in pairing, identification or per-device command modes, and answers writes from
 * connected devices. Public calls such as pair, requestTags or removeTag only record a pending
 * request and restart advertising. The request is sent later, when the matching device connects
 * and writes its session key to the config characteristic. Replies arrive as writes to the data
 * characteristic, are routed by their two-byte command prefix, are decrypted with keys from the
 * car store, and go back through the callback given with the request. Pending and in-progress
 * flags are shared between the public calls and the Bluetooth callbacks, and they decide which
 * requests run on each connection.
 */
package app.bluetooth.server;

import android.annotation.TargetApi;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.bluetooth.BleAdvertiser;
import app.bluetooth.BleGattProfile;
import app.bluetooth.PairingReceiver;
import core.AppContext;
import crypto.CfbBlockCipher;
import javax.inject.Singleton;
import keys.OwnTagIdStore;
import logging.Logger2;
import protocol.Commands;
import protocol.ResponseCodes;
import app.settings.ServiceSettingsDelegate;
import app.storage.CarRecord;
import app.storage.DelegatingCarStorage;
import app.util.ByteUtils;
import app.util.CrashReporter;

/**
 * Serves as the GATT server callback as well as the controller, so every server event for the
 * opened server lands in the overridden methods below.
 */
@Singleton
@TargetApi(Build.VERSION_CODES.M)
public class GattServerController extends BluetoothGattServerCallback implements TagServer {

    /**
     * Wait between a session-key write during pairing and the bond attempt; logged as 5 seconds.
     */
    private static final int BOND_DELAY_MS = 5000;

    private Context context;
    private BleAdvertiser advertiser;
    private DelegatingCarStorage authStore;
    private ServiceSettingsDelegate serviceState;
    private OwnTagIdStore keyStore;
    private AppContext appContext;

    private BluetoothGattServer gattServer;
    /**
     * Wrapped in a synchronized set because devices are added and removed from Bluetooth callbacks
     * while closeGattServer iterates it.
     */
    private Set<BluetoothDevice> connectedDevices = Collections.synchronizedSet(new HashSet<BluetoothDevice>());

    /**
     * Keyed by device address; the value is the full byte array of that device's latest
     * config-characteristic write, and it is placed at the front of most outgoing encrypted
     * packets.
     */
    private Map<String, byte[]> sessionKeys = new HashMap<>();

    private BluetoothGattCharacteristic controlCharacteristic;
    private BluetoothGattCharacteristic tagsCharacteristic;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * this object; it holds only the delayed bond tasks.
     */
    private Handler handler = new Handler();
    private SyncCallback syncListener;
    private IdentificationCallback identificationListener;
    private TagListReceiver removeTagCallback;
    private TagListCallback tagsListListener;
    private DeviceInfoCallback infoListener;
    private ByteCallback byteListener;
    private PukCallback pukListener;
    private ConfirmCallback confirmListener;
    private NotifyCallback ownTagListener;
    /**
     * True from pair() until a secret key is stored; while set, writes and connections from
     * devices not yet in the car store are accepted.
     */
    private boolean synchronizationStarted;
    /**
     * Numeric Bluetooth code used to derive the pairing advertisement; startAdvertising replaces
     * it with the stored code whenever it targets a specific MAC.
     */
    private String advertiseId;
    /**
     * Address of the device the queued command is meant for; requests are sent only on a config
     * write from this address.
     */
    private String deviceMac;
    private boolean serviceSynchronization;
    /**
     * Each Pending flag marks a request queued by a public call, and the matching InProgress flag
     * marks that it was already sent on the current connection; disconnect clears the InProgress
     * flags so a still-pending request is sent again on the next connection.
     */
    private boolean confirmTagPending;
    private boolean removeTagPending;
    private boolean removeOwnTagPending;
    private boolean infoPending;
    private byte[] removeTagData;
    private String pukCode;
    /**
     * Collects tags across several TAGS_LIST packets; a new list is created each time a GET_TAGS
     * or REMOVE_TAG request is sent.
     */
    private List<TagEntity> tagsList;
    private List<Byte> pendingBytes = new ArrayList<>();
    /**
     * Sequence number put into each tag data byte packet; reset to 0 on every new connection, and
     * only its low 16 bits are sent.
     */
    private int counter = 0;

    private PairingReceiver advertiseReceiver;

    private boolean removeTagInProgress;
    private boolean confirmTagInProgress;
    private boolean infoRequestInProgress;
    private boolean fetchTagsInProgress;


    /**
     * Only stores its collaborators; nothing is opened or advertised until startServer and one of
     * the request methods run.
     */
    public GattServerController(Application context, DelegatingCarStorage authStore, ServiceSettingsDelegate serviceState,
                                BleAdvertiser advertiser, AppContext appContext, OwnTagIdStore keyStore) {
        Logger2.debug("constructor");
        this.authStore = authStore;
        this.serviceState = serviceState;
        this.keyStore = keyStore;
        this.context = context;
        this.advertiser = advertiser;
        this.appContext = appContext;
    }

    @Override
    public void startServer() {
        // Opening is skipped while a server exists, so repeated calls keep the same server until
        // stop() closes it.
        if (gattServer == null) {
            Logger2.debug("startGattServer");
            BluetoothManager bm = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            gattServer = bm.openGattServer(context, this);
            // Services are cleared before the profile's service is added, so the server exposes
            // only that one service.
            gattServer.clearServices();
            BleGattProfile gattProfile = new BleGattProfile();
            controlCharacteristic = gattProfile.getDataCharacteristic();
            tagsCharacteristic = gattProfile.getDataCharacteristic();
            gattServer.addService(gattProfile.getService());
        }
    }

    @Override
    public void pair(String btCode, boolean isServiceSynchronization, SyncCallback listener) {
        Logger2.debug("startSynchronization");
        // Clears the tag fetch and removal flags so a pairing session does not also fire those
        // requests when a device writes its session key.
        this.synchronizationStarted = true;
        this.fetchTagsInProgress = false;
        this.removeTagPending = false;
        this.removeOwnTagPending = false;
        this.syncListener = listener;
        this.advertiseId = btCode;
        this.serviceSynchronization = isServiceSynchronization;
        // Pairing is allowed here, so startAdvertising uses the advertise code derived from
        // btCode; btCode must parse as an int or startAdvertising throws NumberFormatException.
        startAdvertisingDefault(true, false);
    }

    @Override
    public void authenticate(IdentificationCallback listener) {
        Logger2.debug("startIdentification");
        // Leaves synchronization off, so only devices already in the car store can connect and
        // write; identification itself is answered in onCharacteristicWriteRequest.
        this.synchronizationStarted = false;
        this.fetchTagsInProgress = false;
        this.removeTagPending = false;
        this.removeOwnTagPending = false;
        this.identificationListener = listener;
        startAdvertisingDefault(false, false);
    }

    @Override
    public void removeTag(String mac, byte[] data, TagListReceiver receiver) {
        Logger2.debug("removeTag");
        // Every MAC-targeted request needs the address both to filter config writes through
        // isValidMac and to look up the stored BT code for advertising.
        if (mac == null) {
            throw new NullPointerException("Device's MAC must be provided!");
        }
        this.deviceMac = mac;
        this.removeTagCallback = receiver;
        // The tag data is sent later by sendRemoveTagRequest, which skips the request when this
        // array is null or empty.
        this.removeTagData = data;
        this.synchronizationStarted = false;
        this.fetchTagsInProgress = false;
        this.removeTagPending = true;
        this.removeOwnTagPending = false;
        this.removeTagInProgress = false;
        // Advertising runs in command-wait mode with a code derived from the MAC, so only the
        // addressed device is expected to respond.
        startAdvertising(false, true, mac);
    }

    @Override
    public void removeOwnTag(String mac, byte[] data, NotifyCallback listener) {
        Logger2.debug("removeOwnTag");
        if (mac == null) {
            throw new NullPointerException("Device's MAC must be provided!");
        }
        this.deviceMac = mac;
        this.ownTagListener = listener;
        // Shares removeTagData with removeTag; the two requests differ only in their pending flag
        // and in how completion is reported.
        this.removeTagData = data;
        this.synchronizationStarted = false;
        this.fetchTagsInProgress = false;
        this.removeTagPending = false;
        this.removeOwnTagPending = true;
        this.removeTagInProgress = false;
        startAdvertising(false, true, mac);
    }

    @Override
    public void requestTags(String mac, TagListCallback sender) {
        Logger2.debug("fetchTagsList");
        if (mac == null) {
            throw new NullPointerException("Device's MAC must be provided!");
        }
        this.deviceMac = mac;
        this.tagsListListener = sender;
        // Null here lets handleTagsList report the finished list to tagsListListener rather than
        // to removeTagCallback.
        this.removeTagData = null;
        this.synchronizationStarted = false;
        this.fetchTagsInProgress = true;
        this.removeTagPending = false;
        this.removeOwnTagPending = false;
        this.removeTagInProgress = false;
        startAdvertising(false, true, mac);
    }

    @Override
    public void requestDeviceInfo(String mac, DeviceInfoCallback listener) {
        Logger2.debug("fetchInfo");
        if (mac == null) {
            throw new NullPointerException("Device's MAC must be provided!");
        }
        this.deviceMac = mac;
        this.infoListener = listener;
        this.removeTagData = null;
        this.synchronizationStarted = false;
        this.fetchTagsInProgress = false;
        this.removeTagPending = false;
        // Unlike the other requests, this does not clear the remove-own-tag flag or reset another
        // request's progress; it only queues the INFO request.
        this.infoPending = true;
        this.infoRequestInProgress = false;
        startAdvertising(false, true, mac);
    }

    @Override
    public void confirmServiceTag(String mac, ConfirmCallback listener) {
        Logger2.debug("confirmServiceTag");
        if (mac == null) {
            throw new NullPointerException("Device's MAC must be provided!");
        }
        this.deviceMac = mac;
        // Queues the confirm without clearing the other pending flags, so it can be sent in the
        // same config write as another queued request for this MAC.
        this.confirmTagPending = true;
        this.confirmTagInProgress = false;
        this.confirmListener = listener;
        startAdvertising(false, true, mac);
    }

    /**
     * Does not start advertising or send anything; the code is held until a device sends a PUK
     * request of type 0, and sendPukResponse clears it after one use.
     */
    @Override
    public void authorizeByPuk(String pukCode, PukCallback listener) {
        Logger2.debug("authorizeByPuk");
        this.pukListener = listener;
        this.pukCode = pukCode;
    }

    /**
     * Finds the first car marked as removed whose MAC equals the connecting device and queues
     * removal of this phone's own tag on it; once that request is sent, the callback deletes the
     * car record.
     */
    private void handleAwaitingRemoval(BluetoothDevice device) {
        if (authStore.hasRemovedCars()) {

            for (final CarRecord car : authStore.getCars()) {

                if (car.isRemoved() &&
                        device.getAddress().equals(car.getMac())) {

                    // removeOwnTag sets deviceMac to this device and restarts advertising, so the
                    // isValidMac check right after storeSessionKey passes and the removal goes out
                    // in the same config write.
                    removeOwnTag(car.getMac(), keyStore.getOwnTagId(), () -> releaseDevice(car));

                    break;
                }

                // Reached only for removed cars at another address, since a match breaks out of
                // the loop first; these are just logged.
                if (car.isRemoved()) {
                    Logger2.debug("Car awaiting remove but connected Kestrel address is mismatch. Awaiting=[%s], Connected=[%s]",
                            car.getMac(),
                            device.getAddress());
                }
            }
        }
    }

    @Override
    public void stop() {
        Logger2.debug("stop");
        // Stops advertising and then closes the server; unlike stopAdvertising, the request flags
        // are left as they are.
        stopAdvertisingCore();
        closeGattServer();
    }

    @Override
    public void stopAdvertising() {
        Logger2.debug("stopAdvertising");
        // Drops any delayed bond task, so a bond scheduled during pairing cannot run after
        // advertising stops.
        handler.removeCallbacksAndMessages(null);
        this.synchronizationStarted = false;
        this.fetchTagsInProgress = false;
        this.removeTagPending = false;
        this.removeTagInProgress = false;
        stopAdvertisingCore();
    }

    private void handlePukRequest(BluetoothDevice device, byte[] request) {

        Logger2.debug("Puk request received");

        // Needs the two command bytes, a type byte at index 2 and two timeout bytes at indexes 3
        // and 4.
        if (request.length < 5) {
            Logger2.debug("Puk request too short, length=%d", request.length);
            return;
        }

        byte cmdType = request[2];
        // ByteUtils.toShort is given byte 4 first and byte 3 second; the value is used only for
        // the lockout callback.
        int timeout = ByteUtils.toShort(request[4], request[3]);

        // Type 0 is a request: a stored PUK is answered right away, or else the pairing listener
        // is asked to supply one. Types 1 to 3 only notify listeners, and any other type is
        // ignored.
        if (cmdType == 0) {
            if (pukCode != null) {
                Logger2.debug("Send PUK response after PUK request");
                sendPukResponse(device);
            } else if (syncListener != null) {
                syncListener.onPukRequested();
            }

        } else if (1 == cmdType && pukListener != null) {
            pukListener.onPukRejected();

        } else if (2 == cmdType && pukListener != null) {
            pukListener.onPukLockout(timeout);

        } else if (3 == cmdType && syncListener != null) {
            syncListener.onAuthRequired();
        }
    }

    private void sendRemoveTagRequest(BluetoothDevice device) {

        // Sent once per connection; the data must be non-empty, and removeTagInProgress stays set
        // until handleTagsList has the full list or the device disconnects.
        if (!removeTagInProgress && removeTagPending &&
                removeTagData != null && removeTagData.length > 0) {

            removeTagInProgress = true;

            Logger2.debug("Send REMOVE_TAG request");

            // Packet is the device's session key, then the tag data, then six 0xFF bytes, and it
            // is encrypted with that device's stored secret key.
            byte[] packet = ByteUtils.concat3(sessionKeys.get(device.getAddress()),
                    this.removeTagData,
                    new byte[]{-1, -1, -1, -1, -1, -1});

            byte[] encodedBytes = authStore.encrypt(packet,
                    authStore.getSecretKey(device.getAddress()), authStore.getIvKey());

            controlCharacteristic.setValue(ByteUtils.concat(
                    Commands.REMOVE_TAG,
                    encodedBytes));

            gattServer.notifyCharacteristicChanged(device, controlCharacteristic, true);

            // The device replies with its tag list after removal, so a new list is started here
            // for handleTagsList to fill.
            this.tagsList = new ArrayList<>();
        }
    }

    private void sendTagDataBytes(BluetoothDevice device) {

        // Sends each queued byte as its own packet, taking it from the list before sending so the
        // list is empty when the loop ends.
        if (pendingBytes.size() > 0) {
            Iterator<Byte> iterator = pendingBytes.iterator();
            while (iterator.hasNext()) {

                Byte b = iterator.next();
                iterator.remove();

                byte[] rand = generateRandomBytes();
                // Post-increment means the first packet after a connection carries counter 0; for
                // example counter 300 is sent as bytes 0x01, 0x2C.
                byte[] counterBytes = toTwoBytes(counter++);
                // Layout is 2 random bytes, the session key, 2 counter bytes and the data byte,
                // encrypted with the master key rather than the per-device key.
                byte[] packet = ByteUtils.concat4(rand,
                        sessionKeys.get(device.getAddress()),
                        counterBytes,
                        new byte[]{b});

                byte[] encodedBytes = authStore.encrypt(packet,
                        authStore.getMasterKey(), authStore.getIvKey());

                controlCharacteristic.setValue(ByteUtils.concat(Commands.PUK_RESPONSE, encodedBytes));

                gattServer.notifyCharacteristicChanged(device, tagsCharacteristic, true);
                if (byteListener != null) {
                    // Listener is told about each byte after its notification has been sent.
                    byteListener.onByte(b);
                }
            }
        }
    }

    private void handleServiceTagInList(BluetoothDevice device) {
        Logger2.debug("INDICATION_SERVICE_TAG_IN_TAG_LIST packet received");
        if (identificationListener != null) {
            identificationListener.onServiceTagInList(device.getAddress());
        }
    }

    /**
     * Stores the whole write as the session key, whatever its length; a later write from the same
     * address replaces it.
     */
    private void storeSessionKey(BluetoothDevice device, byte[] request) {

        Logger2.debug("Session Key request received");

        sessionKeys.put(device.getAddress(), request);

        // During pairing no car is checked for pending removal, since the device is not registered
        // yet.
        if (!synchronizationStarted) {
            handleAwaitingRemoval(device);
        }
    }

    private void handleSyncError(byte[] request) {
        // Needs the two command bytes plus the error code at index 2.
        if (request.length < 3) {
            Logger2.debug("SYNCHRONIZATION_ERROR packet too short, length=%d", request.length);
            return;
        }
        byte error = request[2];
        Logger2.debug("SYNCHRONIZATION_ERROR packet received, error=%d", error);
        if (syncListener != null) {
            syncListener.onSyncError(error);
        }
    }

    private void handleSecretKey(BluetoothDevice device, BluetoothGattCharacteristic characteristic,
                                 byte[] request) {

        // Needs the 2-byte command prefix plus 32 bytes of encrypted key material.
        if (request.length < 2 + 32) {
            Logger2.debug("Secret key packet too short, length=%d", request.length);
            return;
        }

        if (syncListener != null) {
            syncListener.onSecretKeyReceived();
        }

        Logger2.debug("Secret key received");

        //8 инт, 32 байта
        byte[] rawSecretKeys = new byte[32];

        // Bytes 2 to 33 of the request hold the encrypted keys; anything after them is ignored.
        System.arraycopy(request, 2, rawSecretKeys, 0, rawSecretKeys.length);

        // Decrypted with the master key because no per-device key exists yet at this point of
        // pairing.
        byte[] decodedSecretKeys = authStore.decrypt(rawSecretKeys,
                authStore.getMasterKey(), authStore.getIvKey());

        int[] secretKeysInt = new int[8];
        CfbBlockCipher.bytesToInts(secretKeysInt, decodedSecretKeys, 32);
        // Must be stored before sendEncryptedAnswer, which encrypts the confirmation with the key
        // it reads back for this address.
        authStore.putSecretKey(device.getAddress(), secretKeysInt);

        // The code given to pair() is saved with the device, so later MAC-targeted advertising can
        // look it up again.
        authStore.putBtCode(device.getAddress(), advertiseId);

        Logger2.debug("Secret key saved");

        byte[] decryptedKeyCheck = new byte[16];
        // The second 16 decrypted bytes are sent back encrypted under the new key, which lets the
        // device check that the phone holds the same key.
        System.arraycopy(decodedSecretKeys, 16, decryptedKeyCheck, 0, 16);

        sendEncryptedAnswer(device, characteristic, decryptedKeyCheck);

        Logger2.debug("Secret key confirm sent");

        authStore.addCar(device.getAddress());

        Logger2.debug("Mac address saved");

        // Pairing ends here: later connections from this device are accepted because addCar has
        // registered it.
        this.synchronizationStarted = false;

        if (syncListener != null) {
            syncListener.onCarRegistered(device.getAddress());
        }

        // Restarts advertising without pairing and without command wait, the mode authenticate()
        // uses.
        startAdvertisingDefault(false, false);
    }

    private void handleIdentificationRequest(BluetoothDevice device,
                                             BluetoothGattCharacteristic characteristic,
                                             byte[] request) {

        // Needs the 2-byte command prefix plus a 16-byte challenge.
        if (request.length < 2 + 16) {
            Logger2.debug("Identification request too short, length=%d", request.length);
            return;
        }

        if (identificationListener != null) {
            identificationListener.onIdentificationRequested();
        }

        Logger2.debug("Identification request received");

        byte[] rawSecretKeys = new byte[16];
        System.arraycopy(request, 2, rawSecretKeys, 0, rawSecretKeys.length);
        // The 16 challenge bytes are encrypted with this device's secret key and returned as the
        // answer.
        sendEncryptedAnswer(device, characteristic, rawSecretKeys);
        Logger2.debug("Identification response sent");
    }

    private void handleTagsList(BluetoothDevice device, byte[] packet) {

        Logger2.debug("TAGS_LIST packet received");

        // Removes the command header and decrypts the rest with the sending device's secret key.
        byte[] plainPacket = authStore.decrypt(ByteUtils.skipHeader(packet),
                authStore.getSecretKey(device.getAddress()), authStore.getIvKey());

        Logger2.debug("TAGS_LIST packet decrypted %s",
                ByteUtils.toHex(plainPacket));

        // Each packet carries the total tag count and one tag; a packet whose tag fails to parse
        // is ignored and adds nothing.
        int tagsCount = TagEntity.readNumber(plainPacket);
        TagEntity tag = TagEntity.parse(plainPacket);

        if (tag != null) {

            // Relies on tagsList having been created when GET_TAGS or REMOVE_TAG was sent for this
            // connection.
            this.tagsList.add(tag);
            Logger2.debug("TAGS_LIST parse ok, tag added to list, tagsCount=%d, tags.size()=%d %s", tagsCount, tagsList.size(), tag);

            // Completes once the collected count reaches the announced total, e.g. a count of 3
            // completes on the third parsed packet.
            if (tagsCount <= tagsList.size()) {

                // A non-empty removeTagData marks this list as the answer to a removal, so it goes
                // to the removal callback and the data is cleared; otherwise it answers
                // requestTags.
                if (removeTagData != null && removeTagData.length > 0) {
                    removeTagData = null;
                    if (null != removeTagCallback) {
                        removeTagCallback.onTags(tagsList);
                    }
                } else if (null != tagsListListener) {

                    tagsListListener.onTagsRequested(tagsList);
                }

                // Clears every fetch and removal flag, so the next config write from this device
                // does not send these requests again.
                this.fetchTagsInProgress = false;
                this.removeTagPending = false;
                this.removeOwnTagPending = false;
                this.removeTagInProgress = false;

                Logger2.debug("TAGS_LIST read complete");
            }
        }
    }

    /**
     * Compares only the first two bytes; longer commands or requests match on their prefix alone,
     * and anything shorter than two bytes never matches.
     */
    private boolean matchesCommand(byte[] request, byte[] cmd) {
        if (request == null || cmd == null || request.length < 2 || cmd.length < 2) {
            return false;
        }
        boolean cmdId = request[0] == cmd[0] && request[1] == cmd[1];
        return cmdId;
    }

    private boolean matchesUuid(BluetoothGattCharacteristic characteristic, UUID uuid) {
        // UUIDs are compared by their string forms.
        return characteristic.getUuid().toString().equals(uuid.toString());
    }

    private boolean isValidMac(String address) {
        // False whenever no MAC-targeted request has been made, since deviceMac is then null.
        boolean isValidMAC = deviceMac != null && deviceMac.equals(address);
        Logger2.debug("isValidMAC=%b [%s]", isValidMAC, address);
        return isValidMAC;
    }

    private void releaseDevice(CarRecord car) {
        this.authStore.deleteCar(car.getMac());
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        Logger2.debug("onConnectionStateChange: name=%s, address=%s, status=%d, status=%d",
                device.getName(), device.getAddress(), status, newState);

        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            Logger2.debug("Connection State BluetoothProfile.STATE_DISCONNECTED");

            synchronized (this) {
                // The lock here is on this object, not on the set; the set's own wrapper already
                // synchronizes the remove.
                connectedDevices.remove(device);
            }

            // Clearing the in-progress flags lets any request that is still pending be sent again
            // when the device reconnects.
            this.infoRequestInProgress = false;
            this.removeTagInProgress = false;
            this.confirmTagInProgress = false;

        } else if (newState == BluetoothProfile.STATE_CONNECTED) {
            Logger2.debug("Connection State BluetoothProfile.STATE_CONNECTED");

            // Each connection starts the tag data byte counter from 0.
            this.counter = 0;

            // Only devices being paired or already registered are tracked and connected back;
            // other connections are left open but untracked, and their writes are ignored.
            if (synchronizationStarted || authStore.containsCar(device.getAddress())) {
                synchronized (this) {
                    connectedDevices.add(device);
                }

                BluetoothDevice bluetoothDevice = BluetoothAdapter
                        .getDefaultAdapter()
                        .getRemoteDevice(device.getAddress());

                // Connects the server back to the device with autoConnect false, using the
                // adapter's device object for the same address.
                boolean isSuccess = gattServer.connect(bluetoothDevice, false);
                Logger2.debug("Connection State Gatt Connected result = %s", isSuccess);
            }
        }
    }

    @Override
    public void onCharacteristicReadRequest(BluetoothDevice device, int requestId,
                                            int offset, BluetoothGattCharacteristic characteristic) {

        Logger2.debug("onCharacteristicReadRequest: name=%s, address=%s, requestId=%d, offset=%d, characteristic=%s",
                device.getName(), device.getAddress(), requestId, offset, characteristic.getUuid().toString());

        // Only the notify characteristic is answered, always with the fixed READ_RESPONSE bytes;
        // reads of other characteristics get no response.
        if (matchesUuid(characteristic, BleGattProfile.notifyCharUuid)) {
            gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, ResponseCodes.READ_RESPONSE);
        }
    }

    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
                                             final BluetoothGattCharacteristic characteristic,
                                             boolean isPrepareWrite, boolean responseNeeded,
                                             int offset, final byte[] request) {
        Logger2.debug("onCharacteristicWriteRequest: name=%s, address=%s, requestId=%d, offset=%d, characteristic=%s",
                device.getName(), device.getAddress(), requestId, offset, characteristic.getUuid().toString());

        // The write is acknowledged before the authorization check, so even ignored writes get
        // GATT_SUCCESS.
        if (responseNeeded) {
            gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, new byte[]{0x00});
            Logger2.debug("Acknowledge sent");
        }

        if (!synchronizationStarted && !authStore.containsCar(device.getAddress())) {
            Logger2.debug("Not authorized MAC during characteristic write");
            return;
        }

        // A config write carries the session key and triggers whatever requests are queued for
        // this device.
        if (matchesUuid(characteristic, BleGattProfile.configCharUuid)) {

            Logger2.debug("TAG_CMD_UUID characteristic write " +
                            "isSynchronizationStarted=%b, isFetchOrRemoveInProgress=%b, isRemoveTagStarted=%b, isFetchTagsListStarted=%b",
                    synchronizationStarted, removeTagInProgress, removeTagPending, fetchTagsInProgress);

            // Must run before the isValidMac check, because a car awaiting removal sets deviceMac
            // inside this call.
            storeSessionKey(device, request);

            // Each send method checks its own flags, so only queued requests go out; remove-tag,
            // remove-own-tag and get-tags share removeTagInProgress.
            if (isValidMac(device.getAddress())) {
                sendRemoveTagRequest(device);
                sendRemoveOwnTag(device);
                sendGetTagsRequest(device);
                sendConfirmTag(device);
                sendInfoRequest(device);
                sendTagDataBytes(device);
            }

            if (synchronizationStarted) {

                Logger2.debug("Start delay %d seconds before bond.", TimeUnit.MILLISECONDS.toSeconds(BOND_DELAY_MS));
                // A bond is scheduled only for an unbonded device; createBond checks the state
                // again when the delay ends.
                if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                    handler.postDelayed(() -> bondDeviceIfNeeded(device), BOND_DELAY_MS);
                }
                if (syncListener != null) {
                    syncListener.onSessionKeyWritten();
                }
            }

        } else if (matchesUuid(characteristic, BleGattProfile.dataCharUuid)) {
            Logger2.debug("TAG_PIN_UUID characteristic write");

            // matchesCommand compares the same two bytes either way, so the order of the arguments
            // does not matter.
            if (matchesCommand(Commands.SECRET_KEY, request)) {
                handleSecretKey(device, characteristic, request);

            } else if (matchesCommand(Commands.IDENTIFICATION_REQUEST, request)) {

                // A device is identified only if it has a stored key, is not marked as removed,
                // and the service setting is on; otherwise it gets an IDENTIFICATION_REJECT.
                if (authStore.hasSecretKey(device.getAddress())
                        && !authStore.isRemoved(device.getAddress())
                        && serviceState.isServiceOn()) {
                    handleIdentificationRequest(device, characteristic, request);
                } else {
                    sendIdentificationReject(device);
                    Logger2.debug("Identification request received, but secret key does not exists or service off. So reject this request.");
                }

            } else if (matchesCommand(Commands.PUK_REQUEST, request)) {
                handlePukRequest(device, request);

            } else if (matchesCommand(Commands.SERVICE_TAG_IN_LIST, request) && isValidMac(device.getAddress())) {
                handleServiceTagInList(device);

            } else if (matchesCommand(Commands.TAGS_LIST, request) && isValidMac(device.getAddress())) {
                handleTagsList(device, request);

            } else if (matchesCommand(Commands.INFO, request) && isValidMac(device.getAddress())) {
                handleInfoPacket(device, request);

            } else if (matchesCommand(Commands.SYNCHRONIZATION_ERROR, request)) {
                handleSyncError(request);

            } else {
                Logger2.debug("TAG_PIN_UUID unknown command ID");
            }

        } else {
            Logger2.debug("UNKNOWN characteristic write");
        }
    }

    @Override
    public void onNotificationSent(BluetoothDevice device, int status) {
        Logger2.debug("onNotificationSent: status=%d", status);
    }

    @Override
    public void onDescriptorWriteRequest(BluetoothDevice device, int requestId,
                                         BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded,
                                         int offset, byte[] value) {
        Logger2.debug("onDescriptorWriteRequest: requestId=%d, offset=%d, characteristic=%s",
                requestId, offset, descriptor.getCharacteristic().getUuid().toString());

        if (responseNeeded) {
            // Echoes the written value back with the same offset as the response.
            gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
        }
    }

    @Override
    public void onDescriptorReadRequest(BluetoothDevice device, int requestId,
                                        int offset, BluetoothGattDescriptor descriptor) {
        // Only logs; no response is sent for descriptor reads.
        Logger2.debug("onDescriptorReadRequest: requestId=%d, offset=%d, characteristic=%s",
                requestId, offset, descriptor.getCharacteristic().getUuid().toString());
    }

    private void bondDeviceIfNeeded(BluetoothDevice device) {
        createBond(device);
    }

    private void notifyPairingResult(BluetoothDevice device, String pin, int pairingVariant, Boolean pinAccepted) {
        if (syncListener != null) {
            syncListener.onPairingResult(device, pin, pairingVariant, pinAccepted);
        }
    }

    private void sendEncryptedAnswer(BluetoothDevice device,
                                     BluetoothGattCharacteristic characteristic,
                                     byte[] rawSecretKeys) {

        Logger2.debug("sendEncAnswer");

        // The answer is 18 bytes: the two ENCRYPTED_ANSWER command bytes followed by the first 16
        // bytes of the encrypted data.
        byte[] secretKeyAnswer = new byte[18];
        secretKeyAnswer[0] = Commands.ENCRYPTED_ANSWER[0];
        secretKeyAnswer[1] = Commands.ENCRYPTED_ANSWER[1];
        byte[] encodedBytes = authStore.encrypt(rawSecretKeys,
                authStore.getSecretKey(device.getAddress()), authStore.getIvKey());

        // Assumes the encryption output is at least 16 bytes; any bytes past 16 are dropped.
        System.arraycopy(encodedBytes, 0, secretKeyAnswer, 2, 16);

        characteristic.setValue(secretKeyAnswer);

        // The answer is notified on the characteristic the request was written to, not on the
        // control characteristic.
        gattServer.notifyCharacteristicChanged(device, characteristic, true);

        Logger2.debug("sendEncAnswer characteristic notified about change");
    }

    private void startAdvertisingDefault(boolean isPairAllow, boolean isCMDWait) {
        startAdvertising(isPairAllow, isCMDWait, null);
    }

    private void startAdvertising(boolean isPairAllow, boolean isCMDWait, String macAddress) {

        // Current advertising is stopped first, which also sends onAdvertiseStopped to the
        // identification listener before any new start.
        stopAdvertisingCore();

        if (macAddress != null) {
            // For a MAC-targeted request the stored code for that MAC replaces the code from
            // pair(), and it may be null for an unknown MAC.
            this.advertiseId = authStore.getBtCode(macAddress);
        }

        Logger2.debug("startAdvertise isPairAllow=%b, isCMDWait=%b, isServiceSynchronization=%b",
                isPairAllow, isCMDWait, serviceSynchronization);

        Logger2.debug("registerReceiver");

        // Any earlier receiver is unregistered before a new one is registered, so at most one
        // PairingReceiver is registered at a time.
        if (advertiseId != null) {

            if (advertiseReceiver != null) {
                context.unregisterReceiver(advertiseReceiver);
                advertiseReceiver = null;
            }

            advertiseReceiver = new PairingReceiver(advertiseId);
            context.registerReceiver(advertiseReceiver, PairingReceiver.createIntentFilter());
        }


        try {
            // Three modes: pairing uses the code from advertiseId, command wait for a MAC uses the
            // MAC code, and anything else uses plain advertising.
            if (isPairAllow && advertiseId != null) {
                advertiser.startAdvertiseFull(true, false, serviceSynchronization, computeAdvertiseCode(advertiseId));
            } else if (macAddress != null && isCMDWait) {
                advertiser.startAdvertiseFull(isPairAllow, true, false, computeMacCode(macAddress));
            } else {
                advertiser.startAdvertise(isPairAllow, isCMDWait);
            }

            if (identificationListener != null) {
                identificationListener.onAdvertiseStarted();
            }
        } catch (NullPointerException npe) {

            Logger2.error(npe);
            CrashReporter.recordNonFatal(npe);

            if (identificationListener != null) {
                identificationListener.onAdvertiseFailed();
            }

            if (syncListener != null) {
                syncListener.onAdvertiseFailed();
            }

            if (advertiseReceiver != null) {
                context.unregisterReceiver(advertiseReceiver);
                advertiseReceiver = null;
            }

            return;
        }

        if (advertiseReceiver != null) {

            // Pairing results are forwarded only in pairing mode with a sync listener; in other
            // modes the receiver gets a null listener.
            if (isPairAllow && syncListener != null) {
                advertiseReceiver.setListener(this::notifyPairingResult);
            } else {
                advertiseReceiver.setListener(null);
            }
        }
    }

    /**
     * Called before every new advertisement and from both stop methods.
     */
    private void stopAdvertisingCore() {

        if (identificationListener != null) {
            identificationListener.onAdvertiseStopped();
        }

        advertiser.stopAdvertise();
    }

    private void closeGattServer() {
        // Pending bond tasks are dropped before the server they would use is closed.
        handler.removeCallbacksAndMessages(null);
        if (gattServer != null) {
            if (!connectedDevices.isEmpty()) {
                // The set's own lock: the binder thread adds and removes devices meanwhile.
                synchronized (connectedDevices) {
                    for (BluetoothDevice device : connectedDevices) {
                        gattServer.cancelConnection(device);
                    }
                }
            }
            // After close the field is nulled, so startServer opens a new server the next time it
            // is called.
            gattServer.close();
            gattServer = null;
        }

        if (advertiseReceiver != null) {
            context.unregisterReceiver(advertiseReceiver);
            advertiseReceiver = null;
        }
    }

    private void sendConfirmTag(BluetoothDevice device) {

        // The packet is the session key plus four 0xFF bytes, encrypted with the device's secret
        // key.
        if (!confirmTagInProgress && confirmTagPending) {

            confirmTagInProgress = true;

            Logger2.debug("Send CONFIRM_SERVICE_TAG_IN_TAG_LIST request");

            byte[] packet = ByteUtils.concat(sessionKeys.get(device.getAddress()),
                    new byte[]{-1, -1, -1, -1});

            byte[] encodedBytes = authStore.encrypt(packet,
                    authStore.getSecretKey(device.getAddress()), authStore.getIvKey());

            controlCharacteristic.setValue(ByteUtils.concat(
                    Commands.CONFIRM_SERVICE_TAG,
                    encodedBytes));

            gattServer.notifyCharacteristicChanged(device, controlCharacteristic, true);

            if (confirmListener != null) {
                confirmListener.onConfirmSent();
            }

            // Both flags are cleared right after sending, so the confirm counts as done without
            // any reply from the device.
            confirmTagInProgress = false;
            confirmTagPending = false;
        }
    }

    private void sendIdentificationReject(BluetoothDevice device) {
        Logger2.debug("Send IDENTIFICATION_REJECT");
        // Sent as a bare command, without encryption.
        controlCharacteristic.setValue(Commands.IDENTIFICATION_REJECT);
        gattServer.notifyCharacteristicChanged(device, controlCharacteristic, true);
    }

    private void createBond(BluetoothDevice device) {
        if (device != null) {
            Logger2.debug("createBond isSynchronizationStarted=%b, bondState=%d", synchronizationStarted, device.getBondState());
            // Each condition is checked again after the delay, since the device may have
            // disconnected, paired or left pairing in the meantime.
            if (connectedDevices.contains(device)
                    && synchronizationStarted
                    && device.getBondState() == BluetoothDevice.BOND_NONE) {
                Logger2.debug("Create Bond");
                device.createBond();
            }
        } else {
            Logger2.debug("createBond device is null");
        }
    }

    private void sendInfoRequest(BluetoothDevice device) {

        // INFO_REQUEST goes out unencrypted, and infoRequestInProgress stays set until a reply
        // parses or the device disconnects.
        if (!infoRequestInProgress && infoPending) {
            infoRequestInProgress = true;
            Logger2.debug("Send INFO request");
            controlCharacteristic.setValue(Commands.INFO_REQUEST);
            gattServer.notifyCharacteristicChanged(device, controlCharacteristic, true);
        }
    }

    private void handleInfoPacket(BluetoothDevice device, byte[] packet) {

        Logger2.debug("INFO packet received");

        // The reply is decrypted with the device's secret key after its command header is removed.
        byte[] decrypted = authStore.decrypt(ByteUtils.skipHeader(packet),
                authStore.getSecretKey(device.getAddress()), authStore.getIvKey());

        InfoPacket deviceInfo = InfoPacket.parse(decrypted, appContext);

        // A reply that fails to parse leaves the request pending and in progress, so it is not
        // sent again until the device reconnects.
        if (deviceInfo != null) {
            Logger2.debug("INFO parse ok");

            if (null != infoListener) {
                infoListener.onDeviceInfo(deviceInfo);
            }

            this.infoPending = false;
            this.infoRequestInProgress = false;

            Logger2.debug("INFO read complete");
        }
    }

    private void sendGetTagsRequest(BluetoothDevice device) {

        // Uses removeTagInProgress as its sent flag, and handleTagsList clears it once the full
        // list has arrived.
        if (!removeTagInProgress && fetchTagsInProgress) {
            removeTagInProgress = true;
            Logger2.debug("Send GET_TAGS request");
            controlCharacteristic.setValue(Commands.GET_TAGS);
            gattServer.notifyCharacteristicChanged(device, controlCharacteristic, true);

            this.tagsList = new ArrayList<>();
        }
    }

    private void sendRemoveOwnTag(BluetoothDevice device) {

        // Builds the same packet as sendRemoveTagRequest, but no tag list is awaited: the flags
        // are cleared and the listener is told right after sending.
        if (!removeTagInProgress && removeOwnTagPending &&
                removeTagData != null && removeTagData.length > 0) {

            removeTagInProgress = true;

            Logger2.debug("Send REMOVE_TAG request for own phone");

            byte[] packet = ByteUtils.concat3(sessionKeys.get(device.getAddress()),
                    removeTagData,
                    new byte[]{-1, -1, -1, -1, -1, -1});

            byte[] encodedBytes = authStore.encrypt(packet,
                    authStore.getSecretKey(device.getAddress()), authStore.getIvKey());

            controlCharacteristic.setValue(ByteUtils.concat(
                    Commands.REMOVE_TAG,
                    encodedBytes));

            gattServer.notifyCharacteristicChanged(device, controlCharacteristic, true);

            if (null != ownTagListener) {
                ownTagListener.onNotify();
            }

            removeOwnTagPending = false;
            removeTagInProgress = false;
        }
    }

    private byte[] computeAdvertiseCode(String btCodeNumAsTxt) {

        // Example: 1000 gives 231 times 27, which is 6237; 6237 XOR 0xab53 is 45838, and 45838 mod
        // 257 is 92. For a non-negative number the hash is 0 to 256.
        final int number = Integer.parseInt(btCodeNumAsTxt);
        final int hash = (number % 769 * (number % 139) ^ 0xab53) % 257;
        // Only the first two bytes produced by ByteUtils.intsToBytes are used in the
        // advertisement.
        final byte[] bytes = ByteUtils.intsToBytes(new int[]{hash});

        return new byte[]{
                bytes[0],
                bytes[1]
        };
    }

    private byte[] computeMacCode(String mac) {

        // Expects six bytes once the colons are removed; for example 01:02:03:04:05:06 gives
        // 0x01^0x03^0x05 = 0x07 and 0x02^0x04^0x06 = 0x00.
        final byte[] macBytes = ByteUtils.fromHex(mac.replace(":", ""));
        final int byte5 = (macBytes[0] ^ macBytes[2] ^ macBytes[4]);
        final int byte6 = (macBytes[1] ^ macBytes[3]) ^ macBytes[5];

        return new byte[]{
                (byte) (byte5),
                (byte) (byte6)
        };
    }

    private byte[] generateRandomBytes() {
        // A new SecureRandom is created for each packet, and each packet gets two random leading
        // bytes.
        SecureRandom r = new SecureRandom();
        byte[] arr = new byte[2];
        r.nextBytes(arr);
        return arr;
    }

    private byte[] toTwoBytes(int in) {
        ByteBuffer b = ByteBuffer.allocate(4);
        b.putInt(in);
        byte[] bytes = b.array();
        // Keeps the low 16 bits in big-endian order, so values of 65536 and above wrap, e.g. 65537
        // is sent as 0x00, 0x01.
        return new byte[]{bytes[2], bytes[3]};
    }

    private void sendPukResponse(BluetoothDevice device) {
        if (pukCode != null) {
            Logger2.debug("Send PUK response");

            // The PUK must be numeric. Its low 16 bits are sent low byte first, e.g. 1234 (0x04D2)
            // becomes 0xD2, 0x04.
            int pukInt = Integer.parseInt(pukCode);
            byte[] intBytes = {(byte) (pukInt & 0xFF), (byte) ((pukInt >>> 8) & 0xFF)};

            // The packet is the session key, the two PUK bytes and two 0xFF bytes, encrypted with
            // the master key.
            byte[] packet = ByteUtils.concat3(sessionKeys.get(device.getAddress()),
                    intBytes,
                    new byte[]{-1, -1});

            byte[] encodedBytes = authStore.encrypt(packet,
                    authStore.getMasterKey(), authStore.getIvKey());

            controlCharacteristic.setValue(ByteUtils.concat(
                    Commands.PUK_RESPONSE,
                    encodedBytes));

            gattServer.notifyCharacteristicChanged(device, controlCharacteristic, true);

            // Cleared after sending, so a later PUK request goes back to the sync listener unless
            // authorizeByPuk is called again.
            pukCode = null;
        }
    }
}
