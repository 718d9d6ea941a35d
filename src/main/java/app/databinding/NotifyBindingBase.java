/*
 * Abstract data binding base for notify_availability. It keeps the check indicator and the text
 * view that a subclass finds and passes in, and a LanguageWords variable for that subclass's
 * bindings to read. The inflate helpers create the concrete binding through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the notify_availability layout; NotifyAvailabilityBinding binds them. */
public abstract class NotifyBindingBase extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextWithIconView checkindicator;
    public final com.elmerio.views.widgets.ElmerioTextView backgroundImage;
    /**
     * Protected and with no setter in this class, so only subclass code can set it; it is null
     * until then.
     */
    protected com.elmerio.models.LanguageWords mLanguageWords;

    /**
     * The views arrive already found, so this class does no lookups of its own.
     */
    protected NotifyBindingBase(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioTextWithIconView checkindicator, com.elmerio.views.widgets.ElmerioTextView backgroundImage) {
        super(_root, 0, _bindingComponent);
        this.checkindicator = checkindicator;
        this.backgroundImage = backgroundImage;
    }

    /**
     * Returns the mapper's binding for notify_availability, cast to this base at the call site.
     */
    public static NotifyBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.notify_availability, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root's layout params wait until the caller adds the view
     * somewhere.
     */
    public static NotifyBindingBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.notify_availability, null, false);
    }
}
