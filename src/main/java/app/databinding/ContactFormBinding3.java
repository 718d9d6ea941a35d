/*
 * Binds a contact form layout. The public constructor maps the inflated view tree into an array,
 * hands the views to the base class, clears the two input tags and requests a first refresh. Each
 * refresh runs through executeBindings, which copies and zeroes pendingFlags under the object's
 * lock and then works only from that copy. Value 2, set by invalidateAll, passes both inputs to
 * c_2.z and also refreshes the name hint. Value 1 on its own would refresh only the hint, which is
 * looked up as "your_name" in the products words of the base class's words field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import com.elmerio.R;

public final class ContactFormBinding3 extends ContactFormBinding2 {

    /**
     * Maps view ids to slots 3 to 11 of the array mapBindings returns. Slots 1 and 2 are not
     * listed here; they hold the inputs whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap;

    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;

        sparseIntArray.put(R.id.view4, 3);
        sparseIntArray.put(R.id.view5, 4);
        sparseIntArray.put(R.id.view_7f0a0696, 5);
        sparseIntArray.put(R.id.view_7f0a0878, 6);
        sparseIntArray.put(R.id.view_7f0a07e1, 7);
        sparseIntArray.put(R.id.view_7f0a011f, 8);
        sparseIntArray.put(R.id.view_7f0a07b0, 9);
        sparseIntArray.put(R.id.selectLoginWayText, 10);
        sparseIntArray.put(R.id.view_7f0a01c1, 11);
    }

    /** Binds an inflated layout/contact_form2: the e-mail and name fields are bound, the rest found by id. */
    public ContactFormBinding3(View rootView) {
        // The 12 is the array length, one past 11, the highest slot the map uses.
        this(rootView, ViewDataBinding.mapBindings(rootView, 12, null, viewIdMap));
    }

    private ContactFormBinding3(View rootView, Object[] views) {
        this(null, rootView, (PhoneNumberView) views[3], (ElmerioButtonView) views[4], (ElmerioCheckBox) views[5],
                (EmailView) views[1], (ElmerioEditText) views[2], (ElmerioIcons) views[6], (ConstraintLayout) views[7],
                (ElmerioTextView) views[8], (ElmerioTextView) views[9], (ElmerioTextView) views[10], (ElmerioTextView) views[11]);
        emailInput.setTag(null);
        nameInput.setTag(null);
        setRootTag(rootView);
        // Sets pendingFlags to 2, so the first refresh both runs the input calls and sets the
        // hint.
        invalidateAll();
    }

    /**
     * Takes the views directly and requests no refresh, so pendingFlags stays 0 until
     * invalidateAll is called.
     */
    public ContactFormBinding3(Object object, View rootView, PhoneNumberView phoneInput, ElmerioButtonView submitButton, ElmerioCheckBox checkBox, EmailView emailInput, ElmerioEditText nameInput, ElmerioIcons actionIcon, ConstraintLayout headerContainer, ElmerioTextView titleText, ElmerioTextView subtitle, ElmerioTextView header, ElmerioTextView header2
    ) {
        super(object, rootView, phoneInput, submitButton, checkBox, emailInput, nameInput, actionIcon, headerContainer, titleText, subtitle, header, header2);
    }

    @Override
    public final void executeBindings() {
        long localPendingFlags;
        // The copy and the reset happen under one lock, so a flag set while the views are being
        // updated is kept for the next pass instead of being lost.
        synchronized (this) {
            localPendingFlags = pendingFlags;
            pendingFlags = 0L;
        }

        String nameHint = null;
        LanguageWords.PagesWords pages = null;

        LanguageWords.ElmerioHashMap products = null;

        LanguageWords currentWords = this.words;
        boolean hasWords = (3L & localPendingFlags) != 0L;

        if (hasWords) {
            // A missing link anywhere in the words, pages and products chain leaves nameHint null,
            // and setHint(null) then clears the hint.
            if (currentWords != null) {
                pages = currentWords.getPages();
            }

            if (pages != null) {
                products = pages.getProducts();
            }

            if (products != null) {
                nameHint = products.get("your_name");
            }
        }

        // Static input styling, applied after a full invalidation
        if ((2L & localPendingFlags) != 0L) {
            c_2.z(
                    emailInput,
                    ViewDataBinding.getColorFromResource(emailInput, R.color.white), 1.5f, ViewDataBinding.getColorFromResource(emailInput, R.color.stroke_primary), 4.0f, 0.0f, 0.0f, 0.0f, 0.0f
            );

            c_2.z(
                    nameInput,
                    ViewDataBinding.getColorFromResource(nameInput, R.color.white), 1.5f, ViewDataBinding.getColorFromResource(nameInput, R.color.stroke_primary), 4.0f, 0.0f, 0.0f, 0.0f, 0.0f
            );
        }

        if (hasWords) {
            nameInput.setHint(nameHint);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        requestRebind();
    }
}
