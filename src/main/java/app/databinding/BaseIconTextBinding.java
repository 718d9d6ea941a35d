package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the icon_text2 layout; IconTextBinding2 binds them. */
public abstract class BaseIconTextBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioIcons imageEnd;
    public final androidx.constraintlayout.widget.ConstraintLayout imageStart;
    public final com.elmerio.views.widgets.ElmerioIcons back;
    public final com.elmerio.views.widgets.ElmerioIcons edit;
    public final com.elmerio.views.widgets.ElmerioTextView subTxt;
    public final com.elmerio.views.widgets.ElmerioTextView subtitle;
    public final com.elmerio.views.widgets.ElmerioTextView title;

    protected BaseIconTextBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioIcons imageEnd, androidx.constraintlayout.widget.ConstraintLayout imageStart, com.elmerio.views.widgets.ElmerioIcons back, com.elmerio.views.widgets.ElmerioIcons edit, com.elmerio.views.widgets.ElmerioTextView subTxt, com.elmerio.views.widgets.ElmerioTextView subtitle, com.elmerio.views.widgets.ElmerioTextView title) {
        super(_root, 0, _bindingComponent);
        this.imageEnd = imageEnd;
        this.imageStart = imageStart;
        this.back = back;
        this.edit = edit;
        this.subTxt = subTxt;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static BaseIconTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_text2, root, attachToRoot);
    }

    public static BaseIconTextBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_text2, null, false);
    }
}
