/*
 * Abstract binding that keeps a setting's title and value text views as final fields. The
 * constructor fills them once from its arguments, in order.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingViewBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ElmerioTextView settingTitle;
    public final ElmerioTextView settingValue;

    public SettingViewBinding(Object obj, View view, ElmerioTextView salsaTextView, ElmerioTextView salsaTextView2) {
        super(view, 0, obj);
        this.settingTitle = salsaTextView;
        this.settingValue = salsaTextView2;
    }
}
