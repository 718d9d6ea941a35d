/*
 * Holds the wallet page's views: one icon, three images, four ConstraintLayouts, six text views
 * and two text-with-icon views. It also keeps the words a subclass binds into them, and inflates
 * wallet_page. Every view arrives through one positional constructor, so argument order is the
 * only link between a looked-up view and the field that keeps it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the wallet_page layout; WalletPageBinding binds them. */
public abstract class WalletPageBindingBase extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons icon;
    public final androidx.appcompat.widget.AppCompatImageView startImage;
    public final com.google.android.material.imageview.ShapeableImageView iconImage;
    public final androidx.appcompat.widget.AppCompatImageView endImage;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final androidx.constraintlayout.widget.ConstraintLayout secondLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout thirdLayout;
    public final com.elmerio.views.widgets.ElmerioTextView text;
    public final com.elmerio.views.widgets.ElmerioTextView secondText;
    public final com.elmerio.views.widgets.ElmerioTextView thirdText;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView iconText;
    public final com.elmerio.views.widgets.ElmerioTextView fourthText;
    public final com.elmerio.views.widgets.ElmerioTextView fifthText;
    public final com.elmerio.views.widgets.ElmerioTextView sixthText;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView secondIconText;
    public final androidx.constraintlayout.widget.ConstraintLayout fourthLayout;
    /**
     * Protected and without a setter in this class, so only a subclass or code in this package
     * assigns it.
     */
    protected com.elmerio.models.LanguageWords languageWords;

    /**
     * Neighbouring arguments share types: text through thirdText, fourthText through sixthText,
     * and layout through thirdLayout. Swapping two of them compiles and wires the wrong view.
     * iconText sits between thirdText and fourthText, and fourthLayout comes last, apart from the
     * other layouts.
     */
    protected WalletPageBindingBase(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons icon, androidx.appcompat.widget.AppCompatImageView startImage, com.google.android.material.imageview.ShapeableImageView iconImage, androidx.appcompat.widget.AppCompatImageView endImage, androidx.constraintlayout.widget.ConstraintLayout layout, androidx.constraintlayout.widget.ConstraintLayout secondLayout, androidx.constraintlayout.widget.ConstraintLayout thirdLayout, com.elmerio.views.widgets.ElmerioTextView text, com.elmerio.views.widgets.ElmerioTextView secondText, com.elmerio.views.widgets.ElmerioTextView thirdText, com.elmerio.views.widgets.ElmerioTextWithIconView iconText, com.elmerio.views.widgets.ElmerioTextView fourthText, com.elmerio.views.widgets.ElmerioTextView fifthText, com.elmerio.views.widgets.ElmerioTextView sixthText, com.elmerio.views.widgets.ElmerioTextWithIconView secondIconText, androidx.constraintlayout.widget.ConstraintLayout fourthLayout) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.startImage = startImage;
        this.iconImage = iconImage;
        this.endImage = endImage;
        this.layout = layout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.text = text;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.iconText = iconText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.secondIconText = secondIconText;
        this.fourthLayout = fourthLayout;
    }

    /**
     * Returns the binding DataBindingUtil maps to wallet_page, cast to this base. With
     * attachToRoot false, root only supplies layout params.
     */
    public static WalletPageBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.wallet_page, root, attachToRoot);
    }

    /**
     * Without a parent, the root's layout_ attributes are dropped until it is added.
     */
    public static WalletPageBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.wallet_page, null, false);
    }
}
