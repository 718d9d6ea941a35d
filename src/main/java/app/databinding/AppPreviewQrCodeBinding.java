/*
 * Wraps an inflated app_preview_qr_code root and keeps its refresh layout, camera preview, title
 * and help text as final fields. The inflate factory goes through DataBindingUtil.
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
 * Binding of layout/app_preview_qr_code, the app preview screen (AppPreviewQrCodeFragment): the
 * camera's preview that the scanner reads, the title, the help link and the loading spinner.
 */
public final class AppPreviewQrCodeBinding extends ViewsOnlyBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final PreviewView previewView;
    public final TextView tvTitle;
    public final TextView btnHelp;

    public AppPreviewQrCodeBinding(View root) {
        super(root);
        // The root itself is cast to SwipeRefreshLayout, so this constructor throws
        // ClassCastException for any root of another type.
        swipeRefresh = (SwipeRefreshLayout) root;
        // The ids are in snake_case, unlike most sibling layouts. A missing one leaves its field
        // null.
        previewView = root.findViewById(R.id.preview_view);
        tvTitle = root.findViewById(R.id.tv_title);
        btnHelp = root.findViewById(R.id.btn_help);
    }

    public static AppPreviewQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The binding returned is whichever one DataBindingUtil maps to app_preview_qr_code.
        return DataBindingUtil.inflate(inflater, R.layout.app_preview_qr_code, parent, attachToParent);
    }
}
