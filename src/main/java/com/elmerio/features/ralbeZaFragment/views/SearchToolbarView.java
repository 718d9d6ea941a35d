/*
 * A frame layout that wraps the store search header. It inflates StoreSearchBinding into itself
 * and stores each callback the host sets. The click listeners are registered once in the
 * constructor and read the fields when they fire, so a callback can be set or replaced at any
 * time, and a click before one is set does nothing. The location title and its visibility pass
 * straight through to the title view, so neither is stored here.
 */
package com.elmerio.features.ralbeZaFragment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding.AbstractSearchToolbarBinding;
import app.databinding.StoreSearchBinding;
import com.elmerio.models.AdModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The home page's search toolbar: the store location's title (a tap opens the branches), the
 * category tabs of the assistant bar (binding.categoriesSearchView), and the callbacks the home
 * page hands it for search, QR code, notifications and ads. The location title is read as a
 * String that is never null and may be set to null (shown empty), as the home page uses it.
 */
public class SearchToolbarView extends FrameLayout {
    /**
     * The field is typed as the abstract binding while holding a StoreSearchBinding; getBinding
     * exposes this same instance.
     */
    private final AbstractSearchToolbarBinding binding;
    private Function1<? super AdModel, Unit> onAdClick;
    private Function0<Unit> searchClick;
    private Function0<Unit> onQrCodeClicked;
    private Function0<Unit> onBtnNotificationClick;
    private Function0<Unit> onDisplayBranchesClick;
    private Function0<Unit> onCartClick;

    public SearchToolbarView(Context context) {
        // Delegates with null attributes so that both constructors share one setup.
        this(context, null);
    }

    public SearchToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated layout to this view directly.
        binding = StoreSearchBinding.inflate(LayoutInflater.from(context), this, true);
        binding.titleWithIcon.setOnClickListener(v -> {
            if (onDisplayBranchesClick != null) onDisplayBranchesClick.invoke();
        });
        binding.cartIcon.setOnClickListener(v -> {
            if (onCartClick != null) onCartClick.invoke();
        });
        // The search field only takes taps here: they open the search screen.
        binding.searchView.bindListeners(() -> {
            // Argument order matters: the first lambda is the QR button and the second is the
            // search tap. Each returns Unit.INSTANCE because Kotlin function types called from
            // Java must yield a Unit result.
            if (onQrCodeClicked != null) onQrCodeClicked.invoke();
            return Unit.INSTANCE;
        }, () -> {
            if (searchClick != null) searchClick.invoke();
            return Unit.INSTANCE;
        });
    }

    /**
     * Callers use this to reach inner views such as categoriesSearchView directly.
     */
    public AbstractSearchToolbarBinding getBinding() {
        return binding;
    }

    /** An ad of the toolbar tapped; the ads view (AppAdsView) is still in pending/. */
    public Function1<? super AdModel, Unit> getOnAdClick() {
        return onAdClick;
    }

    public void setOnAdClick(Function1<? super AdModel, Unit> onAdClick) {
        this.onAdClick = onAdClick;
    }

    /** The search field tapped (its QR code button calls onQrCodeClicked). */
    public Function0<Unit> getSearchClick() {
        return searchClick;
    }

    public void setSearchClick(Function0<Unit> searchClick) {
        this.searchClick = searchClick;
    }

    /**
     * This callback is invoked through the search field's first listener.
     */
    public Function0<Unit> getOnQrCodeClicked() {
        return onQrCodeClicked;
    }

    public void setOnQrCodeClicked(Function0<Unit> onQrCodeClicked) {
        this.onQrCodeClicked = onQrCodeClicked;
    }

    /** The notifications button tapped; the toolbar's binding has no such button yet. */
    public Function0<Unit> getOnBtnNotificationClick() {
        return onBtnNotificationClick;
    }

    public void setOnBtnNotificationClick(Function0<Unit> onBtnNotificationClick) {
        this.onBtnNotificationClick = onBtnNotificationClick;
    }

    /** The cart icon tapped: the home page opens the cart. */
    public Function0<Unit> getOnCartClick() {
        return onCartClick;
    }

    public void setOnCartClick(Function0<Unit> onCartClick) {
        this.onCartClick = onCartClick;
    }

    /** The location title tapped: the home page shows the branches to choose from. */
    public Function0<Unit> getOnDisplayBranchesClick() {
        return onDisplayBranchesClick;
    }

    public void setOnDisplayBranchesClick(Function0<Unit> onDisplayBranchesClick) {
        this.onDisplayBranchesClick = onDisplayBranchesClick;
    }

    /**
     * The store location (scope) shown as the title; empty when none is set. The title view's
     * members are Kotlin internal, which Java reaches under their module-mangled names.
     */
    public String getLocationTitle() {
        return binding.titleWithIcon.getTitle$elmerio();
    }

    public void setLocationTitle(String title) {
        // A null title is passed on unchanged; the title view decides how it is shown.
        binding.titleWithIcon.setTitle$elmerio(title);
    }

    /** True while the location title is hidden. */
    public boolean getTvLocationIsGone() {
        // Any state other than VISIBLE counts as gone, so INVISIBLE also reads true.
        return binding.titleWithIcon.getVisibility() != View.VISIBLE;
    }

    public void setTvLocationIsGone(boolean gone) {
        // true uses GONE, which frees the title's space in the layout; false always restores
        // VISIBLE, even for a view made INVISIBLE elsewhere.
        binding.titleWithIcon.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
