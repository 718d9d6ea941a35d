// Stand-in for androidx.databinding:databinding-adapters
// (androidx.databinding.adapters.TextViewBindingAdapter), which the package registry used by this
// build does not serve.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

/** The binding adapter behind android:text on a TextView. */
public class TextViewBindingAdapter {
    /**
     * Of the library's adapters only android:text is here; others, such as setTextWatcher and
     * setMaxLength, are absent from this stub.
     */
    private TextViewBindingAdapter() {
    }

    /**
     * Sets the text unless it is unchanged, so a rebind does not move the cursor or restart
     * layout. Null and empty count as the same text; null clears the view.
     */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return; // same text and the same spans
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return; // same characters; the old spans are kept
        }
        view.setText(text);
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        final int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}
