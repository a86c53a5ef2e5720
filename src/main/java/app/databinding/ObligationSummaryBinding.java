package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.contract.viewmodel.ItemViewModel;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.obligationdata.Obligation;

/**
 * Base for the obligation summary layout. It takes the same four variables as
 * ObligationDetailBinding. titleLink and remarkLink are included LabelRowBinding layouts, and
 * ownerLink is an included ObligationFilterBinding.
 */
public abstract class ObligationSummaryBinding
extends ViewDataBinding {
    public Obligation mobligation;
    public ItemViewModel mcategory;
    public Boolean menabledFlag;
    public String mstatusText;
    public final ShellConstraintLayout contentLayout;
    public final ShellTextView statusView;
    public final ShellTextView dateView;
    public final LabelRowBinding titleLink;
    public final ShellTextView subtitleView;
    public final ShellTextView amountView;
    public final LabelRowBinding remarkLink;
    public final ObligationFilterBinding ownerLink;
    public final ShellTextView referenceView;

    public ObligationSummaryBinding(DataBindingComponent dataBindingComponent, View view, LabelRowBinding titleLink, ShellTextView subtitleView, ShellTextView amountView, ShellTextView dateView, ShellConstraintLayout contentLayout, ShellTextView statusView, ObligationFilterBinding ownerLink, ShellTextView referenceView, LabelRowBinding remarkLink) {
        // Reserves six local field ids for the observables and included bindings that subclasses
        // register.
        super(dataBindingComponent, view, 6);
        this.titleLink = titleLink;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.contentLayout = contentLayout;
        this.statusView = statusView;
        this.ownerLink = ownerLink;
        this.referenceView = referenceView;
        this.remarkLink = remarkLink;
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
}
