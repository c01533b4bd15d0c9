package com.ironz.binaryprefs;

import android.content.Context;

import com.ironz.binaryprefs.encryption.KeyEncryption;
import com.ironz.binaryprefs.encryption.ValueEncryption;

import java.io.File;

/**
 * Stand-in for binaryprefs' builder (the library is not served): builds the one file-backed
 * Preferences of the app, in the app's files dir, with the given key and value encryption.
 */
public final class BinaryPreferencesBuilder {

    private final Context context;
    private KeyEncryption keyEncryption;
    private ValueEncryption valueEncryption;

    public BinaryPreferencesBuilder(Context context) {
        this.context = context;
    }

    public BinaryPreferencesBuilder keyEncryption(KeyEncryption keyEncryption) {
        this.keyEncryption = keyEncryption;
        return this;
    }

    public BinaryPreferencesBuilder valueEncryption(ValueEncryption valueEncryption) {
        this.valueEncryption = valueEncryption;
        return this;
    }

    public Preferences build() {
        File dir = new File(context.getFilesDir(), "preferences/default");
        return new Preferences(dir, keyEncryption, valueEncryption);
    }
}
