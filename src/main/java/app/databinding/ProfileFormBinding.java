package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the profile form; it holds sixteen views plus a language words field that
 * subclasses read when they refresh.
 */
public abstract class ProfileFormBinding extends ViewDataBinding {

    /**
     * Always 0, matching the value that is passed to the base constructor.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Arguments are stored in the order given, so the two image views and the two constraint
     * layouts rely on callers passing them in the same order.
     */
    public ProfileFormBinding(Object object, View rootView,
                                 ElmerioButtonView submitButton, ElmerioEditText emailInput, ElmerioIcons actionIcon, ShapeableImageView avatarImage, ShapeableImageView coverImage,
                                 ConstraintLayout headerLayout, ConstraintLayout bodyLayout, RecyclerView itemsList, ElmerioTextWithIconView iconLabel,
                                 ElmerioTextView nameText, ElmerioTextView emailText, ElmerioTextView phoneText, ElmerioTextView addressText,
                                 ElmerioTextView cityText, ElmerioTextView zipText, ElmerioTextView countryText
    ) {
        super(rootView, 0, object);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.actionIcon = actionIcon;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.itemsList = itemsList;
        this.iconLabel = iconLabel;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.cityText = cityText;
        this.zipText = zipText;
        this.countryText = countryText;
    }

    /**
     * Not final and may be null; subclasses must check it for null before reading from it.
     */
    public LanguageWords languageWords;

    public final ElmerioButtonView submitButton;
    public final ElmerioEditText emailInput;
    public final ElmerioIcons actionIcon;

    public final ShapeableImageView avatarImage;
    public final ShapeableImageView coverImage;

    public final ConstraintLayout headerLayout;
    public final ConstraintLayout bodyLayout;

    public final RecyclerView itemsList;

    public final ElmerioTextWithIconView iconLabel;

    public final ElmerioTextView nameText;
    public final ElmerioTextView emailText;
    public final ElmerioTextView phoneText;
    public final ElmerioTextView addressText;
    public final ElmerioTextView cityText;
    public final ElmerioTextView zipText;
    public final ElmerioTextView countryText;
}
