/*
 * Abstract base for a revision detail layout that stores eleven text views in constructor order
 * and holds a ContractViewModel2 variable. It reserves one observable slot for a subclass.
 * setModel is abstract, so storing the model, marking it dirty and requesting a rebind all fall to
 * the subclass.
 */
package app.databinding;

import android.view.View;

import app.contract.viewmodel.ContractViewModel2;
import com.cynovia.view.widgets.ShellTextView;

public abstract class RevisionDetailBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ShellTextView nameView;
    public final ShellTextView typeView;
    public final ShellTextView dateView;
    public final ShellTextView statusView;
    public final ShellTextView ownerView;
    public final ShellTextView amountView;
    public final ShellTextView noteView;
    public final ShellTextView tagView;
    public final ShellTextView createdView;
    public final ShellTextView updatedView;
    public final ShellTextView footerView;
    /**
     * Stays null until a subclass stores a value; the base never reads it.
     */
    public ContractViewModel2 mModel;
    public RevisionDetailBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellTextView nameView, ShellTextView typeView, ShellTextView dateView, ShellTextView statusView, ShellTextView ownerView, ShellTextView amountView, ShellTextView noteView, ShellTextView tagView, ShellTextView createdView, ShellTextView updatedView, ShellTextView footerView) {
        super(bindingComponent, root, 1);
        this.nameView = nameView;
        this.typeView = typeView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.ownerView = ownerView;
        this.amountView = amountView;
        this.noteView = noteView;
        this.tagView = tagView;
        this.createdView = createdView;
        this.updatedView = updatedView;
        this.footerView = footerView;
    }
    public abstract void setModel(ContractViewModel2 Model);
}
