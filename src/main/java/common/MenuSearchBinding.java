package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;

/** Binding of layout/menu_search, the menu's search: the search field and the products found. */
public final class MenuSearchBinding extends ViewsOnlyBinding {
    public final EditText searchInput;
    public final RecyclerView searchResults;

    public MenuSearchBinding(View root) {
        super(root);
        searchInput = root.findViewById(R.id.search_input);
        searchResults = root.findViewById(R.id.search_results);
    }

    public static MenuSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MenuSearchBinding(inflater.inflate(R.layout.menu_search, parent, attachToParent));
    }
}
