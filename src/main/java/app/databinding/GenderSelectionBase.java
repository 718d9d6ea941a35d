package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the gender_selection layout; GenderSelectionBinding binds them. */
public abstract class GenderSelectionBase extends ViewDataBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat femaleRadioButton;
    public final androidx.appcompat.widget.AppCompatRadioButton maleRadioButton;
    public final androidx.appcompat.widget.AppCompatRadioButton view2;

    protected GenderSelectionBase(Object _bindingComponent, android.view.View _root, androidx.appcompat.widget.LinearLayoutCompat femaleRadioButton, androidx.appcompat.widget.AppCompatRadioButton maleRadioButton, androidx.appcompat.widget.AppCompatRadioButton view2) {
        super(_root, 0, _bindingComponent);
        this.femaleRadioButton = femaleRadioButton;
        this.maleRadioButton = maleRadioButton;
        this.view2 = view2;
    }

    public static GenderSelectionBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gender_selection, root, attachToRoot);
    }

    public static GenderSelectionBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.gender_selection, null, false);
    }
}
