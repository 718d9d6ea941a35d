/*
 * Abstract binding for layout/map_location. It keeps the map screen's eight views as final fields,
 * from the map container and MapView to the title texts and three buttons. inflate lets
 * DataBindingUtil build the concrete subclass for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

public abstract class MapLocationBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;
  
  public final ConstraintLayout rootConstraintLayout;
  
  public final FrameLayout mapContainer;
  
  public final ElmerioButtonView mainActionButton;
  
  public final ElmerioIcons secondIconButton;
  
  public final ElmerioIcons firstIconButton;
  
  public final ElmerioTextView subtitleTextView;
  
  public final MapView mapView;
  
  public final ElmerioTextView titleTextView;
  
  static {
    DEFAULT_FLAG = 0;
  }
  
  /**
   * Parameters come in a different order from the fields: container, first icon, second icon, map,
   * root, action button, subtitle, title. A subclass must pass its views in this order, or they
   * land in the wrong fields.
   */
  public MapLocationBinding(Object paramObject, View paramView, FrameLayout paramFrameLayout, ElmerioIcons paramElmerioIcons1, ElmerioIcons paramElmerioIcons2, MapView paramMapView, ConstraintLayout paramConstraintLayout, ElmerioButtonView paramElmerioButtonView, ElmerioTextView paramElmerioTextView1, ElmerioTextView paramElmerioTextView2) {
    super(paramView, 0, paramObject);
    this.mapContainer = paramFrameLayout;
    this.firstIconButton = paramElmerioIcons1;
    this.secondIconButton = paramElmerioIcons2;
    this.mapView = paramMapView;
    this.rootConstraintLayout = paramConstraintLayout;
    this.mainActionButton = paramElmerioButtonView;
    this.subtitleTextView = paramElmerioTextView1;
    this.titleTextView = paramElmerioTextView2;
  }

  /**
   * The result is attached to root only when attachToRoot is true.
   */
  public static MapLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.map_location, root, attachToRoot);
  }
}
