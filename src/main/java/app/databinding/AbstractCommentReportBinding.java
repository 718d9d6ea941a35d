/*
 * Holds the comment_report sheet's button and three texts as typed fields. Its one variable, the
 * LanguageWords the texts are read from, is set through setLanguageWords. Callers inflate through
 * one of the two factories and then set the words, which triggers a fresh binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the comment_report layout; CommentReportBinding binds them. */
public abstract class AbstractCommentReportBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioButtonView button;
    public final com.elmerio.views.widgets.ElmerioTextView titleText;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleText;
    public final com.elmerio.views.widgets.ElmerioTextView actionText;
    /**
     * Protected, so the words can be changed only through setLanguageWords, which always
     * invalidates the bindings.
     */
    protected com.elmerio.models.LanguageWords mLanguageWords;

    /**
     * Unlike most sibling bindings, the root comes first and the binding component last. Callers
     * must follow this order.
     */
    protected AbstractCommentReportBinding(android.view.View _root, com.elmerio.views.widgets.ElmerioButtonView button, com.elmerio.views.widgets.ElmerioTextView titleText, com.elmerio.views.widgets.ElmerioTextView subtitleText, com.elmerio.views.widgets.ElmerioTextView actionText, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /** The words the texts come from (the report sheet's title, question, cancel and confirm). */
    public void setLanguageWords(com.elmerio.models.LanguageWords languageWords) {
        mLanguageWords = languageWords;
        // invalidateAll runs even when the same object is set again, so every text is rebound each
        // time.
        invalidateAll();
    }

    public static AbstractCommentReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.comment_report, root, attachToRoot);
    }

    public static AbstractCommentReportBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent. The caller attaches the view, and the root's layout_
        // attributes are not applied until then.
        return DataBindingUtil.inflate(inflater, R.layout.comment_report, null, false);
    }
}
