/*
 * Gives subclasses typed access to a form's views. The constructor copies each view argument into
 * the final field of the same name, checks nothing and requests no refresh, so all refresh logic
 * lives in a concrete subclass. The static inflate is the entry point that obtains that subclass
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the home page's branches sheet (BranchesSheetFragment, layout scopes_sheet);
 * it holds sixteen views plus a language words field that subclasses read when they refresh.
 */
public abstract class ProfileFormBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The seven ElmerioTextView arguments, the two ShapeableImageView arguments and the two
     * ConstraintLayout arguments can each be swapped within their type without a compile error.
     * Callers must therefore keep this exact order for every view to reach its intended field.
     */
    public ProfileFormBinding(Object object, View rootView,
                                 ElmerioButtonView btnConfirm, ElmerioEditText phoneText, ElmerioIcons actionIcon, ShapeableImageView avatarImage, ShapeableImageView coverImage,
                                 ConstraintLayout layoutSelectedBranch, ConstraintLayout layoutNoBranchFound, RecyclerView rvBranches, ElmerioTextWithIconView tvAlertEmptyCart,
                                 ElmerioTextView tvBranchesTitle, ElmerioTextView tvChangeBranch, ElmerioTextView tvNoBranchFound, ElmerioTextView tvServicesNotAvailable,
                                 ElmerioTextView cityText, ElmerioTextView zipText, ElmerioTextView countryText
    ) {
        super(rootView, 0, object);
        this.btnConfirm = btnConfirm;
        this.phoneText = phoneText;
        this.actionIcon = actionIcon;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.layoutSelectedBranch = layoutSelectedBranch;
        this.layoutNoBranchFound = layoutNoBranchFound;
        this.rvBranches = rvBranches;
        this.tvAlertEmptyCart = tvAlertEmptyCart;
        this.tvBranchesTitle = tvBranchesTitle;
        this.tvChangeBranch = tvChangeBranch;
        this.tvNoBranchFound = tvNoBranchFound;
        this.tvServicesNotAvailable = tvServicesNotAvailable;
        this.cityText = cityText;
        this.zipText = zipText;
        this.countryText = countryText;
    }

    /**
     * Public and mutable, and not set by the constructor, so it is null until something assigns
     * it; any reader must handle that case.
     */
    public LanguageWords languageWords;

    /**
     * Final, so each view reference stays fixed for the life of the binding.
     */
    public final ElmerioButtonView btnConfirm;
    public final ElmerioEditText phoneText;
    public final ElmerioIcons actionIcon;

    public final ShapeableImageView avatarImage;
    public final ShapeableImageView coverImage;

    public final ConstraintLayout layoutSelectedBranch;
    public final ConstraintLayout layoutNoBranchFound;

    public final RecyclerView rvBranches;

    public final ElmerioTextWithIconView tvAlertEmptyCart;

    public final ElmerioTextView tvBranchesTitle;
    public final ElmerioTextView tvChangeBranch;
    public final ElmerioTextView tvNoBranchFound;
    public final ElmerioTextView tvServicesNotAvailable;
    public final ElmerioTextView cityText;
    public final ElmerioTextView zipText;
    public final ElmerioTextView countryText;

    /** Inflates layout/scopes_sheet and returns its binding (FormBindingImpl). */
    public static ProfileFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic return type drives the cast, so if scopes_sheet's generated binding is not a
        // ProfileFormBinding this throws a ClassCastException. With attachToParent true, the root
        // is added to parent as part of the call.
        return DataBindingUtil.inflate(inflater, R.layout.scopes_sheet, parent, attachToParent);
    }
}
