/*
 * Abstract binding that holds a root ShellConstraintLayout and two ShellTextViews. The
 * constructor's third argument becomes rootLayout, and the fourth and fifth become firstText and
 * secondText, before everything is forwarded to the base with no observable fields.
 */
package app.databinding2;

import android.view.View;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;

public abstract class ConstraintTextsBinding extends androidx.databinding.ViewDataBinding {
    public final ShellTextView firstText;
    public final ShellConstraintLayout rootLayout;
    public final ShellTextView secondText;

    public ConstraintTextsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, ShellConstraintLayout shellConstraintLayout, ShellTextView shellTextView, ShellTextView shellTextView2) {
        super(bindingComponent, view, 0);
        this.firstText = shellTextView;
        this.rootLayout = shellConstraintLayout;
        this.secondText = shellTextView2;
    }
}
