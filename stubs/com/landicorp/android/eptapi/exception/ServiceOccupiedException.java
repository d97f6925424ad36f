package com.landicorp.android.eptapi.exception;

/** Stand-in for the Landi device API exception (missing from the sources): another app holds the device service. */
public class ServiceOccupiedException extends Exception {
}
