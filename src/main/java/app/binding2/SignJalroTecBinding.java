/*
 * Binds a layout containing a DrawingView, one included child layout and nine id-mapped views,
 * with a single title string shown in statusText. The included binding held in signatureView is
 * linked with setContainedBinding and kept in step with this one: invalidateAll invalidates it,
 * hasPendingBindings asks it, and executeBindings runs it after setting the text. Bits in
 * mDirtyFlags come from setTitle (0x2), a whole-object change of the observed child (0x1) and
 * invalidateAll (0x4).
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.views.DrawingView;

@SuppressWarnings("unchecked")
public final class SignJalroTecBinding extends SignatureBinding  {

    /**
     * Sized for twelve binding slots, the same count passed to mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root view, slot 0, includes one layout whose binding is placed in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"item_sign_sdk_drawing_pad"},
            new int[] {2},
            new int[] {R.layout.item_sign_sdk_drawing_pad});
        // Views found by resource id rather than by binding tag, each mapped to its slot from 3 to
        // 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signPadHeader, 3);
        sViewsWithIds.put(R.id.imgSignDest, 4);
        sViewsWithIds.put(R.id.mcvSignActions, 5);
        sViewsWithIds.put(R.id.mtvSignState, 6);
        sViewsWithIds.put(R.id.cardSaveAndCancel, 7);
        sViewsWithIds.put(R.id.btnSaveSignature, 8);
        sViewsWithIds.put(R.id.btnCancelSignature, 9);
        sViewsWithIds.put(R.id.layoutCreateSign, 10);
        sViewsWithIds.put(R.id.layoutSignPad, 11);
    }
    public SignJalroTecBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SignJalroTecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 1 hold tagged views and slot 2 the include's binding; each cast throws
        // ClassCastException if the view type differs.
        this(bindingComponent, root, (ColorCirclesBinding) bindings[2], (ShapeableImageView) bindings[7], (MaterialButton) bindings[8], (TextView) bindings[1], (DrawingView) bindings[10]);
        this.mDirtyFlags = -1L;
        // link the included layout's binding back to this one
        ViewDataBinding jalroTecInclude = this.signatureView;
        // Linking makes the child's rebind requests go through this parent; the null check skips
        // it when no child binding is held.
        if (jalroTecInclude != null) {
          setContainedBinding(jalroTecInclude);
        }
        this.statusText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public SignJalroTecBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ColorCirclesBinding colorCirclesContainer,
            ShapeableImageView image, MaterialButton button, TextView titleView, DrawingView drawingView) {
        super(bindingComponent, root, colorCirclesContainer, image, button, titleView, drawingView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment drops other pending bits; 0x4 is in the 0x6 mask, so the title is
                // reapplied, and the child is invalidated separately because it keeps its own
                // flags.
                mDirtyFlags = 0x4L;
        }
        signatureView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child change counts as pending here even when this binding's own flags are
        // zero.
        if (signatureView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (175 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(String Title) {
        this.pendingText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is observed; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        ColorCirclesBinding colorCircles = (ColorCirclesBinding) object;
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        // Any specific fieldId other than 0 leaves changed false, so no rebind is requested for
        // it.
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = pendingText;

        // Bit 0x1 is outside this mask, so a child change alone leaves statusText as it is and
        // only reruns the child below.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, title);
        }
        // Runs unconditionally, so the child's pending bindings execute on every pass of this
        // binding.
        executeBindingsOn(this.signatureView);
    }
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): colorCirclesContainer
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
