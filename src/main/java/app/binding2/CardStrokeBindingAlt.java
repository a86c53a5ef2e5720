/*
 * Binds two boolean variables, highlighted and enabled, onto the six card and input pairs and the
 * message text of a FormCardsBinding layout. setVariable stores a value, sets a dirty bit and asks
 * for a rebind. executeBindings later takes and clears the dirty bits under the object's lock, and
 * pushes only the affected outputs to the views. Bit 1 (highlighted) drives the card stroke
 * colours and message visibility, bit 2 (enabled) drives the focus stroke update on the inputs,
 * and bit 4, set by invalidateAll, forces both.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.extension.ZSSDKExtensionKt;

import androidx.databinding.DataBindingComponent;

public final class CardStrokeBindingAlt extends FormCardsBinding {

    /**
     * Pending-change bits, guarded by this object's monitor: 0x1 means highlighted changed, 0x2
     * means enabled changed and 0x4 means full refresh. Zero means nothing waits to be bound,
     * which is what hasPendingBindings reports.
     */
    public long dirtyFlags;

    /**
     * Maps view ids in the layout to slots 14 to 27 of the mapBindings array, for views found by
     * id rather than by binding tag. Slots 0 to 13 hold the bound views that the private
     * constructor reads.
     */
    public static final SparseIntArray VIEW_INDEXES;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEXES = sparseIntArray;
        sparseIntArray.put(2131364170, 14);
        sparseIntArray.put(2131364392, 15);
        sparseIntArray.put(2131364394, 16);
        sparseIntArray.put(2131364169, 17);
        sparseIntArray.put(2131362713, 18);
        sparseIntArray.put(2131362710, 19);
        sparseIntArray.put(2131362712, 20);
        sparseIntArray.put(2131364393, 21);
        sparseIntArray.put(2131363061, 22);
        sparseIntArray.put(2131362703, 23);
        sparseIntArray.put(2131362704, 24);
        sparseIntArray.put(2131363374, 25);
        sparseIntArray.put(2131363554, 26);
        sparseIntArray.put(2131364395, 27);
    }
    public CardStrokeBindingAlt(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree into a 28-element array, 14 tagged slots plus the 14 id-indexed
        // ones, before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, VIEW_INDEXES));
    }

    private CardStrokeBindingAlt(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout, not the field order. Slot 0 is the container and 1 the
        // message text. The card and input pairs sit in slots 2-3 (second), 4-5 (fourth), 6-7
        // (sixth), 8-9 (third), 10-11 (first) and 12-13 (fifth). A slot holding another view type
        // fails here with ClassCastException.
        this(bindingComponent, root, (TextInputEditText) bindings[11], (MaterialCardView) bindings[10], (TextInputEditText) bindings[3], (MaterialCardView) bindings[2], (TextInputEditText) bindings[9], (MaterialCardView) bindings[8], (MaterialTextView) bindings[1], (ConstraintLayout) bindings[0], (TextInputEditText) bindings[5], (MaterialCardView) bindings[4], (TextInputEditText) bindings[13], (MaterialCardView) bindings[12], (TextInputEditText) bindings[7], (MaterialCardView) bindings[6]);
        // invalidateAll at the end of this constructor replaces this with 4, so the first
        // executeBindings runs every branch.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate the bound views.
        this.fifthInput.setTag(null);
        this.fifthCard.setTag(null);
        this.firstInput.setTag(null);
        this.firstCard.setTag(null);
        this.fourthInput.setTag(null);
        this.fourthCard.setTag(null);
        this.messageText.setTag(null);
        this.container.setTag(null);
        this.secondInput.setTag(null);
        this.secondCard.setTag(null);
        this.sixthInput.setTag(null);
        this.sixthCard.setTag(null);
        this.thirdInput.setTag(null);
        this.thirdCard.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }


    /**
     * The private constructor calls this one once each slot has been resolved. FormCardsBinding
     * keeps the views as final fields. Each input comes before its card in the parameter list.
     */
    public CardStrokeBindingAlt(DataBindingComponent bindingComponent,
                                View root, TextInputEditText firstInputLayout, MaterialCardView firstCard, TextInputEditText secondInputLayout,
                                MaterialCardView secondCard, TextInputEditText thirdInputLayout,
                                MaterialCardView thirdCard, MaterialTextView caption, ConstraintLayout container, TextInputEditText fourthInputLayout,
                                MaterialCardView fourthCard, TextInputEditText fifthInputLayout,
                                MaterialCardView fifthCard, TextInputEditText sixthInputLayout,
                                MaterialCardView sixthCard) {
        super(bindingComponent, root, firstInputLayout, firstCard, secondInputLayout, secondCard,
                thirdInputLayout, thirdCard, caption, container, fourthInputLayout, fourthCard, fifthInputLayout,
                fifthCard, sixthInputLayout, sixthCard);
    }

    /**
     * Resets the pending bits to exactly 4 and drops any single-change bits, because 4 already
     * selects both branches of executeBindings: 4 & 5 and 4 & 6 are both non-zero.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * True from construction, or after any setVariable, until executeBindings clears the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The base registers zero local field ids, so no observable object is tracked and every
     * notification is refused.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Variable id 92 goes into highlighted and id 32 into enabled. Any other id returns false, so
     * the caller knows the value was not taken. The (Boolean) cast unboxes into a primitive field,
     * so null throws NullPointerException and a non-Boolean throws ClassCastException, in both
     * cases before any bit is set.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (92 == variableId) {
            this.highlighted = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Tells listeners of this binding about the change. requestRebind then schedules
            // executeBindings rather than binding inline.
            notifyPropertyChanged(92);
            requestRebind();
        } else if (32 == variableId) {
            this.enabled = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(32);
            requestRebind();
        } else {
            return false;
        }
        return variableSet;
    }

    /**
     * Reads both fields once, then writes only the views whose bits are set. Example:
     * setVariable(92, true) alone leaves bits 1, so 1 & 5 is non-zero and 1 & 6 is zero. All six
     * cards get the red stroke and the message becomes visible, while the input focus colours stay
     * untouched.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets a fresh
            // bit and gets its own rebind instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean strokeVisible = this.highlighted;
        boolean property_1 = this.enabled;
        // Bits 1 and 4 select the stroke and message work.
        long strokeDirtyFlags = dirtyFlags & 5L;
        int fifthCardStrokeColor;
        int secondCardStrokeColor;
        int thirdCardStrokeColor;
        int fourthCardStrokeColor;
        int sixthCardStrokeColor;
        int firstCardStrokeColor;
        int captionVisibility;

        if (strokeDirtyFlags != 0L) {
            if (strokeDirtyFlags != 0L) {
                dirtyFlags |= strokeVisible ? 87376L : 43688L;
            }
            // Red stroke while highlighted, otherwise the default stroke colour
            fifthCardStrokeColor = strokeVisible ? getColorFromResource(this.fifthCard, android.R.color.holo_red_light) : getColorFromResource(this.fifthCard, 2131099933);
            secondCardStrokeColor = strokeVisible ? getColorFromResource(this.secondCard, android.R.color.holo_red_light) : getColorFromResource(this.secondCard, 2131099933);
            firstCardStrokeColor = strokeVisible ? getColorFromResource(this.firstCard, android.R.color.holo_red_light) : getColorFromResource(this.firstCard, 2131099933);
            thirdCardStrokeColor = strokeVisible ? getColorFromResource(this.thirdCard, android.R.color.holo_red_light) : getColorFromResource(this.thirdCard, 2131099933);
            sixthCardStrokeColor = strokeVisible ? getColorFromResource(this.sixthCard, android.R.color.holo_red_light) : getColorFromResource(this.sixthCard, 2131099933);
            fourthCardStrokeColor = strokeVisible ? getColorFromResource(this.fourthCard, android.R.color.holo_red_light) : getColorFromResource(this.fourthCard, 2131099933);
            // 0 is View.VISIBLE and 8 is View.GONE, so the message shows only while highlighted
            // and takes no layout space otherwise.
            captionVisibility = strokeVisible ? 0 : 8;
        } else {
            // These values only make the locals definitely assigned. They are never applied: this
            // branch means bits 1 and 4 are clear, and nothing sets them before the final block,
            // which tests the same bits and so is skipped too.
            captionVisibility = 0;
            fourthCardStrokeColor = 0;
            firstCardStrokeColor = 0;
            sixthCardStrokeColor = 0;
            fifthCardStrokeColor = 0;
            secondCardStrokeColor = 0;
            thirdCardStrokeColor = 0;
        }
        // Bits 2 or 4 re-apply the focus stroke behaviour of all six inputs with the current
        // enabled value, through the SDK extension function.
        if ((dirtyFlags & 6L) != 0) {
            ZSSDKExtensionKt.updateStrokeColorForFocus(this.firstInput, property_1);
            ZSSDKExtensionKt.updateStrokeColorForFocus(this.secondInput, property_1);
            ZSSDKExtensionKt.updateStrokeColorForFocus(this.thirdInput, property_1);
            ZSSDKExtensionKt.updateStrokeColorForFocus(this.fourthInput, property_1);
            ZSSDKExtensionKt.updateStrokeColorForFocus(this.fifthInput, property_1);
            ZSSDKExtensionKt.updateStrokeColorForFocus(this.sixthInput, property_1);
        }
        // Runs exactly when the stroke branch ran, applying the colours and visibility computed
        // there.
        if ((dirtyFlags & 5L) != 0) {
            this.firstCard.setStrokeColor(firstCardStrokeColor);
            this.secondCard.setStrokeColor(secondCardStrokeColor);
            this.thirdCard.setStrokeColor(thirdCardStrokeColor);
            this.messageText.setVisibility(captionVisibility);
            this.fourthCard.setStrokeColor(fourthCardStrokeColor);
            this.fifthCard.setStrokeColor(fifthCardStrokeColor);
            this.sixthCard.setStrokeColor(sixthCardStrokeColor);
        }
    }
}
