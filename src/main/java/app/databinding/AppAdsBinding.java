/*
 * Looks up the ad banner's container, picture, title and close control once, from an already
 * inflated root. It has no inflate factory, so the caller inflates app_ads and passes its root in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout/app_ads, the store's ad banner (AppAdsView): its container, picture, words
 * and close button.
 */
public final class AppAdsBinding extends ViewsOnlyBinding {
    public final LinearLayoutCompat adContainer;
    public final ImageView adImage;
    public final ElmerioTextView adTitle;
    public final ElmerioTextView closeButton;

    public AppAdsBinding(View root) {
        super(root);
        adContainer = root.findViewById(R.id.adContainer);
        adImage = root.findViewById(R.id.adImage);
        adTitle = root.findViewById(R.id.adTitle);
        // The field is called closeButton but its id is adCloseButton. It is an ElmerioTextView,
        // so the close tap goes on a text view.
        closeButton = root.findViewById(R.id.adCloseButton);
    }
}
