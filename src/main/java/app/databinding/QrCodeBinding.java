/*
 * Wraps the QR screen's inflated root. The root itself is the refresh layout, and the camera
 * preview, the title, the hint and the two buttons are found by id inside it, once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.R;

/**
 * Binding of layout/qr_code, the QR code screen (QrCodeFragment): the camera's preview that the
 * scanner reads, its title and hint, the flash and close buttons, and the loading spinner.
 */
public final class QrCodeBinding extends ViewsOnlyBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final PreviewView scannerView;
    public final TextView tvTitle;
    public final TextView tvDescription;
    /**
     * Both buttons are plain TextViews; this binding attaches no listeners to them.
     */
    public final TextView btnOpenFlash;
    public final TextView btnCloseQrCode;

    public QrCodeBinding(View root) {
        super(root);
        // Casts the root instead of looking it up, so the layout's root must be a
        // SwipeRefreshLayout or construction throws ClassCastException.
        swipeRefreshLayout = (SwipeRefreshLayout) root;
        scannerView = root.findViewById(R.id.scanner_view);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDescription = root.findViewById(R.id.tv_description);
        btnOpenFlash = root.findViewById(R.id.btn_open_flash);
        btnCloseQrCode = root.findViewById(R.id.btn_close_qr_code);
    }

    public static QrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.qr_code, parent, attachToParent);
    }
}
