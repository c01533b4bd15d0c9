/*
 * Decrypts data with an RSA private key held in the Android key store. Construction opens the
 * AndroidKeyStore. If no entry exists under KEY_ALIAS, it generates a key pair limited to
 * decryption with OAEP padding and SHA-256 or SHA-512 digests. decrypt then loads that private
 * key, runs the bytes through an OAEP SHA-256 cipher and returns the plaintext. Failures in setup
 * or decryption are reported to CrashReporter and the log instead of being thrown.
 */
package app.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import app.util.CrashReporter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class RsaCipher {

    private static final String KEY_ALIAS = "ru.dranovik.tag.crypto.key_alias";

    private KeyStore keyStore;
    private Context context;

    public RsaCipher(Context context) {
        this.context = context;
        initKeyStore();
    }

    /**
     * load(null) opens the AndroidKeyStore, which takes no stream or password. On any caught
     * exception the key-pair check is skipped and only the error is recorded.
     */
    private void initKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            ensureKeyPair();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            CrashReporter.recordNonFatal(e);
            logging.Logger2.error(e);
        }
    }

    private void ensureKeyPair() {
        boolean containsAlias;
        try {
            // Generation runs only when the alias is absent, so the same key pair is reused by
            // later instances and data encrypted to its public key stays decryptable.
            containsAlias = keyStore.containsAlias(KEY_ALIAS);
            if (!containsAlias) {
                KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                kpg.initialize(buildKeySpec(context));
                kpg.generateKeyPair();
            }
        } catch (Exception e) {
            CrashReporter.recordNonFatal(e);
            logging.Logger2.error(e);
        }
    }

    private static AlgorithmParameterSpec buildKeySpec(Context ctx) {
        return new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_DECRYPT)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .build();
    }

    public byte[] decrypt(byte[] encrypted) {
        try {
            PrivateKey key = (PrivateKey) keyStore.getKey(KEY_ALIAS, null);
            Cipher cipher = createCipher();
            // createCipher's OAEP SHA-256 transformation matches the padding and one of the
            // digests the key was created for.
            cipher.init(Cipher.DECRYPT_MODE, key);
            CipherInputStream inputStream = new CipherInputStream(new ByteArrayInputStream(encrypted), cipher);
            ByteArrayOutputStream values = new ByteArrayOutputStream();
            int d;
            // The stream yields plaintext one byte at a time; read returns -1 once the input and
            // the cipher's final block are used up.
            while ((d = inputStream.read()) != -1) {
                values.write(d);
            }
            values.close();
            return values.toByteArray();
        } catch (GeneralSecurityException | IOException e) {
            CrashReporter.recordNonFatal(e);
            logging.Logger2.error(e);
            // An empty array, not null, tells the caller that decryption failed.
            return new byte[0];
        }
    }

    private Cipher createCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance("RSA/ECB/OAEPwithSHA-256andMGF1Padding");
    }
}
