/*
 * Declares the views of a map card and inflates the card layout. The constructor only stores each
 * view in its final field, and there is no data field or refresh logic at this level.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public abstract class MapCardBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The two ElmerioTextWithIconView arguments and the two ElmerioTextView arguments share types,
     * so swapping them compiles but binds the wrong views.
     */
    public MapCardBinding(Object object, View rootView, CardView cardContainer, MapView mapView, ElmerioTextWithIconView titleIcon, ElmerioTextView titleText, ElmerioTextView subtitleText, ElmerioTextWithIconView actionLabel) {
        super(rootView, 0, object);

        this.cardContainer = cardContainer;
        this.mapView = mapView;
        this.titleIcon = titleIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionLabel = actionLabel;
    }

    public final CardView cardContainer;

    public final ElmerioTextWithIconView actionLabel;

    public final MapView mapView;

    public final ElmerioTextWithIconView titleIcon;

    public final ElmerioTextView titleText;

    public final ElmerioTextView subtitleText;

    /** A place option's row (layout/card_map, bound by CardMapBindingImpl). */
    public static MapCardBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false. The root's layout parameters from the
        // XML therefore have no parent to resolve against, and the caller must add the returned
        // root to a parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.card_map, null, false);
    }
}
