/*
 * Binds one counterparty row. A CounterPartyModel fills two text views and, together with a
 * CounterPartyViewModel, builds the menu listener on the avatar image, while a
 * CounterPartyClickListener created once handles taps on the whole row. Each setter raises one bit
 * in mDirtyFlags (0x1 for the model, 0x2 for the view model) and requests a rebind, and
 * invalidateAll raises 0x4. executeBindings reads and clears the bits under a lock on the binding.
 * No value is observed, so the views change only through the setters.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import app.counterparty.CounterPartyViewModel
import app.counterparty2.CounterPartyClickListener
import app.menu.CounterPartyMenuClickListener
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.cynovia.view.widgets.ShellConstraintLayout
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellTextView
import com.zoho.common.model.CounterPartyModel
import com.zoho.common.model.CounterpartyCategory

class CounterpartyItemBinding : CounterPartyBinding {

    companion object {
        /**
         * Only slot 4 is located by id, and no included layouts are passed to mapBindings.
         */
        val sViewsWithIds =
            SparseIntArray()

        init {
            sViewsWithIds.put(2131363025, 4)
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, view: View) :
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds))

    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        os: Array<Any?>
    ) : super(
        view, bindingComponent,
        os[0] as ShellConstraintLayout,
        os[3] as ShellImageView,
        os[2] as ShellTextView,
        os[1] as ShellTextView
    ) {
        this.nameText.setTag(null)
        this.emailText.setTag(null)
        this.rootLayout.setTag(null)
        this.avatarImage.setTag(null)
        setRootTag(view)
        // The listener is created before invalidateAll() because the first pass attaches it to rootLayout.
        mCallback = CounterPartyClickListener(this)
        invalidateAll()
    }

    val mCallback: CounterPartyClickListener

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only this binding's own bits count, since no contained binding is registered.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * No LiveData or observable is registered, so every field change is declined.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 45 goes to setCounterParty and id 190 to setViewModel; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 45) {
            setCounterParty(variable as CounterPartyModel?)
        } else {
            if (variableId != 190) {
                return false
            }
            setViewModel(
                variable as CounterPartyViewModel?
            )
        }
        return true
    }

    override fun setCounterParty(CounterParty: CounterPartyModel?) {
        this.counterParty = CounterParty
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(45)
        requestRebind()
    }

    override fun setViewModel(ViewModel: CounterPartyViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(190)
        requestRebind()
    }

    /**
     * Copies and clears the bits under the lock, then reads the two model fields once.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val counterParty: CounterPartyModel? = this.counterParty
        val viewModel: CounterPartyViewModel? = this.viewModel
        var counterPartyName: String? = null
        var bupaType: String? = null
        if (dirtyFlags and 0x7L != 0L) {
            // Mask 0x5 is the model bit plus the invalidate bit. A null model leaves both texts
            // null, and a null counterPartyType leaves only the category text null.
            if (dirtyFlags and 0x5L != 0L) {
                var bupa: CounterpartyCategory? = null
                if (counterParty != null) {
                    counterPartyName = counterParty.name
                    bupa = counterParty.counterPartyType
                }
                if (bupa != null) {
                    bupaType = bupa.name
                }
            }
        }
        if (dirtyFlags and 0x5L != 0L) {
            // nameText shows the category's name and emailText shows the counterparty's name.
            TextViewBindingAdapter.setText(
                this.nameText, bupaType
            )
            TextViewBindingAdapter.setText(
                this.emailText, counterPartyName
            )
        }
        // The row listener is attached only on the invalidate bit, once per invalidateAll, and is
        // not replaced when the models change.
        if (dirtyFlags and 0x4L != 0L) {
            this.rootLayout.setOnClickListener(mCallback)
        }
        // A new menu listener is built whenever either model changes, so the listener always holds
        // the current pair. A listener created earlier keeps the old values; none is set until
        // both are bound.
        if (dirtyFlags and 0x7L != 0L && viewModel != null && counterParty != null) {
            this.avatarImage.setOnClickListener(
                CounterPartyMenuClickListener(
                    viewModel, this.avatarImage,
                    counterParty
                )
            )
        }
    }
}
