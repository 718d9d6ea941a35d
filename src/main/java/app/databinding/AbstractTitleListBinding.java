/*
 * Holds the title_list layout's outer layout, product list, category title and view-more text as
 * typed fields. Two factories inflate the layout through DataBindingUtil. No variables are
 * declared, so the title and list contents come from callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmerio.R;

/** Views and variables of the title_list layout; TitleListBinding binds them. */
public abstract class AbstractTitleListBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    public final androidx.recyclerview.widget.RecyclerView productsList;
    public final com.elmerio.views.widgets.ElmerioTextView categoryTitle;
    public final com.elmerio.views.widgets.ElmerioTextView viewMoreButton;

    /**
     * categoryTitle and viewMoreButton share a type, so their argument order alone keeps them
     * apart.
     */
    protected AbstractTitleListBinding(Object _bindingComponent, android.view.View _root, androidx.constraintlayout.widget.ConstraintLayout mainLayout, androidx.recyclerview.widget.RecyclerView productsList, com.elmerio.views.widgets.ElmerioTextView categoryTitle, com.elmerio.views.widgets.ElmerioTextView viewMoreButton) {
        super(_root, 0, _bindingComponent);
        this.mainLayout = mainLayout;
        this.productsList = productsList;
        this.categoryTitle = categoryTitle;
        // viewMoreButton is an ElmerioTextView, not a button widget, so click handling goes on
        // this text.
        this.viewMoreButton = viewMoreButton;
    }

    public static AbstractTitleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true also adds the view to root. Otherwise root only supplies LayoutParams.
        return DataBindingUtil.inflate(inflater, R.layout.title_list, root, attachToRoot);
    }

    public static AbstractTitleListBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into LayoutParams.
        return DataBindingUtil.inflate(inflater, R.layout.title_list, null, false);
    }
}
