/*
 * Declares the views of an icon-and-text row binding plus a language-words field, and inflates the
 * words_text layout into it. setLanguageWords stores the words and calls invalidateAll. The
 * concrete subclass decides which dirty bits that sets and what the next pass writes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

public abstract class IconTextRowBinding2 extends ViewDataBinding {

    public static final int NONE;
    public LanguageWords mLanguageWords;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;
    public final ElmerioIcons iconView;
    public final LinearLayoutCompat containerLayout;
    public final ElmerioTextView labelView;
    public final ElmerioTextView valueView;

    static {
        NONE = 0;
    }

    public IconTextRowBinding2(Object _bindingComponent, View _root, ElmerioTextView titleView, ElmerioTextView subtitleView, ElmerioIcons iconView, LinearLayoutCompat containerLayout, ElmerioTextView labelView, ElmerioTextView valueView) {
        super(_root, 0, _bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    /** The words the row shows: the binding shows them at its next frame. */
    public void setLanguageWords(LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
        // The whole binding is invalidated, so setting the same words twice still schedules a full
        // pass.
        invalidateAll();
    }

    /** The exchange's confirmation row (layout/words_text, WordsTextBinding). */
    public static IconTextRowBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding that DataBindingUtil builds for words_text must be an IconTextRowBinding2,
        // or the implicit cast on return throws ClassCastException. When attachToRoot is false,
        // root only supplies layout parameters and the caller must add the view.
        return DataBindingUtil.inflate(inflater, R.layout.words_text, root, attachToRoot);
    }
}
