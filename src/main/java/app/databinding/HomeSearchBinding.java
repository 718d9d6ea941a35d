/*
 * Abstract binding base for a home search layout, holding a CategoriesHomePageView, a
 * ConstraintLayout and a CustomSearchView as final fields set once in the constructor. It holds no
 * bound data and defines no rebind logic itself.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView;
import com.elmerio.features.store.search.views.CustomSearchView;

import androidx.databinding.ViewDataBinding;

public abstract class HomeSearchBinding extends ViewDataBinding {

    public static final int NONE;
    static {
        NONE = 0;
    }
    public final CategoriesHomePageView categories;
    public final ConstraintLayout layout;
    public final CustomSearchView searchView;

    public HomeSearchBinding(Object bindingComponent, View root, CategoriesHomePageView categories, ConstraintLayout layout, CustomSearchView searchView) {
        super(root, 0, bindingComponent);
        this.categories = categories;
        this.layout = layout;
        this.searchView = searchView;
    }
}
