/*
 * Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (ML Kit is not served): a frame
 * handed to a detector, here a Bitmap.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {

    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        // Rotation is dropped; ML Kit turns the frame by it.
        return new InputImage(bitmap);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
