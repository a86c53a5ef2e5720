/*
 * Concrete SummaryCardBinding that writes title, subtitle and caption into three text views and
 * passes contractId with the presenter to the action icon. Each setter stores its value, ORs in
 * one dirty bit, notifies its property id and requests a rebind; executeBindings takes and clears
 * the bits under the lock and updates only the views whose bits are set. invalidateAll sets bit
 * 256, which every update checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.contract.binding.ItemIdBindings;
import app.contract.viewmodel.ContractActivityViewModel;
import app.image.ImageIdCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public final class DetailHeaderBinding extends SummaryCardBinding {

    /**
     * Only slots 5 to 7 are found by view id; slots 0 to 4 have no entry here, and the constructor
     * clears their tags.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    public final  ShellTextView captionView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.verticalGuideline, 5);
        VIEW_ID_MAP.put(R.id.centerGuideline, 6);
        VIEW_ID_MAP.put(R.id.horizontalGuideline, 7);
    }

    public DetailHeaderBinding(DataBindingComponent c, View v) {
        this(c, v, mapBindings(c, v, 8, null, VIEW_ID_MAP));
    }

    // The views are looked up once and then handed to the superclass.
    private DetailHeaderBinding(DataBindingComponent c, View v, Object[] bindings) {
        super(c, v, (View) bindings[5], (ShellImageView) bindings[6], (ShellTextView) bindings[3], (ShellImageView) bindings[2], (ShellTextView) bindings[1]);
        Guideline guideline = (Guideline) bindings[7];
        // All bits set until invalidateAll just below replaces them with 256.
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.captionView = (ShellTextView) bindings[4];
        this.captionView.setTag(null);
        this.actionIcon.setTag(null);
        this.actionText.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object o) {
        boolean b;
        // Ids 2, 190 and 182 return true after a cast but set no field; unlisted ids return false,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (33 == i) {
            setPresenter((ImageIdCallback) o);
            b = true;
        } else if (185 == i) {
            setCaption((String) o);
            b = true;
        } else if (119 == i) {
            setTitle((String) o);
            b = true;
        } else if (2 == i) {
            Boolean bool = (Boolean) o;
            b = true;
        } else if (91 == i) {
            setContractId((Long) o);
            b = true;
        } else if (190 == i) {
            ContractActivityViewModel contractActivityViewModel = (ContractActivityViewModel) o;
            b = true;
        } else if (174 == i) {
            setSubtitle((String) o);
            b = true;
        } else if (182 != i) {
            b = false;
        } else {
            Boolean bool2 = (Boolean) o;
            b = true;
        }
        return b;
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and resetting in one synchronized block means a setter running at the same
            // time either lands in this snapshot or leaves its bit for the next pass.
            this.dirtyFlags = 0L;
        }
        ImageIdCallback presenter = this.presenter;
        String caption = this.caption;
        String title = this.title;
        Long contractId = this.contractId;
        String subtitle = this.subtitle;
        // Each mask adds a setter's bit to 256: 273 = 256 + 16 (contractId) + 1 (presenter), 258 =
        // 256 + 2 (caption), 320 = 256 + 64 (subtitle), and 260 = 256 + 4 (title).
        long dirty = dirtyFlags & 273;
        long dirty2 = dirtyFlags & 258;
        long dirty3 = dirtyFlags & 320;
        if ((dirtyFlags & 260) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (dirty3 != 0) {
            // captionView shows subtitle; the caption variable goes to actionText.
            TextViewBindingAdapter.setText(this.captionView, subtitle);
        }
        if (dirty != 0) {
            // A change to either contractId or presenter reruns this call with the current value
            // of the other.
            ItemIdBindings.invokeWithLongId(this.actionIcon, contractId, presenter);
        }
        if (dirty2 != 0) {
            TextViewBindingAdapter.setText(this.actionText, caption);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final void setContractId(Long value) {
        this.contractId = value;
        synchronized (this) {
            // Bit 16 belongs to this setter alone; 91 is the same id that setVariable routes here.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String value) {
        this.title = value;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String value) {
        this.subtitle = value;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public final void setPresenter(ImageIdCallback value) {
        this.presenter = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void setCaption(String value) {
        this.caption = value;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
}
