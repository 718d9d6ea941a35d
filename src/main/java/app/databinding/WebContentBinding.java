package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding the web view, the image and the root layout, with the flag 0 (the 3D model
 * sheet, Image3dBottomSheetFragment: its close image and the model's page).
 */
public abstract class WebContentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;
  
  public final ImageView imageView;
  
  public final ConstraintLayout rootLayout;
  
  public final WebView webView;
  
  static {
    DEFAULT_FLAG = 0;
  }
  
  public WebContentBinding(Object paramObject, View paramView, ImageView paramImageView, ConstraintLayout paramConstraintLayout, WebView paramElmerioWebView) {
    // The 0 passed here is the same value as DEFAULT_FLAG; the image comes before the layout and
    // the web view.
    super(paramView, 0, paramObject);
    this.imageView = paramImageView;
    this.rootLayout = paramConstraintLayout;
    this.webView = paramElmerioWebView;
  }

  public static WebContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, com.elmerio.R.layout.web_content, parent, attachToParent);
  }
}
