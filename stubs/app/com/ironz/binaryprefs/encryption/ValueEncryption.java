package com.ironz.binaryprefs.encryption;

/**
 * Stand-in for binaryprefs' value encryption (the library is not served): encrypts the stored
 * bytes of a value and decrypts them when the value is read.
 */
public interface ValueEncryption {

    byte[] encrypt(byte[] value);

    byte[] decrypt(byte[] value);
}
