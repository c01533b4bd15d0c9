package keys;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Keeps the phone's own tag id: the 6-byte Bluetooth address under which a car lists this phone
 * among its tags, sent to remove the phone from a car that was removed in the app. It is taken
 * once and kept in SharedPreferences, so it stays the same across restarts.
 */
public class OwnTagIdStore {

    private static final String PREFS_NAME = "keys";
    private static final String OWN_TAG_ID = "own_tag_id";
    // What Android 6 and later report instead of the adapter's real address.
    private static final String HIDDEN_ADDRESS = "02:00:00:00:00:00";

    private final Context context;

    public OwnTagIdStore(Context context) {
        this.context = context;
    }

    public synchronized byte[] getOwnTagId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String stored = prefs.getString(OWN_TAG_ID, null);
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] id = readAddress();
        prefs.edit().putString(OWN_TAG_ID, Base64.encodeToString(id, Base64.NO_WRAP)).apply();
        return id;
    }

    /**
     * The adapter's address, or random bytes where it is hidden or unknown.
     */
    private byte[] readAddress() {
        byte[] id = new byte[6];
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        String address = adapter != null ? adapter.getAddress() : null;
        if (BluetoothAdapter.checkBluetoothAddress(address) && !HIDDEN_ADDRESS.equals(address)) {
            String[] parts = address.split(":");
            for (int i = 0; i < id.length; i++) {
                id[i] = (byte) Integer.parseInt(parts[i], 16);
            }
        } else {
            new SecureRandom().nextBytes(id);
        }
        return id;
    }
}
