/*
 * Builds a contact row's binding by plain inflation and id lookup, without DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmerio.R;

/** Binding of layout/quate_tra_item, a contact link's row (MultiTypeListAdapter mode 8): its icon glyph and its name. */
public final class QuateTraItemBinding extends ViewsOnlyBinding {
    public final TextView iconView;
    public final TextView title;

    public QuateTraItemBinding(View root) {
        super(root);
        iconView = root.findViewById(R.id.icon_view);
        title = root.findViewById(R.id.title);
    }

    public static QuateTraItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, because inflating attached would return parent instead of the row's
        // root; parent still supplies the layout parameters. The row is added by hand only when
        // asked, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.quate_tra_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new QuateTraItemBinding(root);
    }
}
