/*
 * Base binding for a layout with one button and three text views, plus a LanguageWords model that
 * subclasses read when they bind texts. The four view references are fixed at construction; only
 * mLanguageWords can change afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AbstractButtonTextsBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ElmerioButtonView button;
    public final ElmerioTextView titleText;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView actionText;
    /**
     * The constructor does not set this, so it stays null until a subclass setter assigns it.
     */
    public LanguageWords mLanguageWords;

    public AbstractButtonTextsBinding(
            View _root,
            ElmerioButtonView button,
            ElmerioTextView titleText,
            ElmerioTextView subtitleText,
            ElmerioTextView actionText,
            Object _bindingComponent
    ) {
        super(_root, 0, _bindingComponent);
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
