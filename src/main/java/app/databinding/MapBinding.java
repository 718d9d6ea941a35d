/*
 * Abstract binding base for the add_address_map layout, holding an action button, the root layout
 * and a MapView, each fixed once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioButtonView;

public abstract class MapBinding extends ViewDataBinding {

    public static final int bindingVersion;
    public final ElmerioButtonView actionButton;
    public final ConstraintLayout rootLayout;
    public final MapView mapView;

    static {
        bindingVersion = 0;
    }

    public MapBinding(Object _bindingComponent, View _root, ElmerioButtonView actionButton,ConstraintLayout rootLayout,MapView mapView) {
        super(_root, 0, _bindingComponent);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.mapView = mapView;
    }


    /** Inflates layout/add_address_map, the map screen that adds or edits an address (AddNewAddressFragment). */
    public static MapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout parameters and the caller
        // adds the root itself. The result is cast to MapBinding, so a layout bound to another
        // type throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.elmerio.R.layout.add_address_map, parent, attachToParent);
    }
}
