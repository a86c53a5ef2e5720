/*
 * Abstract base holding four text views for bindings with no variables; a subclass passes them in
 * first-to-fourth order and supplies all binding logic, and zero is passed as the local field
 * count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cynovia.view.widgets.ShellTextView;

public abstract class QuadTextBinding extends ViewDataBinding {

    public final ShellTextView firstLabel;
    public final ShellTextView fourthLabel;
    public final ShellTextView secondLabel;
    public final ShellTextView thirdLabel;

    public QuadTextBinding(DataBindingComponent obj, View view, ShellTextView shellTextView, ShellTextView shellTextView2, ShellTextView shellTextView3, ShellTextView shellTextView4) {
        super(obj, view, 0);
        this.firstLabel = shellTextView;
        this.secondLabel = shellTextView2;
        this.thirdLabel = shellTextView3;
        this.fourthLabel = shellTextView4;
    }
}
