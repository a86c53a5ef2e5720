/*
 * Binds a two-text layout whose container visibility depends on a count and a label. Each setter
 * stores its value, sets a bit and requests a rebind. executeBindings passes both values to
 * setVisibilityForContract when either bit or the full-invalidation bit 0x4 is set. The text views
 * themselves receive no values here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.contract.binding.ViewBindingAdapters;

public final class TextPairLayoutBinding extends TextPairBinding {
    /**
     * Maps the five views that have ids but no binding tags to slots 1 to 5.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout container;

    public TextPairLayoutBinding(DataBindingComponent component, View root) {
        // Six slots: 0 container, 1 end guideline, 2 begin layout, 3 title name, 4 end layout, 5
        // title count.
        this(component, root, mapBindings(component, root, 6, null, viewIdIndex));
    }

    private TextPairLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 5 becomes subtitleView and slot 4 becomes titleView.
        super(component, root, (TextView) bindings[5], (TextView) bindings[4]);
        TextView titleNameView = (TextView) bindings[3];
        Guideline endGuideline = (Guideline) bindings[1];
        TextView beginLayoutView = (TextView) bindings[2];
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long memoryCheck;
        Integer countInteger;
        String labelString;

        synchronized (this) {
            memoryCheck = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        countInteger = this.count;
        labelString = this.label;

        // Mask 0x7 covers count (1), label (2) and full invalidation (4).
        if ((memoryCheck & 0x7L) != 0L) {
            // The label goes in as the first text and null as the second, with the count last.
            ViewBindingAdapters.setVisibilityForContract(this.container, labelString, null, countInteger);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidation bit included in executeBindings' mask.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids 100 and 141 match those the setters pass to notifyPropertyChanged; other ids
        // return false.
        if (100 == variableId) {
            setCount((Integer) variable);
        } else if (141 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        viewIdIndex.put(gezairt.zoho.contracts.R.id.end_guideline, 1);
        viewIdIndex.put(gezairt.zoho.contracts.R.id.begin_layout_contract, 2);
        viewIdIndex.put(gezairt.zoho.contracts.R.id.title_name_contract, 3);
        viewIdIndex.put(gezairt.zoho.contracts.R.id.end_layout_contract, 4);
        viewIdIndex.put(gezairt.zoho.contracts.R.id.title_count_contract, 5);
    }

    @Override
    public final void setCount(Integer variable) {
        this.count = variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        requestRebind();
    }

    @Override
    public final void setLabel(String variable) {
        this.label = variable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        requestRebind();
    }

}
