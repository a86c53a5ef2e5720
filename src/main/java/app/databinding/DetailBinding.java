/*
 * Abstract binding base for a detail layout that holds a ContractViewModel2 and final references
 * to sixteen child views: text labels and values, a Group, an image button and an image view, all
 * passed in by a subclass. It does no binding itself, and setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.contract.viewmodel.ContractViewModel2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellImageButton;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public abstract class DetailBinding extends ViewDataBinding {
    /**
     * The current view model, read by the subclass's binding passes; it is null until a model is
     * set.
     */
    public ContractViewModel2 mViewModel;
    public final ShellTextView addressLabel;
    public final ShellTextView addressView;
    public final ShellTextView nameView;
    public final ShellTextView notesLabel;
    public final ShellTextView notesView;
    public final ShellTextView phoneLabel;
    /**
     * A ConstraintLayout Group, so one visibility change here applies to every view it references.
     */
    public final Group contacts;
    public final ShellTextView phoneView;
    public final ShellImageButton actionButton;
    public final ShellImageView iconView;
    public final ShellTextView sourceLabel;
    public final ShellTextView sourceView;
    public final ShellTextView statusLabel;
    public final ShellTextView statusView;
    public final ShellTextView titleLabel;
    public final ShellTextView titleView;

    public DetailBinding(DataBindingComponent _bindingComponent,
                         View _root,
                         ShellTextView addressLabel,
                         ShellTextView addressView,
                         ShellTextView nameView,
                         ShellTextView notesLabel,
                         ShellTextView notesView,
                         ShellTextView phoneLabel,
                         Group contacts,
                         ShellTextView phoneView,
                         ShellImageButton actionButton,
                         ShellImageView iconView,
                         ShellTextView sourceLabel,
                         ShellTextView sourceView,
                         ShellTextView statusLabel,
                         ShellTextView statusView,
                         ShellTextView titleLabel,
                         ShellTextView titleView) {
        // 17 sizes the base class's table of observed fields, so a subclass's local field ids must
        // lie in 0 to 16.
        super(_bindingComponent, _root, 17);
        this.addressLabel = addressLabel;
        this.addressView = addressView;
        this.nameView = nameView;
        this.notesLabel = notesLabel;
        this.notesView = notesView;
        this.phoneLabel = phoneLabel;
        this.contacts = contacts;
        this.phoneView = phoneView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.sourceLabel = sourceLabel;
        this.sourceView = sourceView;
        this.statusLabel = statusLabel;
        this.statusView = statusView;
        this.titleLabel = titleLabel;
        this.titleView = titleView;
    }

    /**
     * Only declared here, so callers can set the model through this base type; the concrete
     * binding decides how it is stored and rebound.
     */
    public abstract void setViewModel(ContractViewModel2 ContractViewModel2);

}
