/*
 * Binds a login screen. The public constructor maps the inflated tree into 20 slots, passes 16 of
 * them to LoginBinding, clears view tags, registers on the root and schedules a first pass.
 * executeBindings reads languageWords and pulls six strings from the common titles and errors
 * maps, the mobile-app strings map and the blocks header map. It sets those strings on six views,
 * and on a full rebind it also styles the tab layout, the email view and the logo.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import com.bumptech.glide.c_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.R;

public final class LoginBinding2 extends LoginBinding {

    /**
     * The ids here fill slots 10 to 19; slots 0 to 9 are not filled through this table.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.welcomeText, 10);
        viewIndexes.put(R.id.selectLoginWayText, 11);
        viewIndexes.put(R.id.view12, 12);
        viewIndexes.put(R.id.view_7f0a01a5, 13);
        viewIndexes.put(R.id.view14, 14);
        viewIndexes.put(R.id.view_7f0a031a, 15);
        viewIndexes.put(R.id.view_7f0a031b, 16);
        viewIndexes.put(R.id.loginView, 17);
        viewIndexes.put(R.id.logoImage, 18);
        viewIndexes.put(R.id.registrationText, 19);
    }

    public LoginBinding2(View view) {
        // The count 20 is the highest slot, 19, plus one; an entry beyond slot 19 needs this count
        // raised.
        this(view, ViewDataBinding.mapBindings(view, 20, null, viewIndexes));
    }

    private LoginBinding2(View view, Object[] bindings) {
        // Slots 13, 15 and 16 are mapped but not passed on, and slot 0 is handled below. Each cast
        // throws ClassCastException if the layout places another view type in that slot.
        super(null, view, ((TabLayout) bindings[4]), ((ImageView) bindings[18]), ((ImageView) bindings[19]), ((ImageView) bindings[17]), ((ElmerioTextView) bindings[8]), ((ElmerioButtonView) bindings[7]), ((ElmerioCheckBox) bindings[11]), ((EmailView) bindings[5]), ((PhoneNumberView) bindings[10]), ((ShapeableImageView) bindings[1]), ((ConstraintLayout) bindings[14]), ((ElmerioTextView) bindings[6]), ((ElmerioTextView) bindings[9]), ((ElmerioTextView) bindings[3]), ((ElmerioTextView) bindings[12]), ((ElmerioTextView) bindings[2]));

        // The invalidateAll call at the end of this constructor replaces this value with 2.
        this.dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used to locate these views, leaving them empty for
        // other uses.
        tabLayout.setTag(null);
        registrationText.setTag(null);
        loginButton.setTag(null);
        emailView.setTag(null);
        logo.setTag(null);
        incompleteFieldsHint.setTag(null);
        selectLoginWayText.setTag(null);
        signInMessageText.setTag(null);
        forcedView.setTag(null);

        // Stores the binding on the root view, then sets flag 2 and schedules the first
        // executeBindings.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so an invalidation made during the pass
        // stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every lookup in this pass uses the same words object.
        LanguageWords words = this.languageWords;
        // texts are rebound when the words change or on a full rebind
        long wordsChanged = dirtyFlags & 3L;

        // Each string stays null unless its whole chain is present, and that null is then handed
        // to its setter below.
        String registrationTitle = null;
        String dataError = null;
        String welcomeVisitor = null;
        String signInMessage = null;
        String loginTitle = null;
        String selectLoginWay = null;

        if (wordsChanged != 0L) {
            LanguageWords.CommonWords commons = null;
            LanguageWords.MobileApp mobileApp = null;
            LanguageWords.BlocksWords blocks = null;
            if (words != null) {
                commons = words.getCommon();
                mobileApp = words.getMobileApp();
                blocks = words.getBlocks();
            }

            LanguageWords.ElmerioHashMap titles;
            LanguageWords.ElmerioHashMap errors;
            if (commons != null) {
                titles = commons.getTitles();
                errors = commons.getErrors();
            } else {
                titles = null;
                errors = null;
            }

            LanguageWords.ElmerioHashMap strings;
            if (mobileApp != null) {
                strings = mobileApp.getStrings();
            } else {
                strings = null;
            }

            LanguageWords.ElmerioHashMap header;
            if (blocks != null) {
                header = blocks.getHeader();
            } else {
                header = null;
            }

            // The four maps are checked separately, so a missing map leaves only its own strings
            // null.
            if (titles != null) {
                registrationTitle = titles.get("registration");
            }
            if (errors != null) {
                dataError = errors.get("data_error");
            }
            if (strings != null) {
                welcomeVisitor = strings.get("welcome_visitor");
                signInMessage = strings.get("sign_in_message");
            }
            if (header != null) {
                // The header map supplies two strings: the login button's text and the
                // select-login-way text.
                loginTitle = header.get("login");
                selectLoginWay = header.get("select_login_way");
            }
        }

        // The styling uses only color resources and constants, so it runs only on a full rebind
        // (flag 2); each color is read through the view it styles.
        if ((dirtyFlags & 2L) != 0L) {
            c_2.z(tabLayout, ViewDataBinding.getColorFromResource(tabLayout, R.color.stroke_primary), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            c_2.z(emailView, ViewDataBinding.getColorFromResource(emailView, R.color.white), 1.5F, ViewDataBinding.getColorFromResource(emailView, R.color.stroke_primary), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            c_2.z(logo, 0, 1.5F, ViewDataBinding.getColorFromResource(logo, R.color.stroke_primary), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }

        if (wordsChanged != 0L) {
            TextViewBindingAdapter.setText(this.registrationText, registrationTitle);
            // loginButton is an ElmerioButtonView, so its text goes through c_2.k rather than
            // TextViewBindingAdapter.setText.
            c_2.k(this.loginButton, loginTitle);
            TextViewBindingAdapter.setText(this.incompleteFieldsHint, dataError);
            TextViewBindingAdapter.setText(this.selectLoginWayText, selectLoginWay);
            TextViewBindingAdapter.setText(this.signInMessageText, signInMessage);
            // The view named forcedView receives the welcome_visitor string.
            TextViewBindingAdapter.setText(this.forcedView, welcomeVisitor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }
}
