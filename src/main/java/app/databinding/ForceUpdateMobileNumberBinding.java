/*
 * Declares the typed views and the language-words variable of the mobile-number sheet, and leaves
 * executeBindings to its generated subclass. Changing the words through setLanguageWords marks the
 * whole binding dirty and schedules a rebind, so the subclass reads them on its next pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/**
 * Views and variables of the phone_verification layout (the mobile-number sheet,
 * ForceUpdateMobileNumberSheetFragment); PhoneVerificationBinding binds them. The phone field is
 * named phoneView too, as the sheet's button (ClickDispatcher kind 10) calls it.
 */
public abstract class ForceUpdateMobileNumberBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioButtonView button;
    public final com.elmerio.views.PhoneNumberView phoneNumberView;
    public final com.elmerio.views.PhoneNumberView phoneView;
    /** The layout's PinView (id hintView), which the sheet does not use. */
    public final com.chaos.view.PinView pinView;
    /** The sheet's header, which shows the "force_inter_phone_number" hint. */
    public final com.elmerio.views.widgets.ElmerioTextView hintView;
    protected com.elmerio.models.LanguageWords mLanguageWords;

    protected ForceUpdateMobileNumberBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioButtonView button, com.elmerio.views.PhoneNumberView phoneNumberView, com.chaos.view.PinView pinView, com.elmerio.views.widgets.ElmerioTextView hintView) {
        // The 0 means no observable fields, so only the variable setter triggers rebinds.
        super(_root, 0, _bindingComponent);
        this.button = button;
        this.phoneNumberView = phoneNumberView;
        // phoneView is not a second view but an alias of the same PhoneNumberView, so reads and
        // listeners on either one reach a single widget.
        this.phoneView = phoneNumberView;
        this.pinView = pinView;
        this.hintView = hintView;
    }

    public static ForceUpdateMobileNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.phone_verification, root, attachToRoot);
    }

    public void setLanguageWords(com.elmerio.models.LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
        // Calls invalidateAll rather than setting one flag, so the subclass's next pass recomputes
        // everything; null is stored as given.
        invalidateAll();
    }

    public static ForceUpdateMobileNumberBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and the caller must attach it.
        return DataBindingUtil.inflate(inflater, R.layout.phone_verification, null, false);
    }
}
