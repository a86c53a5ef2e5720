/*
 * Declares the views of an obligation detail layout, three of them included LabelRowBinding rows,
 * and four bindable values: status text, enabled flag, obligation and category. A concrete
 * subclass receives these values through the abstract setters, and the getters return the
 * m-prefixed fields directly. The 5 passed to the base constructor reserves five observed-field
 * slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.contract.viewmodel.ItemViewModel;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.spinnercomponent.ReselectableSpinner;
import com.zoho.contract.model.obligationdata.Obligation;

public abstract class ObligationDetailBinding
extends ViewDataBinding {
    /**
     * These fields are public and non-final, so each getter returns whatever value was last
     * assigned to its field.
     */
    public String mstatusText;
    public Boolean menabledFlag;
    public Obligation mobligation;
    public ItemViewModel mcategory;
    public final ShellConstraintLayout contentLayout;
    public final LabelRowBinding actionLinkView;
    public final LabelRowBinding attachmentLink;
    public final ShellTextView amountView;
    public final ShellTextView dateView;
    public final ShellTextView referenceView;
    public final ShellTextView statusView;
    public final ReselectableSpinner spinner;
    public final ShellTextView extraView;
    public final ShellTextView footerView;
    public final ShellTextView subtitleView;
    public final ShellTextView noteView;
    public final ShellTextView priorityView;
    public final ShellTextView ownerView;
    public final LabelRowBinding remarkLink;
    public final ShellTextView titleView;

    /**
     * The parameter order differs from the field declaration order and each view is assigned by
     * name, so callers must follow the parameter list, not the field order.
     */
    public ObligationDetailBinding(DataBindingComponent dataBindingComponent, View view, ShellTextView titleView, ShellTextView subtitleView, LabelRowBinding actionLinkView, ShellTextView amountView, ShellTextView dateView, ShellTextView statusView, LabelRowBinding remarkLink, ShellTextView referenceView, ShellConstraintLayout contentLayout, ShellTextView footerView, ReselectableSpinner spinner, ShellTextView noteView, ShellTextView priorityView, ShellTextView ownerView, LabelRowBinding attachmentLink, ShellTextView extraView) {
        super(dataBindingComponent, view, 5);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionLinkView = actionLinkView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.remarkLink = remarkLink;
        this.referenceView = referenceView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
        this.spinner = spinner;
        this.noteView = noteView;
        this.priorityView = priorityView;
        this.ownerView = ownerView;
        this.attachmentLink = attachmentLink;
        this.extraView = extraView;
    }

    public abstract void setCategory(ItemViewModel category);

    public abstract void setEnabledFlag(Boolean enabledFlag);

    public abstract void setObligation(Obligation obligation);

    public abstract void setStatusText(String statusText);

    public ItemViewModel getCategory() {
        return mcategory;
    }

    public Obligation getObligation() {
        return mobligation;
    }

    public String getStatusText() {
        return mstatusText;
    }
}
