/*
 * Gives the categories screen its one frame, found by id in the constructor, and inflates the
 * screen through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

/**
 * Binding of layout/categories, the categories screen (CategoriesFragment): the container that
 * holds the categories in the store's design.
 */
public final class CategoriesBinding extends ViewsOnlyBinding {
    /**
     * Looked up by the id custom_categories_fragment. If that id is renamed in the layout and not
     * here, this field is null.
     */
    public final android.widget.FrameLayout customCategoriesFragment;

    /**
     * The frame is found once. Later code reuses this reference rather than searching again.
     */
    public CategoriesBinding(View root) {
        super(root);
        customCategoriesFragment = root.findViewById(R.id.custom_categories_fragment);
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static CategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.categories, parent, attachToParent);
    }
}
