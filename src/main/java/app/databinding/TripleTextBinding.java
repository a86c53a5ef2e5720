/*
 * Abstract base holding three text views for bindings with no variables; a subclass passes them in
 * first, second, third order, and zero is passed as the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellTextView;

public abstract class TripleTextBinding extends ViewDataBinding {

    public final ShellTextView firstText;
    public final ShellTextView secondText;
    public final ShellTextView thirdText;

    public TripleTextBinding(DataBindingComponent obj, View view, ShellTextView shellTextView, ShellTextView shellTextView2, ShellTextView shellTextView3) {
        super(obj, view, 0);
        this.firstText = shellTextView;
        this.secondText = shellTextView2;
        this.thirdText = shellTextView3;
    }
}
