/*
 * Binds a dashboard status card from values that only setters supply; no source is observed. Each
 * setter stores its value, raises one bit in mDirtyFlags, notifies its property id and requests a
 * rebind. executeBindings then applies only the view updates whose masks match. The count tints
 * the icon, the action text toggles icon and text visibility, and the detail text, label and
 * colour go to the container. The icon, action label and visible flag drive the error component.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.cynovia.view.widgets.ShellConstraintLayout
import com.cynovia.view.widgets.ShellImageView
import com.zoho.common.presentation.customcomponent.DashBoardErrorComponent
import app.R
import app.approval.binding.ApprovalViewBindings
import app.contract.binding.ViewBindingAdapters
import app.contract.binding.ViewUtils
import app.errorview.ErrorViewBindings

class DashBoardBinding(
        bindingComponent: DataBindingComponent?,
        root: View,
        statusIcon: ShellImageView, statusText: TextView, cardHeader: ShellConstraintLayout, emptyState: DashBoardErrorComponent
) : StatusCardBinding(bindingComponent, root, statusIcon, statusText, cardHeader, emptyState) {
    /**
     * Bits: 0x1 actionVisible, 0x2 actionText, 0x4 iconRes, 0x10 colorRes, 0x20 count, 0x40 label,
     * 0x80 actionLabel, 0x100 detailText, 0x200 a full invalidation.
     */
    @JvmField var mDirtyFlags: Long = 0L

    /**
     * Ten slots: the root at 0, the bound icon, title and error view at 1 to 3, the id-looked-up
     * views at 4 to 9.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds))

    /**
     * The root in slot 0 is passed as cardHeader; slots 1 to 3 fill the icon, text and error
     * views.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
            this(bindingComponent, root, bindings[1] as ShellImageView, bindings[2] as TextView, bindings[0] as ShellConstraintLayout, bindings[3] as DashBoardErrorComponent) {
        mDirtyFlags = -1L
        statusIcon.tag = null
        statusText.tag = null
        statusContainer.tag = null
        statusError.tag = null
        setRootTag(root)
        // Replaces the -1 with 0x200, which every mask in executeBindings contains.
        invalidateAll()
    }

    override fun setActionLabel(badgeText: String?) {
        this.mActionLabel = badgeText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(72)
        requestRebind()
    }

    /**
     * Colour belongs to the 0x350 group, so changing it re-runs setVisibilityForContract with the
     * current detail text and label.
     */
    override fun setColorRes(textColor: Int?) {
        this.mColorRes = textColor
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(100)
        requestRebind()
    }

    override fun setDetailText(subtitleText: String?) {
        this.mDetailText = subtitleText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(141)
        requestRebind()
    }

    override fun setActionVisible(visible: Boolean?) {
        this.mActionVisible = visible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(150)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val visible = mActionVisible
        val statusCount = mActionText
        val iconColor = mIconRes
        val textColor = mColorRes
        val count = mCount
        val label = mLabel
        val badgeText = mActionLabel
        val subtitleText = mDetailText

        // safeUnbox turns null into false or 0; the defaults apply only when the mask misses, and
        // then nothing reads them.
        val visibleValue = if (dirtyFlags and 0x201L != 0L) safeUnbox(visible) else false
        val countValue = if (dirtyFlags and 0x220L != 0L) safeUnbox(count) else 0
        if (dirtyFlags and 0x220L != 0L) {
            // The unboxed count, 0 when null, is the value applyTintColor receives.
            ViewUtils.applyTintColor(statusIcon, countValue)
        }

        if (dirtyFlags and 0x202L != 0L) {
            // Icon for an empty status, count text otherwise.
            val iconView: View = statusIcon
            // Both views follow the same test: a statusCount of 0 or -2 makes both VISIBLE, while
            // 5 or null makes both GONE.
            iconView.visibility = if (statusCount != null && statusCount <= 0) View.VISIBLE else View.GONE
            val textView: View = statusText
            textView.visibility = if (statusCount == null || statusCount > 0) View.GONE else View.VISIBLE
        }
        // 0x350 joins the detail text, label and colour bits, because one adapter call takes all
        // three.
        if (dirtyFlags and 0x350L != 0L) {
            ViewBindingAdapters.setVisibilityForContract(statusContainer, subtitleText, label, textColor)
        }
        if (dirtyFlags and 0x204L != 0L) {
            ErrorViewBindings.setDashboardEmptyImage(statusError, iconColor)
        }
        if (dirtyFlags and 0x280L != 0L) {
            ErrorViewBindings.setDashboardEmptyTitle(statusError, badgeText)
        }
        // setActionVisible(null) arrives here as false.
        if (dirtyFlags and 0x201L != 0L) {
            ApprovalViewBindings.setVisibleIf(statusError, visibleValue)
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
     * This assigns rather than ORs, so earlier bits are replaced; no mask in executeBindings
     * misses 0x200.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * Nothing is registered for observation, so every update comes through the setters.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Each accepted id goes to its setter, which raises that value's bit; unknown ids return
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (150 == variableId) {
            setActionVisible(variable as Boolean?)
        } else if (44 == variableId) {
            setActionText(variable as Int?)
        } else if (71 == variableId) {
            setIconRes(variable as Int?)
        } else if (153 == variableId) {
            variable as Boolean?
        } else if (100 == variableId) {
            setColorRes(variable as Int?)
        } else if (21 == variableId) {
            setCount(variable as Int?)
        } else if (29 == variableId) {
            setLabel(variable as String?)
        } else if (72 == variableId) {
            setActionLabel(variable as String?)
        } else if (141 == variableId) {
            setDetailText(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setCount(count: Int?) {
        this.mCount = count
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(21)
        requestRebind()
    }

    override fun setLabel(label: String?) {
        this.mLabel = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(29)
        requestRebind()
    }

    override fun setActionText(statusCount: Int?) {
        this.mActionText = statusCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(44)
        requestRebind()
    }

    override fun setIconRes(iconColor: Int?) {
        this.mIconRes = iconColor
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(71)
        requestRebind()
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.card_clickView, 4)
            sViewsWithIds.put(R.id.card_copyArrow, 5)
            sViewsWithIds.put(R.id.card_copyText, 6)
            sViewsWithIds.put(R.id.header_info1, 7)
            sViewsWithIds.put(R.id.card_container, 8)
            sViewsWithIds.put(R.id.card_viewPager, 9)
        }
    }

}
