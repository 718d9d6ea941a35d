/*
 * Gives callers typed access to a file option row's views plus a language words field, all
 * supplied by the subclass that DataBindingUtil creates for the file_option layout. The
 * constructor only copies its arguments into final fields. Nothing in this class reads
 * languageWords or schedules a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A file option of a product (FileOptionViewHolder): its name and description, the select
 * button, and the chosen file with its upload's progress, success mark and remove button.
 */
public abstract class ProductCardBinding2 extends ViewDataBinding {
    public static final int NO_ID;
    /**
     * This field is not final and is not set by the constructor, so it is null until a caller
     * assigns it.
     */
    public LanguageWords languageWords;
    public final ConstraintLayout containerFileUpload;
    public final LottieAnimationView ivLoading;
    public final ShapeableImageView ivRemoveFile;
    public final ElmerioTextView tvSectionSubtitle;
    public final ElmerioTextView tvSectionTitle;
    public final ElmerioTextWithIconView tvSelectFile;
    public final ElmerioTextView tvFileName;
    public final ElmerioTextView tvUploadProgress;
    public final RoundCornerProgressBar uploadProgress;
    public final ElmerioIcons ivSuccess;

    static {
        NO_ID = 0;
    }

    public ProductCardBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout,
            LottieAnimationView animationView, ElmerioIcons icons, ShapeableImageView imageView,
            ElmerioTextView titleView, ElmerioTextView subtitleView, ElmerioTextView descriptionView,
            ElmerioTextWithIconView actionView, ElmerioTextView priceView, RoundCornerProgressBar progressBar) {
        super(root, 0, bindingComponent);
        // Arguments are mapped by position rather than by name. descriptionView becomes
        // tvFileName, priceView becomes tvUploadProgress and icons becomes ivSuccess, so callers
        // must pass each view in the slot of the field it should fill.
        this.containerFileUpload = rootLayout;
        this.ivLoading = animationView;
        this.ivSuccess = icons;
        this.ivRemoveFile = imageView;
        this.tvSectionTitle = titleView;
        this.tvSectionSubtitle = subtitleView;
        this.tvFileName = descriptionView;
        this.tvSelectFile = actionView;
        this.tvUploadProgress = priceView;
        this.uploadProgress = progressBar;
    }

    public static ProductCardBinding2 inflate(LayoutInflater inflater) {
        // No parent is passed and attachToParent is false, so the row comes back detached and the
        // caller must add getRoot() to a container itself.
        return DataBindingUtil.inflate(inflater, com.elmerio.R.layout.file_option, null, false);
    }
}
