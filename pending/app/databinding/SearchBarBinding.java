/*
 * Holds typed references to the views of a search-bar layout so callers reach them as fields
 * instead of looking them up. The constructor only stores what a subclass passes in, after handing
 * root, the int 1 and bindingComponent to ViewDataBinding. It binds no data itself.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ElmerioEditText searchInput;
    public final ActionItemBinding includedToolbar;
    public final QuantityItemView quantityView;
    public final RecyclerView recyclerView;
    public final ElmerioTextView priceView;
    public final ElmerioTextView oldPriceView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextView noteView;
    /**
     * Not final and not set by the constructor, so it is null until a caller assigns it; assigning
     * it does not by itself schedule a rebind.
     */
    public LanguageWords words;

    /**
     * Arguments are taken by position, and five parameters share the ElmerioTextView type, so a
     * subclass that swaps two of them still compiles but stores the wrong view in the field.
     */
    public SearchBarBinding(Object bindingComponent
        , View root
        , ConstraintLayout rootLayout
        , ConstraintLayout contentLayout
        , ElmerioEditText searchInput
        , ActionItemBinding includedToolbar
        , QuantityItemView quantityView
        , RecyclerView recyclerView
        , ElmerioTextView priceView
        , ElmerioTextView oldPriceView
        , ElmerioTextView titleView
        , ElmerioTextView subtitleView
        , ElmerioTextView noteView
    ) {
        super(root, 1, bindingComponent);
        this.rootLayout = rootLayout;

        this.contentLayout = contentLayout;

        this.searchInput = searchInput;

        this.includedToolbar = includedToolbar;

        this.quantityView = quantityView;

        this.recyclerView = recyclerView;

        this.priceView = priceView;

        this.oldPriceView = oldPriceView;

        this.titleView = titleView;

        this.subtitleView = subtitleView;

        this.noteView = noteView;
    }
}
