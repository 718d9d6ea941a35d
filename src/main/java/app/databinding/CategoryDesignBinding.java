/*
 * Gives one side-menu entry of the categories design its views, found by id in the constructor: a
 * selection mark, a container, a picture, an icon and a title. It inflates the entry through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elmerio.R;

/**
 * Binding of layout/category_design, an entry of the custom categories design's side menu
 * (CategoriesAdapter): its selection mark, picture, icon and title.
 */
public final class CategoryDesignBinding extends ViewsOnlyBinding {
    /**
     * A plain View, so the mark can be shown only through properties such as visibility or
     * background, not text.
     */
    public final android.view.View selectionIndicator;
    public final android.widget.LinearLayout container;
    /**
     * The entry holds both a picture and an icon, so a caller can choose either one per entry.
     */
    public final com.google.android.material.imageview.ShapeableImageView ivImage;
    public final com.elmerio.views.widgets.ElmerioIcons icon;
    public final com.elmerio.views.widgets.ElmerioTextView tvTitle;

    /**
     * Each id is looked up once per inflated entry. A missing id leaves its field null.
     */
    public CategoryDesignBinding(View root) {
        super(root);
        selectionIndicator = root.findViewById(R.id.selectionIndicator);
        container = root.findViewById(R.id.container);
        ivImage = root.findViewById(R.id.ivImage);
        icon = root.findViewById(R.id.icon);
        tvTitle = root.findViewById(R.id.tvTitle);
    }

    /** Inflates the layout into parent's context and, when attachToParent is true, adds it. */
    public static CategoryDesignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.category_design, parent, attachToParent);
    }
}
