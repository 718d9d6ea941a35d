/*
 * Concrete binding for the map screen. One constructor takes the views; the other finds each one
 * by id under root and hands them to MapLocationBinding. It then clears the root tag, stores the
 * binding on the root and schedules a bind. With no data values, executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class MapLocationSheetBinding extends MapLocationBinding {
  // view ids mapped to their slot in the bindings array
  public static final SparseIntArray sViewsWithIds;
  
  // bits of the bindings that still have to be applied
  public long dirtyFlags;
  
  public MapLocationSheetBinding(Object paramObject, View paramView, FrameLayout paramFrameLayout, ElmerioIcons paramElmerioIcons1, ElmerioIcons paramElmerioIcons2, MapView paramMapView, ConstraintLayout paramConstraintLayout, ElmerioButtonView paramElmerioButtonView, ElmerioTextView paramElmerioTextView1, ElmerioTextView paramElmerioTextView2) {
    super(paramObject, paramView, paramFrameLayout, paramElmerioIcons1, paramElmerioIcons2, paramMapView, paramConstraintLayout, paramElmerioButtonView, paramElmerioTextView1, paramElmerioTextView2);
  }

  /** Binds layout/map_location (the map screen), its views looked up under their names. */
  public MapLocationSheetBinding(View root) {
    // The casts fix each lookup's type, and the argument order matches the base constructor; a
    // missing id passes null into that field.
    this(null, root, (FrameLayout) root.findViewById(R.id.mapContainer), (ElmerioIcons) root.findViewById(R.id.firstIconButton),
        (ElmerioIcons) root.findViewById(R.id.secondIconButton), (MapView) root.findViewById(R.id.mapView),
        (ConstraintLayout) root.findViewById(R.id.rootConstraintLayout), (ElmerioButtonView) root.findViewById(R.id.mainActionButton),
        (ElmerioTextView) root.findViewById(R.id.subtitleTextView), (ElmerioTextView) root.findViewById(R.id.titleTextView));
    // setRootTag, after the tag is cleared, marks this object as the root's binding. invalidateAll
    // goes last: it sets the flags to 1 and requests the first pass.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    // Clears the field under the same lock that invalidateAll and hasPendingBindings use.
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  static {
    // Ten ids take slots 1 to 10, some written as literal ids; the table is shared by all
    // instances.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.view_7f0a0742, 1);
    sViewsWithIds.put(2131363648, 2);
    sViewsWithIds.put(2131362741, 3);
    sViewsWithIds.put(2131363951, 4);
    sViewsWithIds.put(R.id.view4, 5);
    sViewsWithIds.put(R.id.view5, 6);
    sViewsWithIds.put(R.id.view_7f0a0131, 7);
    sViewsWithIds.put(R.id.view_7f0a046e, 8);
    sViewsWithIds.put(2131362613, 9);
    sViewsWithIds.put(2131363727, 10);
  }
}
