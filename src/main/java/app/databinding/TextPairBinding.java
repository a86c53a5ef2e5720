/*
 * Abstract binding base that holds two text views and the two strings a subclass writes into them.
 * It reserves no observed-field slots, so the strings reach the views only through the subclass's
 * setVariable and rebind.
 */
package app.databinding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public String mFirstText;
    public String mSecondText;
    public final ShellTextView firstView;
    public final ShellTextView secondView;

    public TextPairBinding(DataBindingComponent _bindingComponent, View _root,
                           ShellTextView firstView,
                           ShellTextView secondView) {
        super(_bindingComponent, _root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
