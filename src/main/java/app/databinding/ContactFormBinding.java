package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base for a contact form; languageWords is a public variable that no code here reads.
 */
public abstract class ContactFormBinding extends ViewDataBinding {

    // views
    public final ElmerioButtonView submitButton;
    public final EmailView emailView;
    public final PhoneNumberView phoneView;
    public final ElmerioIcons iconView;
    public final ConstraintLayout container;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView hintView;
    public final ElmerioTextView errorView;

    // variables
    public LanguageWords languageWords;

    public static final int initialFlags;

    static {
        initialFlags = 0;
    }

    public ContactFormBinding(Object bindingComponent,
                              View root,
                              ElmerioButtonView submitButton,
                              EmailView emailView,
                              PhoneNumberView phoneView,
                              ElmerioIcons iconView,
                              ConstraintLayout container,
                              ElmerioTextView titleView,
                              ElmerioTextView subtitleView,
                              ElmerioTextView hintView,
                              ElmerioTextView errorView) {

        // The parent is constructed first with zero observable fields.
        super(root, initialFlags, bindingComponent);

        this.submitButton = submitButton;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.errorView = errorView;
    }
}
