/*
 * Binds a set of nullable view-model values onto an amendment row's views. Each setter stores its
 * value, marks one bit in mDirtyFlags and asks the base binding to rebind. executeBindings later
 * takes a snapshot of those bits, clears them and tests them against per-view masks. It then
 * touches only the views whose inputs changed: texts, a content description, visibility toggles,
 * image resources and click listeners built from StatusAlertClickListener. Bit 0x40000 belongs to
 * invalidateAll and is part of every mask, so a full invalidation rebinds every view. setVariable
 * sends numeric variable ids to the same setters, and each setter announces its change under that
 * same id.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentManager
import app.approval.binding.ApprovalViewBindings
import app.approval.binding.StatusAlertClickListener
import app.contract.binding.ItemIdBindings
import app.contract.binding.ViewBindingAdapters
import app.contract.binding.ViewUtils
import app.image.ImageIdCallback
import com.cynovia.view.widgets.ShellConstraintLayout
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellTextView

class ContractAmendmentBinding(
    component: DataBindingComponent?,
    root: View,
    rootLayout: ShellConstraintLayout,
    titleView: ShellTextView,
    iconView: ShellImageView,
    messageView: TextView,
    divider: View,
    dividerTop: View,
    dividerBottom: View,
    avatar: ShellImageView,
    badgeContainer: View,
    thumbnail: ShellImageView,
    thumbnailOverlay: ShellImageView,
    spacer: View,
    contentLayout: ShellConstraintLayout,
    progressTrack: View,
    progressFill: View,
    counterView: ShellTextView,
    separator: View,
    closeButton: ShellImageView
) : ContractFormBinding(
    component, root, rootLayout, titleView, iconView, messageView,
    divider, dividerTop, dividerBottom, avatar, badgeContainer,
    thumbnail, thumbnailOverlay, spacer, contentLayout,
    progressTrack, progressFill, counterView, separator, closeButton
) {

    /**
     * Pending-change bits shared by the setters and executeBindings, read and written under the
     * instance lock: heading 0x1, footer 0x2, hint 0x8, checked 0x10, expanded 0x20, text 0x40,
     * badgeCount 0x80, presenter 0x100, label 0x200, selected 0x400, userId 0x800, iconRes 0x1000,
     * summary 0x2000, host 0x8000, editable 0x10000, colorRes 0x20000, full invalidation 0x40000.
     */
    var mDirtyFlags: Long = 0

    /**
     * mapBindings walks the inflated tree and fills 22 slots from binding tags and from the id
     * table in the companion, then hands the array to the private constructor.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 22, null, sViewsWithIds)
    )

    // Twenty-two slots cover 0..21: 0..14 by binding tag, 15..21 by id. The three Groups at 19..21
    // have no field. The argument order follows the constructor, not slot order: slot 16 is
    // rootLayout and the root at slot 0 is contentLayout.
    private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        component, root, bindings[16] as ShellConstraintLayout, bindings[6] as ShellTextView,
        bindings[5] as ShellImageView, bindings[14] as TextView, bindings[2] as View, bindings[1] as View,
        bindings[7] as View, bindings[8] as ShellImageView, bindings[11] as View, bindings[12] as ShellImageView,
        bindings[15] as ShellImageView, bindings[3] as View, bindings[0] as ShellConstraintLayout,
        bindings[18] as View, bindings[13] as View, bindings[4] as ShellTextView, bindings[9] as View,
        bindings[10] as ShellImageView
    ) {
        // The -1 is not kept: invalidateAll at the end of the constructor replaces it with the
        // single full-invalidation bit rather than adding to it.
        mDirtyFlags = -1L
        // Clears the binding tags that mapBindings used to find these views; setRootTag then
        // attaches this binding to the root view.
        titleView.tag = null
        iconView.tag = null
        messageView.tag = null
        divider.tag = null
        dividerTop.tag = null
        dividerBottom.tag = null
        avatar.tag = null
        badgeContainer.tag = null
        thumbnail.tag = null
        spacer.tag = null
        contentLayout.tag = null
        progressFill.tag = null
        counterView.tag = null
        separator.tag = null
        closeButton.tag = null
        setRootTag(root)
        // Leaves only 0x40000 pending and requests a rebind, so the first executeBindings touches
        // every bound view.
        invalidateAll()
    }

    /**
     * Every setter follows the same steps: store the value, set its own bit under the lock, notify
     * under the id that setVariable maps back to it, then request a rebind. Bit 0x10000 is only in
     * mask 0x5a040, so this value affects nothing but the badgeContainer listener.
     */
    override fun setIsEditable(editable: Boolean?) {
        this.isEditable = editable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(105)
        super.requestRebind()
    }

    override fun setBadgeCount(badgeCount: Int?) {
        this.badgeCount = badgeCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(116)
        super.requestRebind()
    }

    override fun setHeading(heading: String?) {
        this.heading = heading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(117)
        super.requestRebind()
    }

    override fun setColorRes(colorRes: Int?) {
        this.colorRes = colorRes
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(130)
        super.requestRebind()
    }

    override fun setIsExpanded(expanded: Boolean?) {
        this.isExpanded = expanded
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(146)
        super.requestRebind()
    }

    override fun setIsSelected(selected: Boolean?) {
        this.isSelected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(149)
        super.requestRebind()
    }

    override fun setIsChecked(checked: Boolean?) {
        this.isChecked = checked
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(155)
        super.requestRebind()
    }

    override fun setSummary(summary: String?) {
        this.summary = summary
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(157)
        super.requestRebind()
    }

    override fun setHint(hint: String?) {
        this.hint = hint
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(184)
        super.requestRebind()
    }

    override fun setFooter(footer: String?) {
        this.footer = footer
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(187)
        super.requestRebind()
    }

    override fun setIconRes(iconRes: Int?) {
        this.iconRes = iconRes
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(191)
        super.requestRebind()
    }

    override fun setLabel(label: String?) {
        this.label = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(192)
        super.requestRebind()
    }

    override fun setText(text: String?) {
        this.text = text
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * presenter shares mask 0x40900 with userId, so changing either one calls invokeWithLongId on
     * iconView again with both current values.
     */
    override fun setPresenter(presenter: ImageIdCallback?) {
        this.presenter = presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    /**
     * 0x8000 is in masks 0x48001, 0x5a040 and 0x48200, so a new host rebuilds the listeners on
     * dividerBottom, badgeContainer and separator together.
     */
    override fun setHost(host: FragmentManager?) {
        this.host = host
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(80)
        super.requestRebind()
    }

    override fun setUserId(userId: Long?) {
        this.userId = userId
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(91)
        super.requestRebind()
    }

    /**
     * The dirty bits are read and cleared in one locked step, so a setter that runs during binding
     * sets bits for the next pass and they are not lost. All fields are then copied to locals, so
     * each view is bound from one snapshot. Example: after setHeading alone the snapshot is 0x1,
     * only mask 0x48001 matches, and the only work done is a new listener on dividerBottom.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val heading = this.heading
        val footer = this.footer
        val hint = this.hint
        val checked = this.isChecked
        val expanded = this.isExpanded
        val text = this.text
        val badgeCount = this.badgeCount
        val presenter = this.presenter
        val label = this.label
        val selected = this.isSelected
        val userId = this.userId
        val iconRes = this.iconRes
        val summary = this.summary
        val host = this.host
        val editable = this.isEditable
        val colorRes = this.colorRes

        // Each flag ORs one or more setter bits with 0x40000. It is true when any input of its
        // view changed or when everything was invalidated.
        val titleFlag1 = (dirtyFlags and 0x48001L) != 0L
        val titleFlag2 = (dirtyFlags and 0x40002L) != 0L
        val hintFlag = (dirtyFlags and 0x40008L) != 0L
        val dividerFlag1 = (dirtyFlags and 0x40010L) != 0L
        val dividerFlag2 = (dirtyFlags and 0x40020L) != 0L
        // text, summary, editable and host together feed the badgeContainer listener: 0x40 |
        // 0x2000 | 0x10000 | 0x8000 | 0x40000 = 0x5a040.
        val avatarFlag1 = (dirtyFlags and 0x5a040L) != 0L
        val avatarFlag2 = (dirtyFlags and 0x40080L) != 0L
        // safeUnbox turns null into 0, so a null badgeCount reaches setImageResourceIfValid as 0. When the bit
        // is clear, the value is not used.
        val optionalBadgeCount = if (avatarFlag2) ViewDataBinding.safeUnbox(badgeCount) else 0
        val badgeFlag = (dirtyFlags and 0x40900L) != 0L
        val thumbnailFlag1 = (dirtyFlags and 0x48200L) != 0L
        val thumbnailFlag2 = (dirtyFlags and 0x40400L) != 0L
        val iconFlag1 = (dirtyFlags and 0x41000L) != 0L
        // iconRes feeds closeButton and colorRes feeds thumbnail. A null unboxes to 0, and each
        // value is unboxed only when its own mask matched.
        val optionalIconRes = if (iconFlag1) ViewDataBinding.safeUnbox(iconRes) else 0
        val iconFlag2 = (dirtyFlags and 0x60000L) != 0L
        val optionalColorRes = if (iconFlag2) ViewDataBinding.safeUnbox(colorRes) else 0

        // Stays 0 for a null or empty hint and otherwise holds its length. Below, it only matters
        // whether it is zero or not.
        var hintLength = 0
        if (hintFlag && (hint?.length ?: 0) > 0) {
            hintLength = hint?.length ?: 0
        }

        // The footer string becomes both the titleView text and the contentLayout content
        // description.
        if (titleFlag2) {
            TextViewBindingAdapter.setText(this.titleView, footer)
            this.contentLayout.contentDescription = footer
        }
        if (badgeFlag) {
            ItemIdBindings.invokeWithLongId(this.iconView, userId, presenter)
        }
        // messageView and progressFill share the selected flag, so their visibility always changes
        // together.
        if (thumbnailFlag2) {
            ViewBindingAdapters.setVisibleIfTrue(this.messageView, selected)
            ViewBindingAdapters.setVisibleIfTrue(this.progressFill, selected)
        }
        if (dividerFlag2) {
            ViewBindingAdapters.setVisibleIfTrue(this.divider, expanded)
        }
        if (dividerFlag1) {
            ViewBindingAdapters.setVisibleIfTrue(this.dividerTop, checked)
        }
        // Heading and host build the dividerBottom listener with the last two arguments null.
        // separator does the same with label, while badgeContainer also receives editable and
        // summary.
        if (titleFlag1) {
            this.dividerBottom.setOnClickListener(
                StatusAlertClickListener(heading, host, null, null)
            )
        }
        if (avatarFlag2) {
            ViewUtils.setImageResourceIfValid(this.avatar, optionalBadgeCount)
        }
        if (avatarFlag1) {
            this.badgeContainer.setOnClickListener(
                StatusAlertClickListener(text, host, editable, summary)
            )
        }
        if (iconFlag2) {
            ViewUtils.setImageResourceIfValid(this.thumbnail, optionalColorRes)
        }
        if (hintFlag) {
            // The spacer is only shown when there is hint text
            if (hintLength != 0) {
                this.spacer.setVisibility(View.VISIBLE)
            } else {
                this.spacer.setVisibility(View.GONE)
            }
            // counterView receives the hint as it is, so a null hint is passed on as null.
            TextViewBindingAdapter.setText(this.counterView, hint)
        }
        if (thumbnailFlag1) {
            this.separator.setOnClickListener(
                StatusAlertClickListener(label, host, null, null)
            )
        }
        if (iconFlag1) {
            ViewUtils.setImageResourceIfValid(this.closeButton, optionalIconRes)
        }
    }

    /**
     * True while any bit is set, including the full-invalidation bit left by the constructor.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000L
        }
        super.requestRebind()
    }

    /**
     * This binding registers no observable fields, so no field change marks it dirty; updates
     * arrive only through the setters.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Each listed id is cast to its setter's type, so a value of the wrong type throws
     * ClassCastException before any field changes. Ids not listed return false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            117 -> {
                setHeading(value as String?)
            }
            187 -> {
                setFooter(value as String?)
            }
            180 -> {
                value as Boolean?
            }
            184 -> {
                setHint(value as String?)
            }
            155 -> {
                setIsChecked(value as Boolean?)
            }
            146 -> {
                setIsExpanded(value as Boolean?)
            }
            1 -> {
                setText(value as String?)
            }
            116 -> {
                setBadgeCount(value as Int?)
            }
            33 -> {
                setPresenter(value as ImageIdCallback?)
            }
            192 -> {
                setLabel(value as String?)
            }
            149 -> {
                setIsSelected(value as Boolean?)
            }
            91 -> {
                setUserId(value as Long?)
            }
            191 -> {
                setIconRes(value as Int?)
            }
            157 -> {
                setSummary(value as String?)
            }
            181 -> {
                value as String?
            }
            80 -> {
                setHost(value as FragmentManager?)
            }
            105 -> {
                setIsEditable(value as Boolean?)
            }
            130 -> {
                setColorRes(value as Int?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    companion object {
        // View ids mapped to their binding index
        val sViewsWithIds = SparseIntArray().apply {
            // These view ids fill slots 15 to 21. They must stay consistent with the slot count of
            // 22 passed to mapBindings and with the indexes the private constructor reads.
            put(2131363420, 15)
            put(2131362033, 16)
            put(2131364428, 17)
            put(2131364015, 18)
            put(2131362673, 19)
            put(2131364429, 20)
            put(2131364016, 21)
        }
    }
}
