/*
 * Declares the views of a header layout, with two icon labels, an image, two side layouts and
 * eight labels, and inflates the layout order_rating through DataBindingUtil. The constructor only
 * copies each argument into the final field of the same name, so all refresh logic lives in a
 * concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;

public abstract class StoreHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The eight ElmerioTextView labels and the two ElmerioTextWithIconView arguments are
     * interchangeable to the compiler. Callers must pass them in exactly this order for each view
     * to land in its intended field.
     */
    public StoreHeaderBinding(Object object, View rootView,
                                 ElmerioTextWithIconView iconTitle,
                                 ElmerioTextWithIconView iconSubtitle,
                                 AppCompatImageView iconImage,
                                 ConstraintLayout leftLayout,
                                 ConstraintLayout rightLayout,
                                 ElmerioTextView firstLabel,
                                 ElmerioTextView secondLabel,
                                 ElmerioTextView thirdLabel,
                                 ElmerioTextView fourthLabel,
                                 ElmerioTextView fifthLabel,
                                 ElmerioTextView sixthLabel,
                                 ElmerioTextView seventhLabel,
                                 ElmerioTextView eighthLabel) {
        super(rootView, 0, object);

        this.iconTitle = iconTitle;
        this.iconSubtitle = iconSubtitle;
        this.iconImage = iconImage;

        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;

        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
    }

    /**
     * Not final and not assigned here, so it is null until set from outside.
     */
    public LanguageWords languageWords;

    public final ElmerioTextWithIconView iconTitle;
    public final ElmerioTextWithIconView iconSubtitle;
    public final AppCompatImageView iconImage;

    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;

    /**
     * Named first through eighth in the order the constructor receives them.
     */
    public final ElmerioTextView firstLabel;
    public final ElmerioTextView secondLabel;
    public final ElmerioTextView thirdLabel;
    public final ElmerioTextView fourthLabel;
    public final ElmerioTextView fifthLabel;
    public final ElmerioTextView sixthLabel;
    public final ElmerioTextView seventhLabel;
    public final ElmerioTextView eighthLabel;

    /** A wallet movement's page (layout/order_rating, OrderRatingBinding). */
    public static StoreHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to StoreHeaderBinding through the generic return, so a different
        // generated binding for order_rating would throw a ClassCastException here. With
        // attachToRoot true, the inflated root is added to root during the call.
        return DataBindingUtil.inflate(inflater, R.layout.order_rating, root, attachToRoot);
    }
}
