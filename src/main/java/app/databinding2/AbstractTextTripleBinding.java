/*
 * Base binding for a layout with three text views, kept in the order the constructor receives
 * them. It declares no observable local fields and no variables of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;

public abstract class AbstractTextTripleBinding extends ViewDataBinding {
    public final ShellTextView firstText;
    public final ShellTextView secondText;
    public final ShellTextView thirdText;

    public AbstractTextTripleBinding(DataBindingComponent _bindingComponent, View _root,
                                        ShellTextView firstText, ShellTextView secondText,
                                        ShellTextView thirdText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
