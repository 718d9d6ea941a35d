package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.gms.maps.MapView;

/** The binding of layout/map_location (the map screen's views); it binds no variables. */
public final class MapLocationBindingImpl extends MapLocationBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mapContainer, 1);
        sViewsWithIds.put(R.id.firstIconButton, 2);
        sViewsWithIds.put(R.id.secondIconButton, 3);
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.rootConstraintLayout, 5);
        sViewsWithIds.put(R.id.mainActionButton, 6);
        sViewsWithIds.put(R.id.subtitleTextView, 7);
        sViewsWithIds.put(R.id.titleTextView, 8);
    }

    public MapLocationBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds));
    }

    private MapLocationBindingImpl(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[1], (ElmerioIcons) bindings[2], (ElmerioIcons) bindings[3],
                (MapView) bindings[4], (ConstraintLayout) bindings[5], (ElmerioButtonView) bindings[6],
                (ElmerioTextView) bindings[7], (ElmerioTextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
