/*
 * Abstract binding that keeps a thumbnail image, a title text and a separator view as final fields
 * set once in the constructor; subclasses such as ThumbnailBinding supply the views and keep the
 * dirty flags.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding2 extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final ShapeableImageView thumbnail;

  public final ElmerioTextView title;

  public final View separator;

  static {
    DEFAULT_FLAGS = 0;
  }

  public ImageTitleBinding2(Object _bindingComponent, View _root,
      ShapeableImageView thumbnail, ElmerioTextView title, View separator) {
    super(_root, 0, _bindingComponent);
    this.thumbnail = thumbnail;
    this.title = title;
    this.separator = separator;
  }
}
