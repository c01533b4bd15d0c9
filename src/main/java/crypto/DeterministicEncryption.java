package crypto;

import android.content.Context;
import android.util.Base64;

import com.google.crypto.tink.DeterministicAead;
import com.ironz.binaryprefs.encryption.KeyEncryption;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * Encrypts the keys of the prefs store with Tink's deterministic AEAD: the same key always gives
 * the same name, so a value is found again without the key being readable. Names are URL-safe
 * Base64, fit for file names.
 */
public class DeterministicEncryption implements KeyEncryption {

    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private final DeterministicAead daead;
    private final byte[] associatedData;

    public DeterministicEncryption(Context context, DeterministicAead daead) {
        this.daead = daead;
        // The same binding to this app as the values get in AeadEncryption.
        this.associatedData = context.getPackageName().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String encrypt(String key) {
        try {
            byte[] name = daead.encryptDeterministically(key.getBytes(StandardCharsets.UTF_8), associatedData);
            return Base64.encodeToString(name, FLAGS);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String decrypt(String name) {
        try {
            byte[] key = daead.decryptDeterministically(Base64.decode(name, FLAGS), associatedData);
            return new String(key, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
