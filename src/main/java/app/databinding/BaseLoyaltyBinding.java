/*
 * Exposes the loyalty program screen's header and content views as final fields, and holds the two
 * values they show: the words for the labels and the program itself. Each setter stores its value
 * and then marks every binding dirty, so the subclass's bind step can read both fields on its next
 * pass. The factories inflate the loyalty_program layout into a parent or detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the loyalty_program layout; LoyaltyProgramBinding binds them. */
public abstract class BaseLoyaltyBinding extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    public final com.google.android.material.imageview.ShapeableImageView iconView;
    public final com.elmerio.features.store.settings.sections.LoginView loginView;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.elmerio.views.widgets.ElmerioTextView descriptionView;
    public final com.elmerio.views.widgets.ElmerioTextView pointsView;
    public final com.elmerio.views.widgets.ElmerioTextView labelView;
    public final com.elmerio.views.widgets.ElmerioTextView nameView;
    /**
     * Null until setLanguageWords is called; the setter stores the reference it is given.
     */
    protected com.elmerio.models.LanguageWords languageWords;
    /**
     * Null until setLoyaltyProgram is called.
     */
    protected com.elmerio.models.LoyaltyProgram loyaltyProgram;

    /**
     * imageView and iconView share a type, as do the four text views, so the arguments must follow
     * this order exactly.
     */
    protected BaseLoyaltyBinding(Object _bindingComponent, android.view.View _root, com.google.android.material.imageview.ShapeableImageView imageView, com.google.android.material.imageview.ShapeableImageView iconView, com.elmerio.features.store.settings.sections.LoginView loginView, androidx.constraintlayout.widget.ConstraintLayout headerLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.google.android.material.tabs.TabLayout tabLayout, com.elmerio.views.widgets.ElmerioTextView descriptionView, com.elmerio.views.widgets.ElmerioTextView pointsView, com.elmerio.views.widgets.ElmerioTextView labelView, com.elmerio.views.widgets.ElmerioTextView nameView) {
        super(_root, 0, _bindingComponent);
        this.imageView = imageView;
        this.iconView = iconView;
        this.loginView = loginView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.descriptionView = descriptionView;
        this.pointsView = pointsView;
        this.labelView = labelView;
        this.nameView = nameView;
    }

    /**
     * Returns the stored reference, which is null before any words are set.
     */
    public com.elmerio.models.LanguageWords getLanguageWords() {
        return languageWords;
    }

    /** The words and the program: the binding shows them at its next frame. */
    public void setLanguageWords(com.elmerio.models.LanguageWords languageWords) {
        this.languageWords = languageWords;
        // invalidateAll marks every binding dirty, so all views are rebound, not only those that
        // read the words.
        invalidateAll();
    }

    public com.elmerio.models.LoyaltyProgram getLoyaltyProgram() {
        return loyaltyProgram;
    }

    public void setLoyaltyProgram(com.elmerio.models.LoyaltyProgram loyaltyProgram) {
        // As with the words, the value is stored first and then invalidated, so the scheduled
        // rebind reads the new program.
        this.loyaltyProgram = loyaltyProgram;
        invalidateAll();
    }

    public static BaseLoyaltyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.loyalty_program, root, attachToRoot);
    }

    public static BaseLoyaltyBinding inflate(LayoutInflater inflater) {
        // Detached inflation: the caller attaches the root.
        return DataBindingUtil.inflate(inflater, R.layout.loyalty_program, null, false);
    }
}
