/*
 * Abstract binding for a PIN verification screen that stores seven view references and a public
 * words field; it declares no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import com.chaos.view.PinView;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PinVerificationBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    /**
     * Plain field with no setter in this class, so assigning it directly schedules no rebind.
     */
    public LanguageWords words;

    public final ElmerioButtonView submitButton;
    public final ShapeableImageView logoImage;
    public final PinView pinView;
    public final ElmerioTextView titleText;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView errorText;
    public final ElmerioTextView resendText;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Parameter names differ from the fields: verifyButtonView goes to submitButton, logoView to
     * logoImage and titleView to titleText, and the last three text views keep their order as
     * subtitle, error and resend.
     */
    public PinVerificationBinding(Object component, View root, ElmerioButtonView verifyButtonView, ShapeableImageView logoView, PinView pinView, ElmerioTextView titleView, ElmerioTextView subtitleView, ElmerioTextView errorTextView, ElmerioTextView resendTextView) {
        super(root, 0, component);

        this.submitButton = verifyButtonView;
        this.logoImage = logoView;
        this.pinView = pinView;
        this.titleText = titleView;
        this.subtitleText = subtitleView;
        this.errorText = errorTextView;
        this.resendText = resendTextView;
    }
}
