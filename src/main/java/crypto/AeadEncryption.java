package crypto;

import android.content.Context;

import com.google.crypto.tink.Aead;
import com.ironz.binaryprefs.encryption.ValueEncryption;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * Encrypts the values of the prefs store with Tink's AEAD, so stored values are neither readable
 * nor changeable unnoticed. Each encryption of the same value gives different bytes.
 */
public class AeadEncryption implements ValueEncryption {

    private final Aead aead;
    private final byte[] associatedData;

    public AeadEncryption(Context context, Aead aead) {
        this.aead = aead;
        // Binds every value to this app: a value copied from another app's store fails to decrypt.
        this.associatedData = context.getPackageName().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte[] encrypt(byte[] value) {
        try {
            return aead.encrypt(value, associatedData);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] decrypt(byte[] value) {
        try {
            return aead.decrypt(value, associatedData);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
