package com.ironz.binaryprefs.exception;

/**
 * Stand-in for binaryprefs' FileOperationException (the library is not served): the unchecked
 * error a store's file read, write or background task ends in, with that failure as its cause.
 */
public final class FileOperationException extends RuntimeException {

    public FileOperationException(Throwable cause) {
        super(cause);
    }
}
