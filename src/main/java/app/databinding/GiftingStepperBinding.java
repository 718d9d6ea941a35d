package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/** Binding of layout/gifting_stepper, the gifting sheet's steps: a point and a name each. */
public final class GiftingStepperBinding extends ViewsOnlyBinding {
    public final View container;
    public final ElmerioIcons firstPointView;
    public final ElmerioIcons secondPointView;
    public final ElmerioIcons thirdPointView;
    public final ElmerioTextView tvFirstName;
    public final ElmerioTextView tvSecondName;
    public final ElmerioTextView tvThirdName;

    public GiftingStepperBinding(View root) {
        super(root);
        container = root;
        firstPointView = root.findViewById(R.id.firstPointView);
        secondPointView = root.findViewById(R.id.secondPointView);
        thirdPointView = root.findViewById(R.id.thirdPointView);
        tvFirstName = root.findViewById(R.id.tvFirstName);
        tvSecondName = root.findViewById(R.id.tvSecondName);
        tvThirdName = root.findViewById(R.id.tvThirdName);
    }

    public static GiftingStepperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.gifting_stepper, parent, attachToParent);
    }
}
