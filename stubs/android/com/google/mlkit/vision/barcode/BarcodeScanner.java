/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner (ML Kit is not served): it
 * hands the frame's pixels to ZXing's decoder (com.google.zxing:core, served), so the codes it
 * answers are really read from the frame. A frame with no readable code gives an empty list.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import java.util.ArrayList;
import java.util.List;

public class BarcodeScanner {

    /**
     * Decodes on the caller's thread; ML Kit works in the background.
     */
    public Task<List<Barcode>> process(InputImage image) {
        List<Barcode> codes = new ArrayList<>();
        Bitmap frame = image.getBitmapInternal();
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            // One code per frame at most; ML Kit lists every code found.
            codes.add(new Barcode(new MultiFormatReader().decode(bitmap).getText()));
        } catch (NotFoundException none) {
            // no code in this frame
        }
        return Tasks.forResult(codes);
    }

    public void close() {
    }
}
