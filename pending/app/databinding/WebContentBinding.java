package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.ElmerioWebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding the web view, the image and the root layout, with the flag 0.
 */
public abstract class WebContentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;
  
  public final ImageView imageView;
  
  public final ConstraintLayout rootLayout;
  
  public final ElmerioWebView webView;
  
  static {
    DEFAULT_FLAG = 0;
  }
  
  public WebContentBinding(Object paramObject, View paramView, ImageView paramImageView, ConstraintLayout paramConstraintLayout, ElmerioWebView paramElmerioWebView) {
    // The 0 passed here is the same value as DEFAULT_FLAG; the image comes before the layout and
    // the web view.
    super(paramView, 0, paramObject);
    this.imageView = paramImageView;
    this.rootLayout = paramConstraintLayout;
    this.webView = paramElmerioWebView;
  }
}
