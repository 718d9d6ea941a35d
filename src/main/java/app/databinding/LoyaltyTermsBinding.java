/*
 * Declares the view fields of a prize terms layout and a static inflate entry point. Concrete
 * subclasses, obtained through DataBindingUtil, supply the refresh logic. The constructor only
 * copies each view into its final field, with no null checks, so a field is null exactly when its
 * argument was. The languageWords field starts null and is never set here, so any reader must
 * expect null until a caller assigns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.features.store.loyaltyProgram.cells.PrizeTermsCell;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;

public abstract class LoyaltyTermsBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Each of the sixteen view arguments goes to the field of the same name, in the order listed.
     * Arguments of the same type, such as the six ElmerioTextView slots or the two PrizeTermsCell
     * slots, can be swapped without a compile error and would silently bind the wrong views.
     */
    public LoyaltyTermsBinding(Object object, View rootView,
                                  ElmerioTextView titleText,
                                  ShapeableImageView bannerImage,
                                  ConstraintLayout topLayout,
                                  ConstraintLayout bottomLayout,
                                  RecyclerView termsList,
                                  View topDivider,
                                  View bottomDivider,
                                  PrizeTermsCell firstCell,
                                  PrizeTermsCell secondCell,
                                  TabLayout tabs,
                                  ElmerioTextView headingText,
                                  ElmerioTextView descriptionText,
                                  ElmerioTextWithIconView infoLabel,
                                  ElmerioTextView buttonText,
                                  ElmerioTextView noteText,
                                  ElmerioTextView footerText) {
        super(rootView, 0, object);

        this.titleText = titleText;
        this.bannerImage = bannerImage;

        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;

        this.termsList = termsList;

        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;

        this.firstCell = firstCell;
        this.secondCell = secondCell;

        this.tabs = tabs;

        this.headingText = headingText;
        this.descriptionText = descriptionText;
        this.infoLabel = infoLabel;
        this.buttonText = buttonText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public LanguageWords languageWords;

    public final ElmerioTextView titleText;
    public final ShapeableImageView bannerImage;

    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;

    public final RecyclerView termsList;

    public final View topDivider;
    public final View bottomDivider;

    public final PrizeTermsCell firstCell;
    public final PrizeTermsCell secondCell;

    public final TabLayout tabs;

    public final ElmerioTextView headingText;
    public final ElmerioTextView descriptionText;
    public final ElmerioTextWithIconView infoLabel;
    public final ElmerioTextView buttonText;
    public final ElmerioTextView noteText;
    public final ElmerioTextView footerText;

    /** A prize's page (layout/loyalty_prize_details, LoyaltyProgramBinding2). */
    public static LoyaltyTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate infers the binding type from the return type. If the layout's
        // generated binding is not a LoyaltyTermsBinding, this return fails with a
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.loyalty_prize_details, root, attachToRoot);
    }
}
