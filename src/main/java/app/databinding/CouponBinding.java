package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the address_form layout; AddressFormBinding binds them. */
public abstract class CouponBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioEditText elmerioEditText;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    public final com.elmerio.views.widgets.ElmerioTextView elmerioTextView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView elmerioTextWithIconView;
    public final com.elmerio.views.widgets.ElmerioTextView elmerioTextView2;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView elmerioTextWithIconView2;

    protected CouponBinding(Object _bindingComponent, android.view.View _root, com.elmerio.views.widgets.ElmerioEditText elmerioEditText, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, com.elmerio.views.widgets.ElmerioTextView elmerioTextView, com.elmerio.views.widgets.ElmerioTextWithIconView elmerioTextWithIconView, com.elmerio.views.widgets.ElmerioTextView elmerioTextView2, com.elmerio.views.widgets.ElmerioTextWithIconView elmerioTextWithIconView2) {
        super(_root, 0, _bindingComponent);
        this.elmerioEditText = elmerioEditText;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.elmerioTextView = elmerioTextView;
        this.elmerioTextWithIconView = elmerioTextWithIconView;
        this.elmerioTextView2 = elmerioTextView2;
        this.elmerioTextWithIconView2 = elmerioTextWithIconView2;
    }

    public static CouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.address_form, root, attachToRoot);
    }

    public static CouponBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.address_form, null, false);
    }
}
