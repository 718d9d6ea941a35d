/*
 * Binds the store shell once at construction: each view is found by id under the root, and the two
 * stubs are wrapped in proxies so they can be reached both before and after they inflate. The
 * class tracks only a pending-binding flag, and executeBindings sets no view, so invalidateAll
 * merely schedules an empty pass. Nothing is bound to variables, which is why the superclass is
 * given zero observable fields and no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;

import com.elmerio.R;
import com.elmerio.features.ralbeZaFragment.views.CustomBackgroundBottomTabsView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of layout/fragment_host_store, the bottom-tab store (RalbeZaFragment): the app bar and
 * toolbar, the tabs' container, the bottom tabs, and the ads and maintenance stubs.
 */
public final class FragmentHostStoreBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout appBar;
    public final FrameLayout toolbarLayout;
    public final Toolbar toolbar;
    public final ConstraintLayout toolbarContainer;
    public final TextView logoAppBar;
    public final TextView toolbarTitle;
    public final TextView tvTile;
    public final ElmerioIcons icon;
    public final ElmerioIcons secondaryIcon;
    public final ElmerioIcons icons;
    public final View toolbarDivider;
    public final FrameLayout contentLayout;
    public final FragmentContainerView navHostContainer;
    public final ViewStubProxy adsStub;
    public final FrameLayout bottomNavLayout;
    public final CustomBackgroundBottomTabsView bottomTabsBackground;
    public final BottomNavigationView bottomNavigationView;
    public final ViewStubProxy maintenanceViewStub;

    /**
     * Starts at -1, with all bits set, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentHostStoreBinding(View root) {
        super(root, 0, null);
        // Throws ClassCastException if fragment_host_store's root is not a LinearLayout.
        rootLayout = (LinearLayout) root;
        appBar = root.findViewById(R.id.appBar);
        toolbarLayout = root.findViewById(R.id.toolbarLayout);
        toolbar = root.findViewById(R.id.toolbar);
        toolbarContainer = root.findViewById(R.id.toolbarContainer);
        logoAppBar = root.findViewById(R.id.logoAppBar);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        tvTile = root.findViewById(R.id.tvTile);
        icon = root.findViewById(R.id.icon);
        secondaryIcon = root.findViewById(R.id.secondaryIcon);
        icons = root.findViewById(R.id.icons);
        toolbarDivider = root.findViewById(R.id.toolbarDivider);
        contentLayout = root.findViewById(R.id.contentLayout);
        navHostContainer = root.findViewById(R.id.nav_host_container);
        // ViewStubProxy holds the stub until something inflates it, and afterwards it exposes the
        // inflated view instead.
        adsStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.adsStub));
        // Links the proxy to this binding, so the layout inflated from the stub gets a binding of
        // its own, created with this binding's component.
        adsStub.setContainingBinding(this);
        bottomNavLayout = root.findViewById(R.id.bottomNavLayout);
        bottomTabsBackground = root.findViewById(R.id.bottomTabsBackground);
        bottomNavigationView = root.findViewById(R.id.bottomNavigationView);
        // Follows the same pattern as adsStub; the two stubs inflate independently, so one can be
        // shown while the other is still a stub.
        maintenanceViewStub = new ViewStubProxy((ViewStub) root.findViewById(R.id.maintenanceViewStub));
        maintenanceViewStub.setContainingBinding(this);
        // Clears the root's tag before setRootTag stores this binding on it, which lets
        // DataBindingUtil.getBinding(root) find the binding later.
        root.setTag(null);
        setRootTag(root);
        // Runs last so that the scheduled pass sees every field assigned.
        invalidateAll();
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static FragmentHostStoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_host_store, parent,
                attachToParent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
