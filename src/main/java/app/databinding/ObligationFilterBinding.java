/*
 * Abstract base for an obligation row that stores title and value text views, an included
 * LabelRowBinding and a spinner, along with the label, model and enabled variables. Its local
 * field count of 4 gives subclasses four observable slots, which ObligationDetailBinding3 uses for
 * the status row and three LiveData sources. The setters are abstract, so storing a value and
 * requesting a rebind happen in the subclass.
 */
package app.databinding;

import android.view.View;

import app.contract.viewmodel.ItemViewModel;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.spinnercomponent.ReselectableSpinner;

public abstract class ObligationFilterBinding extends androidx.databinding.ViewDataBinding {
    public final ShellTextView titleView;
    public final ShellTextView valueView;
    public final LabelRowBinding statusView;
    public final ReselectableSpinner spinner;
    public String mLabel;
    public ItemViewModel mModel;
    public Boolean mEnabled;
    public ObligationFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellTextView tvTitle, ShellTextView tvValue, LabelRowBinding labelRowBinding, ReselectableSpinner spinner) {
        super(bindingComponent, root, 4);
        this.titleView = tvTitle;
        this.valueView = tvValue;
        this.statusView = labelRowBinding;
        this.spinner = spinner;
    }
    public abstract void setLabel(String Label);

    public abstract void setModel(ItemViewModel Model);

    public abstract void setEnabled(Boolean Enabled);

    public ItemViewModel getModel() {
        return mModel;
    }
}
