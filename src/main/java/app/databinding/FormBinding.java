/*
 * Holds the views of a form with two buttons and three text inputs. The constructor passes the
 * root view to ViewDataBinding and keeps each view in a final field; the binding logic must come
 * from a subclass, because the class is abstract.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.elmerio.views.widgets.ElmerioEditText;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding
{
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final ElmerioEditText firstInput;
    public final ElmerioEditText secondInput;
    public final ElmerioEditText thirdInput;
    
    public FormBinding(final Object o, final View view, final MaterialButton positiveButton, final MaterialButton negativeButton, final ElmerioEditText firstInput, final ElmerioEditText secondInput, final ElmerioEditText thirdInput) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked; o is the
        // optional binding component.
        super(view, 0, o);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }
}
