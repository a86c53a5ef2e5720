/*
 * Data-binding class for a card with three texts, an icon and an action button. Five variables
 * feed it: label, description, title, count and a LiveData loading holder. Each one sets its own
 * bit in dirtyFlags, and executeBindings updates only the views whose bits are set. The title also
 * decides whether the button shows, and the button's click writes true into the loading holder.
 * The holder is observed in slot 0, so when its value changes the binding is marked dirty again.
 */
package app.databinding2

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.contract.binding.ViewUtils
import app.theme.attrs.isNullOrBlankText
import app.ui3.DashboardClickHandler
import com.google.android.material.button.MaterialButton
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellTextView

class SearchResultBinding(component: DataBindingComponent?, root: View, titleView: ShellTextView, subtitleView: ShellTextView, detailView: ShellTextView, actionButton: MaterialButton, iconView: ShellImageView
) : AbstractCardBinding(component, root, titleView, subtitleView, detailView, actionButton, iconView) {

    /**
     * Stays 0 when the primary constructor is used on its own. The array constructor below sets it
     * to -1 and then to 0x20.
     */
    @JvmField
    var dirtyFlags: Long = 0

    /**
     * Maps error_template's six views by their tags: 1 the image, 2..4 the three texts top to
     * bottom, 5 the button. The texts are passed bottom first.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null))

    /**
     * Delegates to the primary constructor first, so the views are in place before their tags are
     * cleared.
     */
    private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
            this(component, root, bindings[4] as ShellTextView, bindings[3] as ShellTextView, bindings[2] as ShellTextView,
                bindings[5] as MaterialButton, bindings[1] as ShellImageView) {
        dirtyFlags = -1L
        titleView.tag = null
        (bindings[0] as View).tag = null
        subtitleView.tag = null
        detailView.tag = null
        actionButton.tag = null
        iconView.tag = null
        setRootTag(root)
        // Marks everything dirty so the first pass writes every value.
        invalidateAll()
    }


    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Ids 72 title (bit 0x10), 73 description (0x4), 104 isLoading (0x1), 74 count (0x8) and 38
     * label (0x2). Any other id returns false and changes nothing.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (72 == variableId) {
            this.title = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            notifyPropertyChanged(72)
            requestRebind()
        } else if (73 == variableId) {
            this.description = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(73)
            requestRebind()
        } else if (104 == variableId) {
            setIsLoading(variable as LiveData<Boolean?>?)
        } else if (74 == variableId) {
            this.count = variable as Int?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            notifyPropertyChanged(74)
            requestRebind()
        } else if (38 == variableId) {
            this.label = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(38)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Registering the holder in slot 0 replaces any holder observed there before. Its value
     * changes then arrive at onFieldChange with localFieldId 0.
     */
    private fun setIsLoading(IsLoading: LiveData<Boolean?>?) {
        updateLiveDataRegistration(0, IsLoading)
        this.isLoading = IsLoading
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(104)
        requestRebind()
    }

    /**
     * Only slot 0 is observed; any other slot reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeIsLoading((`object` as LiveData<Boolean?>?), fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 counts. Returning true tells the base class that the change needs a rebind.
     */
    private fun onChangeIsLoading(IsLoading: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bits: 0x1 loading holder, 0x2 label, 0x4 description, 0x8 count, 0x10 title and 0x20 full
     * refresh. The mask is copied and cleared under the lock before any view is touched.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val label = this.label
        val description = this.description
        val isLoading = this.isLoading
        if ((dirtyFlags and 0x21L) != 0L && isLoading != null) {
            val isLoadingGetValue = isLoading.getValue()
        }
        val count = this.count
        val title = this.title
        // Stays 0 unless the count or refresh bit is set. It is used only under those same bits.
        var countR: Int = 0
        if ((dirtyFlags and 0x22L) != 0L) {
            // The label is shown in titleView, which is the bottom text.
            ViewUtils.setErrorText(this.titleView, label)
        }
        if ((dirtyFlags and 0x24L) != 0L) {
            ViewUtils.setErrorText(this.subtitleView, description)
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            // A null count unboxes to 0, and 0 is then passed to setImageFromResource.
            countR = ViewDataBinding.safeUnbox(count)
        }
        // The button shows only when the title is not blank and appears in
        // DashboardClickHandler.visibleTitles. A blank title, or one missing from that collection,
        // hides it.
        if ((dirtyFlags and 0x30L) != 0L) {
            ViewUtils.setErrorText(this.detailView, title)
            try {
                if (title.isNullOrBlankText()) {
                    this.actionButton.setVisibility(android.view.View.GONE)
                }
                else if (DashboardClickHandler.visibleTitles.contains(title)) {
                    this.actionButton.setVisibility(android.view.View.VISIBLE)
                } else {
                    this.actionButton.setVisibility(android.view.View.GONE)
                }
            } catch (e: Exception) {
                // on failure the button keeps its current visibility
            }
        }
        // The listener is rebuilt each time the holder changes. It keeps the holder that was
        // current when it was built, and a null holder makes the click do nothing.
        if ((dirtyFlags and 0x21L) != 0L) {
            val loadingHolder = isLoading
            // A click sets the loading holder to true; the holder must be a MutableLiveData.
            this.actionButton.setOnClickListener { (loadingHolder as MutableLiveData<Boolean?>?)?.value = true }
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            ViewUtils.setImageFromResource(this.iconView, countR)
        }
    }
}
