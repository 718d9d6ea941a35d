/*
 * Wraps an already inflated view without inspecting it. The private constructor leaves bind as the
 * only way to create one, and bind accepts any view.
 */
package layouts;

import android.view.View;

/**
 * The binding of the layout that the product page's header rows (ProductDetailsBinding3, 4 and 5)
 * may include at their slot 4: it holds the included root. Their layouts include none.
 */
public final class IncludedLayoutBinding {
    public final View root;

    private IncludedLayoutBinding(View root) {
        this.root = root;
    }

    public static IncludedLayoutBinding bind(View view) {
        return new IncludedLayoutBinding(view);
    }
}
