package com.ironz.binaryprefs.encryption;

/**
 * Stand-in for binaryprefs' key encryption (the library is not served): turns a preference key
 * into the name it is stored under, and back. The same key must always give the same name, so
 * that a stored value can be found again.
 */
public interface KeyEncryption {

    String encrypt(String key);

    String decrypt(String name);
}
