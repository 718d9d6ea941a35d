/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (ML Kit is not served): a
 * code read from a frame, with its text.
 */
package com.google.mlkit.vision.barcode.common;

public class Barcode {

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
