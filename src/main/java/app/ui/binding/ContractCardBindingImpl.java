/*
 * Shows one contract count card. setContract, which setVariable also reaches with id 190, stores
 * the model, sets bit 0x1 and requests a rebind; executeBindings then tints the container and sets
 * the count and title text. Bit 0x2 is the full-refresh bit from invalidateAll. Both bits share
 * the single mask 3, so either one refreshes all three views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.DashboardContractModel;

import app.contract.binding.ViewUtils;

public final class ContractCardBindingImpl extends ContractCardBinding {

    /**
     * Guarded by synchronized(this); the constructor's -1 is replaced at once by invalidateAll's
     * 0x2.
     */
    public long dirtyFlags;
    public ContractCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the container, 1 the title view and 2 the count view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ContractCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] items17) {
        this(root, bindingComponent, (ShellConstraintLayout) items17[0], (ShellTextView) items17[2], (ShellTextView) items17[1]);
        // This constructor takes the view before the bindingComponent. ItemDetailBinding,
        // DashboardCardBindingImpl2 and RenewalItemBindingImpl use the same order,
        // unlike the other bindings in this class.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.countView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding as a tag on the root view under a fixed key, instead of calling
        // setRootTag.
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public ContractCardBindingImpl(View root, DataBindingComponent bindingComponent,
            ShellConstraintLayout container, ShellTextView countView, ShellTextView titleView) {
        super(root, bindingComponent, container, countView, titleView);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            // The bits are copied and cleared together under the lock, so a setContract that races
            // with this pass is kept for the next one.
            this.dirtyFlags = 0;
        }
        int color = 0;
        DashboardContractModel contract = this.contract;
        String count = null;
        String title = null;
        if ((flags & 3L) != 0L) {
            // A null contract leaves color 0 and null texts, so the container is tinted with 0 and
            // both text views receive null.
            if (contract != null) {
                count = contract.getCount();
                color = contract.getColor();
                title = contract.getTitle();
            }
        }
        if ((flags & 3L) != 0L) {
            ViewUtils.applyTintColor(container, color);
            TextViewBindingAdapter.setText(countView, count);
            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int field, Object child, int localFieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int id, Object value) {
        // Only id 190 is handled. DashboardBindingImpl skips this method and calls setContract on
        // each box directly.
        boolean flag = true;
        if (190 == id) {
            this.setContract((DashboardContractModel) value);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void setContract(DashboardContractModel Contract) {
        this.contract = Contract;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // The property id notified here is the same 190 that setVariable accepts.
        this.notifyPropertyChanged(190);
        this.requestRebind();
    }

}
