/*
 * Abstract holder for a contact form's views: phone, email and name inputs, a terms checkbox, a
 * submit button, an icon, a container and four text views, plus a LanguageWords field. The
 * constructor stores each view in a final field. inflate delegates to DataBindingUtil, which
 * builds whatever binding class is registered for the layout, so callers receive a subclass
 * instance typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ContactFormBinding2 extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final PhoneNumberView phoneInput;

    public final ElmerioButtonView submitButton;
    public final ElmerioCheckBox termsCheckBox;
    public final EmailView emailInput;

    public final ElmerioEditText nameInput;

    public final ElmerioIcons iconView;

    public final ConstraintLayout container;

    public final ElmerioTextView titleView;

    public final ElmerioTextView subtitleView;

    public final ElmerioTextView errorView;

    public final ElmerioTextView hintView;

    /**
     * Public and mutable, and no code in this class reads it.
     */
    public LanguageWords words;

    /**
     * Four ElmerioTextView parameters sit side by side (title, subtitle, error, hint), so passing
     * them in another order still compiles but wires the wrong views.
     */
    public ContactFormBinding2(
        Object component,
        View view,
        PhoneNumberView phoneInput,
        ElmerioButtonView submitButton,
        ElmerioCheckBox termsCheckBox,
        EmailView emailInput,
        ElmerioEditText nameInput,
        ElmerioIcons iconView,
        ConstraintLayout container,
        ElmerioTextView titleView,
        ElmerioTextView subTitleView,
        ElmerioTextView errorView,
        ElmerioTextView hintView
    ) {
        super(view, 0, component);

        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        // The parameter subTitleView is stored in the field subtitleView.
        this.subtitleView = subTitleView;
        this.errorView = errorView;
        this.hintView = hintView;
    }

    /** The quick order's form (layout/contact_form2, bound by ContactFormBinding3). */
    public static ContactFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflated root is added to parent; when it is false,
        // parent only supplies layout parameters to the root.
        return DataBindingUtil.inflate(inflater, R.layout.contact_form2, parent, attachToParent);
    }
}
