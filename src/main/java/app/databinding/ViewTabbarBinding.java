/*
 * Gives the bottom tab bar's indicator row as a plain view binding, outside data binding's rebind
 * cycle. It holds the LinearLayout root and five numbered backgrounds, each with its container
 * frame, looked up once. Slot n is reached through bgN and bgNContainer; there is no array, so
 * adding a slot needs a field, a lookup and the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;

/** View binding of layout/view_tabbar, the bottom tabs' indicator row. */
public final class ViewTabbarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout itemsList;
    public final View bg0;
    public final View bg1;
    public final View bg2;
    public final View bg3;
    public final View bg4;
    public final FrameLayout bg0Container;
    public final FrameLayout bg1Container;
    public final FrameLayout bg2Container;
    public final FrameLayout bg3Container;
    public final FrameLayout bg4Container;

    private ViewTabbarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // itemsList and rootView are the same LinearLayout, so views added through itemsList
        // become children of the root.
        this.itemsList = rootView;
        this.bg0 = rootView.findViewById(R.id.bg0);
        this.bg1 = rootView.findViewById(R.id.bg1);
        this.bg2 = rootView.findViewById(R.id.bg2);
        this.bg3 = rootView.findViewById(R.id.bg3);
        this.bg4 = rootView.findViewById(R.id.bg4);
        this.bg0Container = rootView.findViewById(R.id.bg0Container);
        this.bg1Container = rootView.findViewById(R.id.bg1Container);
        this.bg2Container = rootView.findViewById(R.id.bg2Container);
        this.bg3Container = rootView.findViewById(R.id.bg3Container);
        this.bg4Container = rootView.findViewById(R.id.bg4Container);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static ViewTabbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies the root's layout params before any add. attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.view_tabbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated view_tabbar. */
    public static ViewTabbarBinding bind(View rootView) {
        // A root that isn't a LinearLayout throws ClassCastException; an id missing from the
        // layout leaves its field null.
        return new ViewTabbarBinding((LinearLayout) rootView);
    }
}
