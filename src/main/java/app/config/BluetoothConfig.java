package app.config;

/**
 * The tag's equipment configuration, carried in every advertisement between the flags byte and
 * the code (BleAdvertiser). Legacy advertising leaves about 20 bytes for it.
 */
public class BluetoothConfig {

    // Tag type 6 (a phone, as the car lists it among its tags) and app id 1 (this app), the values
    // TagListFragment keeps phones by.
    private static final byte[] ADVERTISING_PAYLOAD = {0x06, 0x01};

    public byte[] getAdvertisingPayload() {
        return ADVERTISING_PAYLOAD.clone();
    }
}
