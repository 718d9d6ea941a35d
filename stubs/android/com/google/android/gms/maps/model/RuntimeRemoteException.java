package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' RuntimeRemoteException (Maps is not served). */
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(android.os.RemoteException cause) {
        super(cause);
    }
}
