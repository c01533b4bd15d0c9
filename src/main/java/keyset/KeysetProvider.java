/*
 * Builds the app's encrypted preferences store. Two Tink keysets are loaded from Android shared
 * preferences, or generated there first, and each is wrapped by its own Android Keystore master
 * key. Each keyset is then turned into a primitive. The deterministic AES-SIV primitive goes to
 * key encryption and the AES-GCM primitive to value encryption of a BinaryPreferences instance.
 */
package keyset;

import android.content.Context;

import crypto.AeadEncryption;
import crypto.DeterministicEncryption;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.aead.AeadFactory;
import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.daead.DeterministicAeadFactory;
import com.google.crypto.tink.daead.DeterministicAeadKeyTemplates;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.ironz.binaryprefs.BinaryPreferencesBuilder;
import com.ironz.binaryprefs.Preferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class KeysetProvider {


    /**
     * These are the shared-preferences file, entry and Keystore alias for the AES-GCM keyset; the
     * d-prefixed trio below does the same for the AES-SIV keyset.
     */
    private static String masterKeysetName = "master_keyset";
    private static String masterKeyPrefName = "master_key_preference";
    private static String masterKeyUri = "android-keystore://master_key";

    private static String dMasterKeysetName = "dmaster_keyset";
    private static String dMasterKeyPrefName = "dmaster_key_preference";
    private static String dMasterKeyUri = "android-keystore://dmaster_key";


    /**
     * Tink is registered first, because primitive lookups fail for key types with no registered
     * manager. Each call rereads both keysets and builds a new store, and AndroidKeysetManager
     * generates a keyset from its template only when the preference entry is absent.
     */
    public static Preferences create(Context context) throws IOException, GeneralSecurityException {
        TinkConfig.register();
        Aead masterKeysetHandle = AeadFactory.getPrimitive(new AndroidKeysetManager.Builder().
                withSharedPref(context, masterKeysetName, masterKeyPrefName).
                withKeyTemplate(AeadKeyTemplates.AES256_GCM).
                withMasterKeyUri(masterKeyUri).build().getKeysetHandle());


        // AES-SIV gives the same ciphertext for the same input, so an encrypted key can be found
        // again later. GCM output differs on every call, which suits values.
        DeterministicAead dMasterKeysetHandle = DeterministicAeadFactory.getPrimitive(new AndroidKeysetManager.Builder().
                withSharedPref(context, dMasterKeysetName, dMasterKeyPrefName).
                withKeyTemplate(DeterministicAeadKeyTemplates.AES256_SIV).
                withMasterKeyUri(dMasterKeyUri).build().getKeysetHandle());



        return new BinaryPreferencesBuilder(context).
                keyEncryption(new DeterministicEncryption(context, dMasterKeysetHandle)).
                valueEncryption(new AeadEncryption(context, masterKeysetHandle)).
                build();

    }


}
