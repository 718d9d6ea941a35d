/*
 * Collects the menu host's views once: the main view, the toolbar with its back, logo, title,
 * search and settings controls, the header background, the loading indicator, and a nested binding
 * for the maintenance page, so the fragment reaches all of them through fields instead of
 * searching the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.ViewsOnlyBinding;
import com.elmerio.R;
import com.elmerio.views.widgets.MenuLoadingIndicator;

/**
 * Binding of layout/host_menu, the menu theme's host (HostMenuFragment): its toolbar (back, logo or
 * title, search and settings), the container of its screens (R.id.menu_nav_host), the loading
 * indicator, and the store's maintenance page.
 */
public final class HostMenuBinding extends ViewsOnlyBinding {
    public final View mainView;
    public final View toolbarContainer;
    public final View headerBackground;
    public final TextView btnBack;
    public final ImageView ivLogo;
    public final TextView tvTile;
    public final TextView btnSearch;
    public final TextView btnSettings;
    public final MenuLoadingIndicator loadingIndicator;
    public final MaintenanceBinding maintenanceLayout;

    public HostMenuBinding(View root) {
        super(root);
        mainView = root.findViewById(R.id.main_view);
        toolbarContainer = root.findViewById(R.id.toolbar_container);
        headerBackground = root.findViewById(R.id.header_background);
        btnBack = root.findViewById(R.id.btn_back);
        ivLogo = root.findViewById(R.id.iv_logo);
        tvTile = root.findViewById(R.id.tv_tile);
        btnSearch = root.findViewById(R.id.btn_search);
        btnSettings = root.findViewById(R.id.btn_settings);
        loadingIndicator = root.findViewById(R.id.loading_indicator);
        // The nested binding searches only inside the maintenance_layout view, so its ids resolve
        // within that page; that view must exist, since the nested constructor calls findViewById
        // on it.
        maintenanceLayout = new MaintenanceBinding(root.findViewById(R.id.maintenance_layout));
    }

    public static HostMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps root the layout's own root, which inflating with attach true
        // would replace by the parent; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.host_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HostMenuBinding(root);
    }

    /** The maintenance page: the store's logo, an icon, the store's title and message, and its social button. */
    public static final class MaintenanceBinding {
        public final View root;
        public final ImageView imageLogo;
        public final ImageView imageIcon;
        public final TextView titleText;
        public final TextView messageText;
        public final TextView socialText;

        /**
         * Package-private, so only classes in this package build it; root is kept so the whole
         * page can be shown or hidden as one view.
         */
        MaintenanceBinding(View root) {
            this.root = root;
            imageLogo = root.findViewById(R.id.image_logo);
            imageIcon = root.findViewById(R.id.image_icon);
            titleText = root.findViewById(R.id.title_text);
            messageText = root.findViewById(R.id.message_text);
            socialText = root.findViewById(R.id.social_text);
        }
    }
}
