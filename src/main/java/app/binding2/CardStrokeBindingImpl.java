/*
 * Pushes the highlighted and enabled booleans of FormCardsBinding onto six card/input pairs and a
 * message text, using a dirty-bit protocol. Each setVariable call stores its value, ORs in a bit
 * and requests a rebind. executeBindings swaps the bits out under the lock and decides from them
 * which views to touch. Highlighted owns bit 1 (card strokes, message visibility), enabled owns
 * bit 2 (input focus strokes), and invalidateAll's bit 4 covers both.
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

public final class CardStrokeBindingImpl extends FormCardsBinding {


    /**
     * Gives slots 14 to 27 to views located by id. mapBindings puts tagged views into slots 0 to
     * 13, which the private constructor casts to their types.
     */
    public static final SparseIntArray VIEW_INDEXES;

    /**
     * 0x1: highlighted is stale. 0x2: enabled is stale. 0x4: everything is stale. Read and written
     * only inside synchronized (this).
     */
    public long dirtyFlags;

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
    public CardStrokeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 28 slots, the 14 tagged views plus the 14 entries of VIEW_INDEXES.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, VIEW_INDEXES));
    }

    private CardStrokeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pair up as card then input: 2-3 second, 4-5 fourth, 6-7 sixth, 8-9 third, 10-11
        // first, 12-13 fifth. Slot 0 is the container and 1 the message text. A mismatched view
        // type throws ClassCastException here.
        this(bindingComponent, root, (TextInputEditText) bindings[11], (MaterialCardView) bindings[10], (TextInputEditText) bindings[3], (MaterialCardView) bindings[2], (TextInputEditText) bindings[9], (MaterialCardView) bindings[8], (MaterialTextView) bindings[1], (ConstraintLayout) bindings[0], (TextInputEditText) bindings[5], (MaterialCardView) bindings[4], (TextInputEditText) bindings[13], (MaterialCardView) bindings[12], (TextInputEditText) bindings[7], (MaterialCardView) bindings[6]);
        // Short-lived: invalidateAll below sets it to 4.
        this.dirtyFlags = -1L;
        // Removes the tags that served only to find these views during mapBindings.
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
        // Records this binding on the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Takes the already resolved views in FormCardsBinding's parameter order, inputs before their
     * cards.
     */
    public CardStrokeBindingImpl(DataBindingComponent bindingComponent,
                                 View root, TextInputEditText firstInput, MaterialCardView firstCard, TextInputEditText secondInput,
                                 MaterialCardView secondCard, TextInputEditText thirdInput,
                                 MaterialCardView thirdCard, MaterialTextView messageText, ConstraintLayout container, TextInputEditText fourthInput,
                                 MaterialCardView fourthCard, TextInputEditText fifthInput,
                                 MaterialCardView fifthCard, TextInputEditText sixthInput,
                                 MaterialCardView sixthCard) {
        super(bindingComponent, root, firstInput, firstCard, secondInput, secondCard,
                thirdInput, thirdCard, messageText, container, fourthInput, fourthCard, fifthInput,
                fifthCard, sixthInput, sixthCard);
    }

    /**
     * Sets the bits to 4 instead of OR-ing, since 4 passes both the & 5 and the & 6 tests in
     * executeBindings and so rebinds everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Non-zero bits mean some view still shows stale values.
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
     * Always false, because the base class asked for zero tracked observable fields.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 92 feeds highlighted and id 32 feeds enabled. Unknown ids return false and nothing
     * changes. Unboxing means a null value throws NullPointerException, and a wrong type throws
     * ClassCastException, before the dirty bit is set.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (92 == variableId) {
            this.highlighted = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Lets listeners of this binding hear the change, then schedules a rebind instead of
            // updating views here.
            notifyPropertyChanged(92);
            requestRebind();
        } else if (32 == variableId) {
            this.enabled = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(32);
            requestRebind();
        } else{
            return false;
        }
        return variableSet;
    }

    /**
     * Example: after setVariable(32, false) the bits are 2, so 2 & 5 is zero and 2 & 6 is
     * non-zero. Only the six inputs get their focus stroke updated, while card colours and message
     * visibility keep their last values.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swaps the bits out atomically. A setVariable racing with this call leaves a new bit
            // and another rebind request, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean highlighted = this.highlighted;
        boolean property_1 = this.enabled;
        // Non-zero when highlighted changed (1) or a full refresh is pending (4).
        long strokeDirtyFlags = dirtyFlags & 5L;
        int fifthCardStrokeColor;
        int secondCardStrokeColor;
        int thirdCardStrokeColor;
        int fourthCardStrokeColor;
        int sixthCardStrokeColor;
        int firstCardStrokeColor;
        int messageVisibility;

        if (strokeDirtyFlags != 0L) {
            if (strokeDirtyFlags != 0L) {
                dirtyFlags |= highlighted ? 87376L : 43688L;
            }
            // Red stroke while highlighted, otherwise the default stroke colour
            fifthCardStrokeColor = highlighted ? getColorFromResource(this.fifthCard, android.R.color.holo_red_light) : getColorFromResource(this.fifthCard, 2131099933);
            secondCardStrokeColor = highlighted ? getColorFromResource(this.secondCard, android.R.color.holo_red_light) : getColorFromResource(this.secondCard, 2131099933);
            firstCardStrokeColor = highlighted ? getColorFromResource(this.firstCard, android.R.color.holo_red_light) : getColorFromResource(this.firstCard, 2131099933);
            thirdCardStrokeColor = highlighted ? getColorFromResource(this.thirdCard, android.R.color.holo_red_light) : getColorFromResource(this.thirdCard, 2131099933);
            sixthCardStrokeColor = highlighted ? getColorFromResource(this.sixthCard, android.R.color.holo_red_light) : getColorFromResource(this.sixthCard, 2131099933);
            fourthCardStrokeColor = highlighted ? getColorFromResource(this.fourthCard, android.R.color.holo_red_light) : getColorFromResource(this.fourthCard, 2131099933);
            // View.VISIBLE (0) while highlighted, View.GONE (8) otherwise.
            messageVisibility = highlighted ? 0 : 8;
        } else {
            // Only here to satisfy definite assignment. With bits 1 and 4 clear, the closing & 5
            // block is skipped as well, so these zeros never reach a view.
            messageVisibility = 0;
            fourthCardStrokeColor = 0;
            firstCardStrokeColor = 0;
            sixthCardStrokeColor = 0;
            fifthCardStrokeColor = 0;
            secondCardStrokeColor = 0;
            thirdCardStrokeColor = 0;
        }
        // Enabled change or full refresh: re-applies the extension's focus stroke handling to each
        // input.
        if ((dirtyFlags & 6L) != 0) {
            ZSSDKExtensionKt.updateStrokeColorForFocus(this.firstInput, property_1);
            ZSSDKExtensionKt.updateStrokeColorForFocus(this.secondInput, property_1);
            ZSSDKExtensionKt.updateStrokeColorForFocus(this.thirdInput, property_1);
            ZSSDKExtensionKt.updateStrokeColorForFocus(this.fourthInput, property_1);
            ZSSDKExtensionKt.updateStrokeColorForFocus(this.fifthInput, property_1);
            ZSSDKExtensionKt.updateStrokeColorForFocus(this.sixthInput, property_1);
        }
        // Same bits as the stroke computation, so the colours written here were always computed in
        // this call.
        if ((dirtyFlags & 5L) != 0) {
            this.firstCard.setStrokeColor(firstCardStrokeColor);
            this.secondCard.setStrokeColor(secondCardStrokeColor);
            this.thirdCard.setStrokeColor(thirdCardStrokeColor);
            this.messageText.setVisibility(messageVisibility);
            this.fourthCard.setStrokeColor(fourthCardStrokeColor);
            this.fifthCard.setStrokeColor(fifthCardStrokeColor);
            this.sixthCard.setStrokeColor(sixthCardStrokeColor);
        }
    }
}
