package host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.bluetooth.BleGattProfile;
import app.util.ByteUtils;
import crypto.CfbBlockCipher;
import protocol.Commands;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser;

import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for a car's alarm unit, the device that cannot be had here: the car side of the
 * Bluetooth LE link, a GATT client of the phone's GATT server (GattServerController). While it is
 * near the phone it watches the phone's advertisement: a new car connects when the phone
 * advertises pairing with the car's code (its Bluetooth code or card number), bonds with that code
 * as PIN, asks for the PUK if its card has one, and sends its own key K under the system's master
 * key; a paired car connects when the phone advertises a command for it, and challenges the phone
 * when the test asks (identify). On each connection it writes a new session key S and then speaks
 * the protocol (protocol.Commands): it answers the phone's indications on FFE1 with its tag list,
 * removes tags, takes the service tag's confirmation, sends its info. It computes E(k, x) with the
 * app's cipher (crypto.CfbBlockCipher) as the car's firmware does, with the keys it holds, and
 * reads nothing of the phone's storage. Its replies go over the air, so they come after the phone's
 * current call, on the main looper. What it sends reaches the phone's server as Android delivers
 * it: on a binder thread, the car waiting until the server's callback returns. The two shadows
 * below are the air (registered in src/test/resources/robolectric.properties): what the phone
 * indicates reaches the car, and the car sees what the phone advertises.
 */
public final class Car {
    private static final Map<String, Car> NEAR = new HashMap<>();
    private static final CfbBlockCipher CIPHER = new CfbBlockCipher();
    private static final SecureRandom RANDOM = new SecureRandom();
    // The phone's binder thread: Android calls the app's GATT server callback there, never on the
    // main thread, so what the callback posts to the main looper runs when the phone's time passes.
    private static final ExecutorService BINDER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "binder");
        thread.setDaemon(true);
        return thread;
    });
    // The system's master key and IV, which the firmware of every car holds; the app derives the
    // same from zero blocks under an all-0xFF key (SecureCarStorage.getMasterKey, getIvKey).
    private static final int[] IV = derive(8);
    private static final int[] MASTER = derive(32);

    public final String mac;
    public final String code;
    /** The serial number and versions the car reports (INFO). */
    public final String serial;
    public final byte[] versions = {1, 2, 3, 4, 5, 6};
    /** The car's key for this phone, 32 bytes. */
    public final byte[] key = random(32);

    private final BluetoothDevice device;
    private final Handler air = new Handler(Looper.getMainLooper());
    private final List<byte[]> tags = new ArrayList<>();
    private String puk;
    private byte[] session;
    private byte[] expected;
    private boolean answered;
    private boolean paired;
    private boolean serviceTag;
    private int requests;

    /** A new car, not yet paired, near the phone; code is its Bluetooth code or card number. */
    public Car(String mac, String code) {
        this.mac = mac;
        this.code = code;
        this.serial = "SN" + code;
        this.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        NEAR.put(mac, this);
    }

    /** The car's card has this PUK: the phone must send it before the car gives its key. */
    public Car puk(String puk) {
        this.puk = puk;
        return this;
    }

    /** Adds a key fob to the car's tag list. */
    public Car tag(String name) {
        tags.add(record(3, random(6), name, 0));
        return this;
    }

    /** Adds a phone registered through another app (tag type 6, app id 2) to the car's tag list. */
    public Car otherAppPhone(String name) {
        tags.add(record(6 | 2 << 6, random(6), name, 0));
        return this;
    }

    /** A service tag added with the master card: the car tells the phone until it is confirmed. */
    public Car serviceTag() {
        serviceTag = true;
        return tag("Service");
    }

    public boolean paired() {
        return paired;
    }

    public boolean serviceTagConfirmed() {
        return !serviceTag;
    }

    /** The names on the car's tag list. */
    public List<String> tags() {
        List<String> names = new ArrayList<>();
        for (byte[] tag : tags) {
            names.add(new String(tag, 9, 22).trim());
        }
        return names;
    }

    /** The car tells the phone how its PUK stands: 1 wrong, 2 wrong and locked for the seconds, 3 blocked. */
    public void pukState(int type, int seconds) {
        write(Commands.PUK_REQUEST, new byte[]{(byte) type, (byte) seconds, (byte) (seconds >> 8)});
        idle();
    }

    /** The car sends a synchronization error (1 = too far, 2 = owner registered earlier). */
    public void syncError(int error) {
        write(Commands.SYNCHRONIZATION_ERROR, new byte[]{(byte) error});
        idle();
    }

    /**
     * The car sees the phone, connects and sends a 16-byte challenge; true when the phone answered
     * it with E(K, challenge).
     */
    public boolean identify() {
        answered = false;
        if (Air.advert == null || !connect()) {
            return false;
        }
        expected = random(16);
        write(Commands.IDENTIFICATION_REQUEST, expected);
        idle();
        return answered;
    }

    /** The phone's advertisement changed: the car connects when it is called. */
    private void seen(byte[] ad) {
        boolean pairing = ad[0] == 0x30 && Arrays.equals(Arrays.copyOfRange(ad, 3, 5), pairingCode());
        boolean command = ad[0] == (byte) 0xB5 && Arrays.equals(Arrays.copyOfRange(ad, 3, 5), macCode());
        // Scanning and connecting take longer than an indication on the link the car has now.
        if (paired ? command : pairing) {
            air.postDelayed(this::connect, 50);
        }
        if (pairing && !paired) {
            air.postDelayed(this::pair, 50);
        }
    }

    /** Connects and writes a new session key to FFE4; false when the phone's server is not open. */
    private boolean connect() {
        if (!Air.serverOpen()) {
            return false;
        }
        deliver(() -> Air.server.notifyConnection(device));
        session = random(4);
        int request = ++requests;
        deliver(() -> Air.server.notifyOnCharacteristicWriteRequest(device, request,
                Air.server.characteristic(BleGattProfile.configCharUuid), false, true, 0, session));
        if (paired && serviceTag) {
            write(Commands.SERVICE_TAG_IN_LIST, new byte[0]);
        }
        return true;
    }

    /** Bonds with its code as PIN, then asks for the PUK or gives its key. */
    private void pair() {
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.PAIRING_VARIANT_PIN), null);
        air.post(() -> {
            if (Arrays.equals(code.getBytes(), shadowOf(device).getPin())) {
                askPuk();
            }
        });
    }

    /**
     * Gives its key under the master key once no PUK is to be asked; else asks for the PUK (request
     * type 0) every second while the phone pairs, until the phone sends the right one.
     */
    private void askPuk() {
        if (puk == null) {
            expected = Arrays.copyOfRange(key, 16, 32);
            write(Commands.SECRET_KEY, encrypt(MASTER, key));
        } else if (Air.advert != null && Air.advert[0] == 0x30) {
            write(Commands.PUK_REQUEST, new byte[]{0, 0, 0});
            air.postDelayed(() -> {
                if (puk != null) {
                    askPuk();
                }
            }, 1000);
        }
    }

    /** What the phone indicated on FFE1. */
    private void hear(byte[] value) {
        byte[] body = ByteUtils.skipHeader(value);
        if (is(value, Commands.ENCRYPTED_ANSWER)) {
            answered = Arrays.equals(expected, decrypt(ints(key), body));
            if (answered && !paired) {
                paired = true;
                tags.add(0, record(6 | 1 << 6, phoneAddress(), "Phone", 1));
            }
        } else if (is(value, Commands.PUK_RESPONSE)) {
            byte[] plain = decrypt(MASTER, body);
            int given = (plain[4] & 0xFF) | (plain[5] & 0xFF) << 8;
            if (!sameSession(plain) || given != Integer.parseInt(puk)) {
                write(Commands.PUK_REQUEST, new byte[]{1, 0, 0});
            } else {
                puk = null;
                askPuk();
            }
        } else if (is(value, Commands.GET_TAGS)) {
            sendTags();
        } else if (is(value, Commands.REMOVE_TAG)) {
            byte[] plain = decrypt(ints(key), body);
            byte[] address = Arrays.copyOfRange(plain, 4, 10);
            if (sameSession(plain) && tags.removeIf(t -> Arrays.equals(address, Arrays.copyOfRange(t, 3, 9)))) {
                paired = !Arrays.equals(address, phoneAddress());
                if (paired) {
                    sendTags();
                }
            }
        } else if (is(value, Commands.CONFIRM_SERVICE_TAG)) {
            serviceTag = serviceTag && !sameSession(decrypt(ints(key), body));
        } else if (is(value, Commands.INFO_REQUEST)) {
            write(Commands.INFO, encrypt(ints(key), ByteUtils.concat3(serial.getBytes(), versions, new byte[2])));
        }
    }

    private void sendTags() {
        for (byte[] tag : tags) {
            tag[0] = (byte) tags.size();
            write(Commands.TAGS_LIST, encrypt(ints(key), tag));
        }
    }

    /** A 32-byte tag record: count, number, type bits, address, name, own-phone bits. */
    private byte[] record(int typeBits, byte[] address, String name, int own) {
        byte[] tag = new byte[32];
        tag[1] = (byte) (tags.size() + 1);
        tag[2] = (byte) typeBits;
        System.arraycopy(address, 0, tag, 3, 6);
        byte[] text = name.getBytes();
        System.arraycopy(text, 0, tag, 9, Math.min(22, text.length));
        tag[31] = (byte) own;
        return tag;
    }

    private void write(byte[] command, byte[] body) {
        int request = ++requests;
        deliver(() -> Air.server.notifyOnCharacteristicWriteRequest(device, request,
                Air.server.characteristic(BleGattProfile.dataCharUuid), false, true, 0, ByteUtils.concat(command, body)));
    }

    /** Calls the phone's server on the binder thread and waits for it to return, as a binder call does. */
    private static void deliver(Runnable call) {
        try {
            BINDER.submit(call).get();
        } catch (ExecutionException e) {
            // The app's callback failed: the test sees it, as a phone's user would see the crash.
            throw new IllegalStateException("the phone's GATT server callback failed", e.getCause());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean sameSession(byte[] plain) {
        return Arrays.equals(session, Arrays.copyOf(plain, 4));
    }

    /** The address the car sees the phone under. */
    private static byte[] phoneAddress() {
        return ByteUtils.fromHex(BluetoothAdapter.getDefaultAdapter().getAddress().replace(":", ""));
    }

    /** The code a phone advertises while pairing with the car of this Bluetooth code or card number. */
    private byte[] pairingCode() {
        int number = Integer.parseInt(code);
        int hash = (number % 769 * (number % 139) ^ 0xab53) % 257;
        return new byte[]{(byte) hash, (byte) (hash >> 8)};
    }

    /** The code a phone advertises to call this car: its address's even bytes xor'ed, then the odd ones. */
    private byte[] macCode() {
        byte[] m = ByteUtils.fromHex(mac.replace(":", ""));
        return new byte[]{(byte) (m[0] ^ m[2] ^ m[4]), (byte) (m[1] ^ m[3] ^ m[5])};
    }

    private static boolean is(byte[] value, byte[] command) {
        return value.length >= 2 && value[0] == command[0] && value[1] == command[1];
    }

    /** E(k, x) and D(k, y) below: the same cipher calls as the phone's SecureCarStorage. */
    private static byte[] encrypt(int[] k, byte[] x) {
        return CIPHER.encrypt(x, k, IV);
    }

    private static byte[] decrypt(int[] k, byte[] y) {
        return CIPHER.decrypt(y, k, IV);
    }

    private static int[] derive(int length) {
        byte[] ff = new byte[32];
        Arrays.fill(ff, (byte) 0xFF);
        return ByteUtils.toIntArray(CIPHER.decrypt(new byte[length], ByteUtils.toIntArray(ff), new int[]{-1, -1}));
    }

    private static int[] ints(byte[] bytes) {
        return ByteUtils.toIntArray(bytes);
    }

    private static byte[] random(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /** A radio round trip. */
    private static void idle() {
        Phone.idle(Duration.ofMillis(100));
    }

    /**
     * The air between phone and cars: the phone's GATT server as the cars reach it, and the phone's
     * advertisement as they see it.
     */
    public static final class Air {
        static Server server;
        /** The manufacturer data the phone advertises (company 0xFFAF), null while it does not. */
        public static byte[] advert;

        public static boolean serverOpen() {
            return server != null && !server.isClosed();
        }

        /** No phone, no car: every boot starts with an empty air (PhoneHost). */
        public static void reset() {
            server = null;
            advert = null;
            NEAR.clear();
        }
    }

    /** The phone's GATT server: records the one the app opens, and carries its indications to the cars. */
    @Implements(BluetoothGattServer.class)
    public static class Server extends ShadowBluetoothGattServer {

        @Override
        public void setGattServerCallback(BluetoothGattServerCallback callback) {
            super.setGattServerCallback(callback);
            Air.server = this;
        }

        BluetoothGattCharacteristic characteristic(UUID uuid) {
            return getService(BleGattProfile.serviceUuid).getCharacteristic(uuid);
        }

        @Implementation
        protected boolean notifyCharacteristicChanged(BluetoothDevice device, BluetoothGattCharacteristic characteristic,
                                                      boolean confirm) {
            Car car = NEAR.get(device.getAddress());
            byte[] value = characteristic.getValue().clone();
            if (car != null) {
                car.air.post(() -> car.hear(value));
            }
            return car != null;
        }
    }

    /** The phone's advertiser: what it advertises now, shown to the cars near it. */
    @Implements(BluetoothLeAdvertiser.class)
    public static class Advertiser extends ShadowBluetoothLeAdvertiser {

        @Override
        @Implementation
        protected void startAdvertising(AdvertiseSettings settings, AdvertiseData data, AdvertiseCallback callback) {
            super.startAdvertising(settings, data, callback);
            Air.advert = data.getManufacturerSpecificData().get(0xFFAF);
            for (Car car : new ArrayList<>(NEAR.values())) {
                car.seen(Air.advert);
            }
        }

        @Implementation
        protected void stopAdvertising(AdvertiseCallback callback) {
            Air.advert = null;
        }
    }
}
