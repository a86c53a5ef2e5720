/*
 * Abstract binding base for a label, two buttons and a status text driven by a StatusViewModel. It
 * passes 4 observed local fields to ViewDataBinding, one for each LiveData slot a subclass
 * registers. It leaves setViewModel abstract so the subclass can mark its own dirty bits.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.cynovia.view.widgets.ShellTextView;
import viewmodel.StatusViewModel;

public abstract class TwoButtonPanelBinding extends ViewDataBinding {
    public TwoButtonPanelBinding(DataBindingComponent dataBindingComponent, View view, ShellTextView shellTextView, MaterialButton materialButton, MaterialButton materialButton2, ShellTextView shellTextView2) {
        super(dataBindingComponent, view, 4);
        this.labelView = shellTextView;
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
        this.statusView = shellTextView2;
    }

    public abstract void setViewModel(StatusViewModel statusViewModel);

    public static final int id = 0;
    public final MaterialButton firstButton;
    public final ShellTextView labelView;
    public final MaterialButton secondButton;
    public final ShellTextView statusView;
    public StatusViewModel viewModel;
}
