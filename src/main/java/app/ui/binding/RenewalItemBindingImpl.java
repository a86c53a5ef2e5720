/*
 * Binds one upcoming-renewal row. setRenewal stores the model, marks bit 1 and requests a rebind,
 * and invalidateAll marks bit 2. Either bit makes executeBindings copy the model's count text,
 * icon resource and tint color onto the row's three views. The row observes nothing, so
 * onFieldChange always returns false.
 */
package app.ui.binding;

import android.widget.Spinner;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.ContractCountModel;
import com.zoho.common.model.UpcomingRenewalModel;

import app.contract.binding.ViewUtils;

public final class RenewalItemBindingImpl extends RenewalItemBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.count is placed at index 3 of the four slots; the count field itself comes from
        // index 2.
        sViewsWithIds.put(R.id.count, 3);
    }
    public RenewalItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RenewalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] items32) {
        // Indices 0 to 2 become itemLayout, icon and count; index 3 must be a Spinner or its cast
        // below throws.
        this(root, bindingComponent, (ShellConstraintLayout) items32[0], (ShellImageView) items32[1], (ShellTextView) items32[2]);
        ShellTextView text2 = (ShellTextView) items32[2];
        ShellImageView icon1 = (ShellImageView) items32[1];
        ShellConstraintLayout rootLayout = (ShellConstraintLayout) items32[0];
        Spinner spinner3 = (Spinner) items32[3];
        // The view comes before the bindingComponent in this constructor.
        this.mDirtyFlags = -1L;
        this.itemLayout.setTag(null);
        this.icon.setTag(null);
        this.count.setTag(null);
        // Stores this binding on the root view under a fixed resource key.
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public RenewalItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, ShellConstraintLayout itemLayout, ShellImageView icon, ShellTextView count) {
        super(root, bindingComponent, itemLayout, icon, count);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the all bit; together with bit 1 it forms the mask 3 that executeBindings
            // tests.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 190 carries the renewal here; a value that is not an UpcomingRenewalModel throws
        // ClassCastException, and other ids return false.
        if (190 != variableId) {
            return false;
        }
        setRenewal((UpcomingRenewalModel) variable);
        return true;
    }

    @Override
    public final void setRenewal(UpcomingRenewalModel Renewal) {
        this.mRenewal = Renewal;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(190);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        int renewalGetColor;
        ContractCountModel renewalGetUpcomingRenewalContract;
        int renewalGetIcon;
        String countGetCount;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are read and cleared under the lock, so a renewal set mid-pass triggers
            // another rebind.
            this.mDirtyFlags = 0;
        }
        UpcomingRenewalModel renewal = this.mRenewal;
        if ((j & 3) != 0) {
            // A null renewal binds icon 0, color 0 and null count text rather than skipping the
            // views.
            if (renewal != null) {
                renewalGetIcon = renewal.getIcon();
                renewalGetColor = renewal.getColor();
                renewalGetUpcomingRenewalContract = renewal.getUpcomingRenewalContract();
            } else {
                renewalGetIcon = 0;
                renewalGetColor = 0;
                renewalGetUpcomingRenewalContract = null;
            }
            // The count needs a second null check: a renewal with no contract model still binds
            // its icon and color but gets null text.
            if (renewalGetUpcomingRenewalContract != null) {
                countGetCount = renewalGetUpcomingRenewalContract.getCount();
            } else {
                countGetCount = null;
            }
        } else {
            // These defaults are never applied, since the same mask guards the view updates below.
            renewalGetColor = 0;
            countGetCount = null;
            renewalGetIcon = 0;
        }
        if ((j & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, countGetCount);
            ViewUtils.setImageResourceIfValid(this.icon, renewalGetIcon);
            ViewUtils.applyTintColor(this.itemLayout, renewalGetColor);
        }
    }
}
