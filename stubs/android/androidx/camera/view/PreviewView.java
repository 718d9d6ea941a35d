/*
 * Stand-in for CameraX's androidx.camera.view.PreviewView (camera-view is not served, and this
 * host has no camera): the view that shows what the camera sees. The device's camera is the
 * picture in LENS, which a run or test sets (what is held in front of the camera); getBitmap()
 * hands the scanner that picture as the current frame, as the real view hands its preview.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    /** What the camera sees now; null while nothing is in front of it. */
    public static volatile Bitmap LENS;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The current frame of the preview, or null when the camera shows nothing. */
    public Bitmap getBitmap() {
        // All instances share LENS; CameraX builds a fresh bitmap from this view's own preview.
        return LENS;
    }
}
