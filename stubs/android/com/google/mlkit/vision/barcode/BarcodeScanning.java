/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit is not served):
 * gives the app a BarcodeScanner.
 */
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
