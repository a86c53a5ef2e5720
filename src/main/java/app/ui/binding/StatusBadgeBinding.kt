/*
 * Binds a status badge: the status string becomes the label text and picks the badge's background
 * drawable. setValue stores the string and raises 0x1, and invalidateAll sets 0x2. executeBindings
 * acts when either bit is set, taking and clearing the bits under the lock.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.resources.AppResources

class StatusBadgeBinding private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>

) : TextFieldBinding(bindingComponent, root,0) {
    /**
     * Bits: 0x1 a new value, 0x2 a full invalidation; the field starts at -1 and becomes 0x2 at
     * the end of init.
     */
    @JvmField var mDirtyFlags: Long = -1
    @JvmField val badgeView: View
    @JvmField val labelView: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    /**
     * This runs after the field initializers, so badgeView and labelView are assigned before
     * invalidateAll requests the first rebind.
     */
    init {
        (bindings[0] as LinearLayout).tag = null
        badgeView = bindings[1] as View
        badgeView.tag = null
        labelView = bindings[2] as TextView
        labelView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val value = this.mValue

        if ((dirtyFlags and 0x3L) != 0L) {
            // The badge background follows the status text.
            val view: View = badgeView
            // Checks run top to bottom, ignoring case, and the first match wins. A value that
            // matches none keeps whatever background the view already had. A null value is
            // compared without throwing.
            if (value.equals(AppResources.getString(2131951956), ignoreCase = true)) {
                view.background = AppResources.getDrawable(2131230971)
            } else if (value.equals(AppResources.getString(2131951949), ignoreCase = true)) {
                view.background = AppResources.getDrawable(2131230874)
            } else if (value.equals(AppResources.getString(2131951960), ignoreCase = true)) {
                view.background = AppResources.getDrawable(2131231318)
            } else if (value.equals(AppResources.getString(2131951978), ignoreCase = true)) {
                view.background = AppResources.getDrawable(2131231458)
            } else if (value.equals(AppResources.getString(2131952045), ignoreCase = true)) {
                view.background = AppResources.getDrawable(2131230873)
            } else if (value.equals(AppResources.getString(2131951972), ignoreCase = true)) {
                view.background = AppResources.getDrawable(2131231347)
            } else if (value.equals(AppResources.getString(2131951959), ignoreCase = true)) {
                view.background = AppResources.getDrawable(2131230974)
            } else if (value.equals(AppResources.getString(2131952842), ignoreCase = true)) {
                view.background = AppResources.getDrawable(2131230901)
            } else if (value.equals(AppResources.getString(2131953150), ignoreCase = true)) {
                view.background = AppResources.getDrawable(2131230902)
            } else if (value.equals(AppResources.getString(2131952476), ignoreCase = true)) {
                view.background = AppResources.getDrawable(2131230900)
            } else if (value.equals(AppResources.getString(2131951723), ignoreCase = true)) {
                view.background = AppResources.getDrawable(2131230899)
            } else if (value.equals(AppResources.getString(2131951983), ignoreCase = true)) {
                view.background = AppResources.getDrawable(2131230903)
            }
            // The label is set whether or not a background matched.
            TextViewBindingAdapter.setText(labelView, value)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns 0x2, which the 0x3 mask in executeBindings covers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Nothing is observed; changes come only through setValue.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 115 is accepted, the same id that setValue notifies.
        if (115 == variableId) {
            setValue(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setValue(value: String?) {
        this.mValue = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(115)
        requestRebind()
    }

}
