package app.databinding;

import android.view.View;

import com.elmerio.R;

/** Binds layout/main_tabs, the menu (MenuFragment): views looked up by id; the words are kept for the screen. */
public final class MainTabsBindingImpl extends MainTabsBinding {

    public MainTabsBindingImpl(View root) {
        super(null, root, root.findViewById(R.id.layout), root.findViewById(R.id.icons),
                root.findViewById(R.id.motion_layout), root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.start_text), root.findViewById(R.id.end_text),
                root.findViewById(R.id.pager), new MenuCartBinding(root.findViewById(R.id.cart_bar)));
        setRootTag(root);
    }

    public void setLanguageWords(com.elmerio.models.LanguageWords words) {
        mWords = words;
    }

    @Override
    protected void executeBindings() {}

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {}
}
