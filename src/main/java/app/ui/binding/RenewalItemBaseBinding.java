/*
 * Holds one renewal row's layout, icon and count text plus its UpcomingRenewalModel; subclasses
 * implement setRenewal.
 */
package app.ui.binding;

import android.view.View;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.UpcomingRenewalModel;

public abstract class RenewalItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ShellTextView count;
    public final ShellImageView icon;
    public final ShellConstraintLayout itemLayout;
    public UpcomingRenewalModel mRenewal;

    /**
     * Unlike the other bindings here, the root view comes before the binding component, so callers
     * must keep that order.
     */
    public RenewalItemBaseBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, ShellConstraintLayout itemLayout, ShellImageView icon, ShellTextView count) {
        // 0: the row has no observable local fields.
        super(bindingComponent, root, 0);
        this.count = count;
        this.icon = icon;
        this.itemLayout = itemLayout;
    }

    public abstract void setRenewal(UpcomingRenewalModel upcomingRenewalModel);
}
