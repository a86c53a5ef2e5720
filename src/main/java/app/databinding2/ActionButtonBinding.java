/*
 * Abstract binding base holding a message text view, an action button and a StatusViewModel
 * reference; it passes 2 to ViewDataBinding as the count of observed local fields, matching the
 * LiveData slots 0 and 1 that a subclass registers.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.cynovia.view.widgets.ShellTextView;
import viewmodel.StatusViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {
    public ActionButtonBinding(DataBindingComponent dataBindingComponent, View view, ShellTextView shellTextView, MaterialButton materialButton) {
        super(dataBindingComponent, view, 2);
        this.messageView = shellTextView;
        this.actionButton = materialButton;
    }

    public final MaterialButton actionButton;
    public final ShellTextView messageView;
    public StatusViewModel viewModel;
}
