package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding2 extends ViewDataBinding {
    public static final int NO_ID;
    /**
     * Not set by the constructor; a subclass reads it while binding, and null means no text.
     */
    public LanguageWords languageWords;
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView animationView;
    public final ShapeableImageView imageView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView titleView;
    public final ElmerioTextWithIconView actionView;
    public final ElmerioTextView descriptionView;
    public final ElmerioTextView priceView;
    public final RoundCornerProgressBar progressBar;
    public final ElmerioIcons icons;

    static {
        NO_ID = 0;
    }

    /**
     * Argument order differs from field order, so callers must match the parameter list, not the
     * declarations.
     */
    public ProductCardBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout,
            LottieAnimationView animationView, ElmerioIcons icons, ShapeableImageView imageView,
            ElmerioTextView titleView, ElmerioTextView subtitleView, ElmerioTextView descriptionView,
            ElmerioTextWithIconView actionView, ElmerioTextView priceView, RoundCornerProgressBar progressBar) {
        // Zero local fields, so data changes alone do not schedule a rebind here.
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.icons = icons;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
        this.priceView = priceView;
        this.progressBar = progressBar;
    }
}
