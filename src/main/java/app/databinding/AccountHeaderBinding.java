/*
 * Abstract base for the account header binding. It keeps nine header views as final fields that
 * the constructor sets once, and inflate builds the concrete ProfileHeaderBinding3 from the
 * inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import androidx.databinding.ViewDataBinding;

public abstract class AccountHeaderBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final ShapeableImageView avatar;

  public final ConstraintLayout container;

  public final ElmerioTextView name;

  public final ElmerioTextWithIconView rating;

  public final ElmerioTextView sections;

  public final ElmerioTextView statsBadgeLabel;

  public final ElmerioTextView statsBalanceText;

  public final ElmerioTextView statsCouponText;

  public final ElmerioTextView statsPointsText;

  static {
    DEFAULT_FLAGS = 0;
  }

  public AccountHeaderBinding(Object _bindingComponent, View _root,
      ShapeableImageView avatar, ConstraintLayout container, ElmerioTextView name,
      ElmerioTextWithIconView rating, ElmerioTextView sections, ElmerioTextView statsBadgeLabel,
      ElmerioTextView statsBalanceText, ElmerioTextView statsCouponText,
      ElmerioTextView statsPointsText) {
    super(_root, 0, _bindingComponent);
    // Each view is kept exactly as it is passed in, with no check, so a null argument leaves that
    // field null for the life of the binding.
    this.avatar = avatar;
    this.container = container;
    this.name = name;
    this.rating = rating;
    this.sections = sections;
    this.statsBadgeLabel = statsBadgeLabel;
    this.statsBalanceText = statsBalanceText;
    this.statsCouponText = statsCouponText;
    this.statsPointsText = statsPointsText;
  }

  /** Inflates layout/account_header, the menu's product row (MultiTypeListAdapter's products). */
  public static AccountHeaderBinding inflate(android.view.LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot false, so the root's layout params
    // from the XML are not applied until a caller adds it to a parent; the concrete class finds
    // its views by id.
    return new ProfileHeaderBinding3(inflater.inflate(com.elmerio.R.layout.account_header, null, false));
  }
}
