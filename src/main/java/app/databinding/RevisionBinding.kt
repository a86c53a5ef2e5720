/*
 * Binds one revision row: the label text, the revision's message, and a menu click listener built
 * from the view model, version number and label. Each setter ORs its own bit and requests a
 * rebind, and executeBindings then rewrites only the views whose mask matches. No fields are
 * observed. No constructor here starts a first pass, so nothing is bound until a setter or
 * invalidateAll runs.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.contract.listener.RevisionMenuClickListener
import app.contract.viewmodel.RevisionViewModel
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellTextView
import com.zoho.contract.model.revisiondata.Revision

class RevisionBinding (
    bindingComponent: DataBindingComponent,
    root: View, imageView: ShellImageView,
    titleText: TextView, dateText: ShellTextView,
    labelText: TextView
) :
    RevisionItemBinding(bindingComponent, root, imageView, titleText, dateText, labelText) {
    /**
     * Bits: 0x1 revision, 0x4 model, 0x8 label, 0x10 invalidateAll; mask 0x1D covers all four.
     */
    var mDirtyFlags: Long = 0

    override fun executeBindings() {
        @Suppress("NAME_SHADOWING")
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var revisionDate: String? = null
        val revision = mRevision
        var versionNumber = 0
        val model = mModel
        val label = mLabel

        if ((dirtyFlags and 0x1DL) != 0L) {
            if ((dirtyFlags and 0x11L) != 0L) {
                if (revision != null) {
                    // read revision.message
                    revisionDate = revision.message
                }
            }
            // versionNumber is read on any of the four bits because the click listener needs it;
            // it stays 0 when revision is null.
            if (revision != null) {
                // read revision.versionNumber
                versionNumber = revision.versionNumber
            }
        }
        if ((dirtyFlags and 0x1DL) != 0L) {
            // A fresh listener replaces the old one on every revision, model or label change, so
            // it always holds the current values. Example: setting only the label (0x8) rebuilds
            // the listener and the title but leaves the message text alone.
            imageView.setOnClickListener(RevisionMenuClickListener(imageView,model,versionNumber,label))
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            TextViewBindingAdapter.setText(titleText, label)
        }

        // Example: setting only the model (0x4) skips this step, leaving the message as it was.
        if ((dirtyFlags and 0x11L) != 0L) {
            TextViewBindingAdapter.setText(labelText, revisionDate)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 lies in all three masks, so a full invalidation rebinds the listener, the title
            // and the message.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Each recognised id returns true, revisionItem included; unknown ids return false.
        if (BR.revision == variableId) {
            setRevision(variable as Revision?)
        } else if (BR.revisionItem == variableId) {
            // accepted but not bound in this layout
            variable as Revision?
        } else if (BR.viewModel == variableId) {
            setModel(variable as RevisionViewModel?)
        } else if (BR.label == variableId) {
            setLabel(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setRevision(revision: Revision?) {
        mRevision = revision
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.revision)
        super.requestRebind()
    }

    override fun setLabel(label: String?) {
        this.mLabel = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.label)
        super.requestRebind()
    }

    override fun setModel(model: RevisionViewModel?) {
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        // Notifies under BR.viewModel, the same id that setVariable routes to this setter.
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    companion object {
        val sViewsWithIds: SparseIntArray

        init {

            sViewsWithIds = SparseIntArray()
            // Ids for the untagged views, slots 4 and 5.
            sViewsWithIds.put(R.id.primaryLayout, 4)
            sViewsWithIds.put(R.id.divider, 5)
        }
    }

}
