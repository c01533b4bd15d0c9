package keyset;

import android.content.Context;

import crypto.AeadEncryption;
import crypto.DeterministicEncryption;

import e2.f_2;

import f2.c_2;
import f2.d_2;

import java.io.IOException;
import java.security.GeneralSecurityException;

import k3.b_2;
import k3.e_2;

/**
 * Two independent keysets are built here; each has its own storage name, preference name and
 * keystore key URI.
 */
public class KeysetProvider {


    private static String masterKeysetName = "master_keyset";
    private static String masterKeyPrefName = "master_key_preference";
    private static String masterKeyUri = "android-keystore://master_key";

    private static String dMasterKeysetName = "dmaster_keyset";
    private static String dMasterKeyPrefName = "dmaster_key_preference";
    private static String dMasterKeyUri = "android-keystore://dmaster_key";


    public static e_2 create(Context context) throws IOException, GeneralSecurityException {
        g2.a_2.a();
        e2.a_2 masterKeysetHandle = c_2.b(new j2.a_2.b_2().
                i(context, masterKeysetName, masterKeyPrefName).
                g(d_2.b).
                h(masterKeyUri).f().a());


        // Kept separate from the master keyset, so the deterministic scheme never shares key
        // material with AEAD.
        f_2 dMasterKeysetHandle = h2.d_2.b(new j2.a_2.b_2().
                i(context, dMasterKeysetName, dMasterKeyPrefName).
                g(h2.e_2.a).
                h(dMasterKeyUri).f().a());



        // The deterministic scheme takes the dmaster handle and AEAD takes the master handle.
        return new b_2(context).
                c(new DeterministicEncryption(context, dMasterKeysetHandle)).
                d(new AeadEncryption(context, masterKeysetHandle)).
                a();

    }


}
