package com.ironz.binaryprefs.exception;

/**
 * Stand-in for binaryprefs' exception handler (the library is not served): receives the failure
 * of a background store task whose caller asked not to have it thrown.
 */
public interface ExceptionHandler {

    void handle(Exception e);
}
