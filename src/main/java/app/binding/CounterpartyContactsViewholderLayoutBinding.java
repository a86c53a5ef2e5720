/*
 * Binds one counterparty contact row. The mapper fills a slot array from the inflated row, and the
 * private constructor hands those views to the base class. Setting a contact marks the binding
 * dirty and requests a rebind, and executeBindings then copies the contact's display name, e-mail
 * and phone number into their text views. The chevron, address and avatar views are mapped but
 * never written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser;
import com.zoho.contracts.R;

/**
 * The counterparty contact row (counterparty_contacts_viewholder_layout): the contact's name,
 * e-mail and phone number from the bound Counterpartyuser. Bits: 0x1 the contact, 0x2 a full pass.
 */
public final class CounterpartyContactsViewholderLayoutBinding extends CounterpartyBinding {
    /** The row's views by id, at the slots the counterparties mapper reads. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is not listed here; the constructor reads it as the root ShellConstraintLayout,
        // which the mapper finds by its binding tag.
        viewsWithIds.put(R.id.cp_contact_phone, 1);
        viewsWithIds.put(R.id.cp_contact_chevron, 2);
        viewsWithIds.put(R.id.cp_contact_email, 3);
        viewsWithIds.put(R.id.cp_contact_name, 4);
        viewsWithIds.put(R.id.cp_contact_address, 5);
        viewsWithIds.put(R.id.cp_contact_avatar, 6);
    }

    /**
     * Starts with every bit set, so nothing counts as clean until the constructor's invalidateAll
     * narrows it to the full-pass bit.
     */
    public long dirtyFlags = -1L;

    public CounterpartyContactsViewholderLayoutBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, null, viewsWithIds));
    }

    private CounterpartyContactsViewholderLayoutBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ShellTextView) bindings[4], (ShellTextView) bindings[3], (ShellImageView) bindings[6],
                (ShellTextView) bindings[1], (ShellTextView) bindings[5], (ShellConstraintLayout) bindings[0],
                (ShellImageView) bindings[2]);
        // The root was located through its layout tag, and that tag is cleared now that mapping is
        // done.
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setCounterparty(Counterpartyuser counterparty) {
        mCounterparty = counterparty;
        // The field is written before the lock, but the flag update is synchronized because
        // executeBindings reads and clears the flags under the same lock.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are accepted by id, so the contact can only be supplied through
        // setCounterparty.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any bit is set, for example right after construction (0x2) or
        // after setCounterparty (0x1).
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Takes the flags and clears them under the lock, so a change that arrives mid-pass
            // sets fresh bits and triggers another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Counterpartyuser counterparty = mCounterparty;
        // The mask 0x3 covers both bits: a new contact (0x1) or a full pass (0x2) rewrites all
        // three texts, and with neither bit set nothing is touched.
        if ((flags & 0x3L) != 0L) {
            // A null contact clears the texts.
            TextViewBindingAdapter.setText(nameView, counterparty != null ? counterparty.getDisplayName() : null);
            TextViewBindingAdapter.setText(emailView, counterparty != null ? counterparty.getEmailId() : null);
            TextViewBindingAdapter.setText(phoneView, counterparty != null ? counterparty.getPhoneNumber() : null);
        }
    }
}
