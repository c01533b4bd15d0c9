/*
 * Exercises the car storage resolved from the "app scope" scope on a phone whose keystore is
 * present. It checks that pairing data outlives Phone.restart and that no file under the data
 * directory holds the stored values or key names in readable form. It also covers the removal
 * lifecycle, in which a car is marked, still counted by hasCars, then deleted, and the refusal of
 * a profile for an unknown car. The last test round-trips a car key through encrypt and decrypt
 * with the master key and IV. storage() resolves afresh on each call, so after a restart a new
 * instance reads back what the old one wrote.
 */
package app.storage;

import android.app.Application;

import app.bluetooth.server.InfoPacket;
import app.util.ByteUtils;
import crypto.CfbBlockCipher;
import host.Phone;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import toothpick.Toothpick;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The cars as the app keeps them: the storage every screen and the GATT server are handed by the
 * app's scope, on a phone whose keystore is there, across restarts of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class CarStorageTest {

    private static final String MAC = "C4:7F:51:0A:1B:2C";
    private static final String OTHER = "C4:7F:51:0A:1B:99";
    /**
     * Eight ints, 32 bytes once converted; -1 and Integer.MIN_VALUE are included so sign bits must
     * survive storing and reading back.
     */
    private static final int[] KEY = {0x01020304, -1, Integer.MIN_VALUE, 0x7A6B5C4D, 5, 6, 7, 0x0F0E0D0C};

    /** What the app's start made, as the screens get it injected. */
    private static DelegatingCarStorage storage() {
        return Toothpick.openScope("app scope").getInstance(DelegatingCarStorage.class);
    }

    /** Paired as GattServerController does it, named as AuthFragment does. */
    private static void pair(CarStorage storage, String mac) {
        // A clone is passed so that whatever the store does with its array, KEY stays intact as
        // the reference the assertions compare against.
        storage.putSecretKey(mac, KEY.clone());
        storage.putBtCode(mac, "471195");
        storage.addCar(mac);
        storage.putName(mac, "Family wagon");
    }

    @Test
    public void storedCarSurvivesRestartAndIsNotPlainText() throws Exception {
        Phone.ready();
        DelegatingCarStorage before = storage();
        pair(before, MAC);
        before.putProfile(MAC, new InfoPacket("Kestrel", "SN123456", "1.2", "3.4", "5.6"));

        Application app = Phone.restart();
        CarStorage storage = storage();
        // A different instance after the restart shows every value below was read back from
        // storage.
        assertNotSame(before, storage);
        assertEquals("Family wagon", storage.getName(MAC));
        assertEquals("471195", storage.getBtCode(MAC));
        assertArrayEquals(KEY, storage.getSecretKey(MAC));
        InfoPacket profile = storage.getProfile(MAC);
        assertEquals("SN123456", profile.getSerialNumber());
        assertEquals("Kestrel 1.2 3.4 5.6", profile.getModel() + " " + profile.getGmpoVersion() + " "
                + profile.getCdVersion() + " " + profile.getBtVersion());
        assertTrue(storage.isAvailable());

        // Collects every regular file under the data directory; the next line requires at least
        // one under the files directory, so the scan cannot pass by finding nothing.
        List<Path> files = Files.walk(app.getDataDir().toPath()).filter(Files::isRegularFile).collect(Collectors.toList());
        assertTrue(files.stream().anyMatch(f -> f.startsWith(app.getFilesDir().toPath())));
        for (Path file : files) {
            // ISO-8859-1 maps each byte to exactly one char, so any ASCII text stored unencoded
            // shows up as a substring even inside binary content.
            String content = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
            for (String plain : new String[]{"Family wagon", "471195", MAC, "SN123456", "pref_cars", "secretKey"}) {
                // The file name is prepended so a file named after a value or key name fails too.
                assertFalse(file + " holds " + plain, (file.getFileName() + content).contains(plain));
            }
        }
    }

    /** The user removes a car: it is kept, marked, until the car is told; then it is deleted. */
    @Test
    public void removedCarIsKeptUntilDeleted() throws Exception {
        Phone.ready();
        pair(storage(), MAC);
        pair(storage(), OTHER);
        storage().markRemoved(MAC);

        Phone.restart();
        CarStorage storage = storage();
        assertTrue(storage.containsCar(MAC));
        assertTrue(storage.isRemoved(MAC));
        assertTrue(storage.hasRemovedCars());
        assertFalse(storage.isRemoved(OTHER));

        // Deleting the only marked car makes hasRemovedCars false at once, before any restart.
        storage.deleteCar(MAC);
        assertFalse(storage.containsCar(MAC));
        assertFalse(storage.hasRemovedCars());

        Phone.restart();
        storage = storage();
        assertFalse(storage.containsCar(MAC));
        // Only the second car remains, and deleting the first left its key unchanged.
        assertEquals(1, storage.getCars().size());
        assertArrayEquals(KEY, storage.getSecretKey(OTHER));
    }

    /** Screens route by isAvailable; the service keeps running by hasCars, so a removed car can be told. */
    @Test
    public void removedCarsCountForHasCarsButNotForIsAvailable() {
        Phone.ready();
        CarStorage storage = storage();
        assertFalse(storage.hasCars());
        assertFalse(storage.isAvailable());

        pair(storage, MAC);
        assertTrue(storage.hasCars());
        assertTrue(storage.isAvailable());

        // With its only car marked, the store still reports hasCars but is no longer available.
        storage.markRemoved(MAC);
        assertTrue(storage.hasCars());
        assertFalse(storage.isAvailable());

        // Pairing the same address again clears the mark, so the store is available and has no
        // removed cars.
        pair(storage, MAC);
        assertTrue(storage.isAvailable());
        assertFalse(storage.hasRemovedCars());
    }

    @Test
    public void profileOfUnknownCarIsNotKept() {
        Phone.ready();
        CarStorage storage = storage();
        // No pair() came first, so the profile is dropped instead of creating an entry.
        storage.putProfile(MAC, new InfoPacket("Kestrel", "SN123456", "1.2", "3.4", "5.6"));
        assertFalse(storage.containsCar(MAC));
        assertNull(storage.getProfile(MAC));
        assertFalse(storage.hasCars());
    }

    /** The car's key as pairing takes it: sent under the master key, decoded, stored as ints. */
    @Test
    public void carKeyRoundTripsThroughMasterKeyAndStore() {
        Phone.ready();
        CarStorage storage = storage();
        byte[] key = ByteUtils.intsToBytes(KEY);
        byte[] sent = storage.encrypt(key, storage.getMasterKey(), storage.getIvKey());
        // The encrypted key must differ from the plain bytes, or the next round trip would prove
        // nothing.
        assertFalse(java.util.Arrays.equals(key, sent));

        byte[] received = storage.decrypt(sent, storage.getMasterKey(), storage.getIvKey());
        assertArrayEquals(key, received);
        int[] ints = new int[8];
        // Converts the decrypted bytes into the eight ints putSecretKey takes; comparing as bytes
        // afterwards checks that conversion and storage keep every byte.
        CfbBlockCipher.bytesToInts(ints, received, 32);
        storage.putSecretKey(MAC, ints);
        assertArrayEquals(key, ByteUtils.intsToBytes(storage.getSecretKey(MAC)));
    }
}
