/*
 * Holds the onboarding layout's views: a slider list, a pager indicator and the start and skip
 * buttons. A subclass finds the views, passes them to the constructor and implements setWords.
 * Callers get the binding through the static inflate methods and then supply the words.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the onboarding layout; OnboardingBinding binds them. */
public abstract class BaseOnboardingBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView startAppButton;
    public final com.elmerio.views.widgets.ElmerioTextView skipButton;
    public final com.elmerio.views.pagerIndicator.PagerIndicator pagerIndicator;
    public final androidx.recyclerview.widget.RecyclerView slider;
    /**
     * Stays null until setWords is called; it is protected, so only subclasses read it when they
     * bind.
     */
    protected com.elmerio.models.LanguageWords words;

    protected BaseOnboardingBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioTextView startAppButton, com.elmerio.views.widgets.ElmerioTextView skipButton, com.elmerio.views.pagerIndicator.PagerIndicator pagerIndicator, androidx.recyclerview.widget.RecyclerView slider) {
        super(_root, 0, _bindingComponent);
        this.startAppButton = startAppButton;
        this.skipButton = skipButton;
        this.pagerIndicator = pagerIndicator;
        this.slider = slider;
    }

    /** Sets the words the button labels are read from and requests a rebind. */
    public abstract void setWords(com.elmerio.models.LanguageWords words);

    public static BaseOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.onboarding, root, attachToRoot);
    }

    /**
     * With no parent, the root's XML layout params are dropped until the view is added somewhere.
     */
    public static BaseOnboardingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.onboarding, null, false);
    }
}
