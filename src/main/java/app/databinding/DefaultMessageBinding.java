/*
 * Abstract binding that keeps nine views of a message row as final fields set once in the
 * constructor: two dividers, three icons, a constraint layout and three text views. A concrete
 * subclass supplies the views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class DefaultMessageBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final View divider;
    public final ElmerioIcons iconStart;
    public final ConstraintLayout constraintLayout;
    public final View divider2;
    public final ElmerioIcons iconEnd;
    public final ElmerioIcons iconNotification;
    public final ElmerioTextView salsaTextView;
    public final ElmerioTextView salsaTextViewTwo;
    public final ElmerioTextView salsaTextViewThree;

    /**
     * Arguments map to fields by position. The three ElmerioTextView parameters go to
     * salsaTextView, salsaTextViewTwo and salsaTextViewThree in that order, so a subclass call
     * that swaps them swaps the texts without any error.
     */
    public DefaultMessageBinding(Object obj, View view, View view2, ElmerioIcons salsaIcons, ConstraintLayout constraintLayout, View view3, ElmerioIcons salsaIcons2, ElmerioIcons salsaIcons3, ElmerioTextView salsaTextView, ElmerioTextView salsaTextView2, ElmerioTextView salsaTextView3) {
        super(view, 0, obj);
        this.divider = view2;
        this.iconStart = salsaIcons;
        this.constraintLayout = constraintLayout;
        this.divider2 = view3;
        this.iconEnd = salsaIcons2;
        this.iconNotification = salsaIcons3;
        this.salsaTextView = salsaTextView;
        this.salsaTextViewTwo = salsaTextView2;
        this.salsaTextViewThree = salsaTextView3;
    }
}
