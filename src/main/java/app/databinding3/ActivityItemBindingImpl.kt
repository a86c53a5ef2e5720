/*
 * Data binding for a list row layout: setVariable stores each bound value and sets a bit in
 * dirtyFlags, requestRebind schedules a pass, and executeBindings consumes the bits to refresh
 * only the views that depend on what changed. Row texts come from the item model, while the status
 * and amount views take background and colours from case-insensitive matches against string
 * resources. create maps the inflated layout into slots, builds the binding, stores it on the root
 * view and forces a full first pass through invalidateAll.
 */
package app.databinding3

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import app.approval.binding.ApprovalViewBindings
import app.contract.binding.ViewBindingAdapters
import app.contract.detail.ActivitiesViewModel2
import app.resources.AppResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.cynovia.view.widgets.ShellConstraintLayout
import com.cynovia.view.widgets.ShellTextView
import com.zoho.common.model.ActivityItemModel
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.Barrier
import com.cynovia.view.widgets.ShellImageView

class ActivityItemBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    titleView: ShellTextView,
    subtitleView: ShellTextView,
    dateView: ShellTextView,
    statusView: ShellTextView,
    group: Group,
    amountView: ShellTextView,
    noteView: ShellTextView,
    rootLayout: ShellConstraintLayout,
    actionView: ShellTextView
) : AbstractActivityItemBinding(bindingComponent, root, titleView, subtitleView, dateView, statusView, group, amountView, noteView, rootLayout, actionView) {
    /**
     * Pending-change bits, read and written under synchronized(this): 0x1 isVisible, 0x2
     * hasAttachment, 0x4 label, 0x8 item, 0x20 isEditable, 0x40 viewModel, 0x80 full rebind.
     */
    var dirtyFlags: Long = 0L

    /**
     * True while any bit is set, including the full-rebind bit left by invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigns instead of OR-ing, because 0x80 alone already selects every block in
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never request a rebind.
     */
    override fun onFieldChange(fieldId: Int, value: Any?, index: Int): Boolean {
        return false
    }

    /**
     * Ids 178, 102, 169, 3, 103 and 190 each store the cast value, set their dirty bit, notify
     * property listeners and request a rebind; an unmatched id returns false. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled = true
        if (178 == variableId) {
            isVisible = value as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(178)
            requestRebind()
        } else if (102 == variableId) {
            hasAttachment = value as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(102)
            requestRebind()
        } else if (169 == variableId) {
            label = value as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(169)
            requestRebind()
        } else if (3 == variableId) {
            item = value as ActivityItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            notifyPropertyChanged(3)
            requestRebind()
        } else if (93 == variableId) {
            value as Int?
        } else if (103 == variableId) {
            isEditable = value as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            notifyPropertyChanged(103)
            requestRebind()
        } else if (190 == variableId) {
            viewModel = value as ActivitiesViewModel2?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            notifyPropertyChanged(190)
            requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Copies and clears the bits in one locked step, so a setVariable arriving during the pass
     * sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val isVisible = this.isVisible
        val hasAttachment = this.hasAttachment
        val label = this.label
        val item = this.item
        val isEditable = this.isEditable
        val viewModel = this.viewModel
        // Computed only when hasAttachment, viewModel or a full rebind is pending; safeUnbox turns
        // a null hasAttachment into false, so withoutAttachment becomes true.
        val withoutAttachment = if ((dirtyFlags and 0xC2L) != 0L) !ViewDataBinding.safeUnbox(hasAttachment) else false
        var name: String? = null
        var priorityStr: String? = null
        var counterpartyName: String? = null
        var colorValue = 0
        var status: String? = null
        var loaded = false

        // Mask 0xCA covers item, hasAttachment, viewModel and full rebind, which are the inputs of
        // the amount and note blocks that use status and loaded.
        if ((dirtyFlags and 0xCAL) != 0L) {
            // Item texts are read only when item changed; otherwise they stay null, but the block
            // that writes them runs under the same 0x88 mask and so never sees those nulls.
            if ((dirtyFlags and 0x88L) != 0L) {
                if (item != null) {
                    colorValue = item.priorityColor
                    name = item.name
                    priorityStr = item.priorityStr
                }
                counterpartyName = item?.counterPartyModel?.name
                counterpartyName = counterpartyName?.trim()
            }
            status = item?.status
            // A null viewModel gives false.
            loaded = viewModel?.isLoaded == true
        }

        var labelTrimmed: String? = null
        if ((dirtyFlags and 0x84L) != 0L) {
            // The trimmed label is used only for display; the matching below compares the raw
            // label.
            labelTrimmed = label?.trim()
        }

        var editable = false
        if ((dirtyFlags and 0xA0L) != 0L) {
            editable = ViewDataBinding.safeUnbox(isEditable)
        }

        // Title gets the trimmed counterparty name, subtitle the item name, and dateView the
        // priority text in the item's priority colour; a null item writes null texts and colour 0.
        if ((dirtyFlags and 0x88L) != 0L) {
            TextViewBindingAdapter.setText(titleView, counterpartyName)
            TextViewBindingAdapter.setText(subtitleView, name)
            TextViewBindingAdapter.setText(dateView, priorityStr)
            dateView.setTextColor(colorValue)
        }

        // dateView follows hasAttachment and group follows its negation, so one of the two is
        // shown in place of the other.
        if ((dirtyFlags and 0x82L) != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(dateView, hasAttachment)
            ApprovalViewBindings.setVisibleIf(group, withoutAttachment)
        }

        // dateView's top margin is 0 dp when editable and 2 dp otherwise, scaled by screen density
        // and truncated; for example, 2 dp at density 2.75 gives 5.5 and then 5 px.
        if ((dirtyFlags and 0xA0L) != 0L) {
            val density = dateView.context.resources.displayMetrics.density
            val topMarginDp = if (editable) 0 else 2
            val topMarginPx = (topMarginDp.toFloat() * density).toInt()
            val params = dateView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = topMarginPx
            dateView.layoutParams = params
        }

        // The raw label is tested in order against eight string resources, ignoring case; the
        // first match sets statusView's background and text colour, and several entries share one
        // pair.
        if ((dirtyFlags and 0x84L) != 0L) {
            run {
                TextViewBindingAdapter.setText(statusView, labelTrimmed)
                when {
                    label.equals(AppResources.getString(2131952143), ignoreCase = true) -> {
                        statusView.setBackgroundResource(2131230984)
                        statusView.setTextColor(ContextCompat.getColor(statusView.context, 2131099815))
                    }
                    label.equals(AppResources.getString(2131951666), ignoreCase = true) -> {
                        statusView.setBackgroundResource(2131230983)
                        statusView.setTextColor(ContextCompat.getColor(statusView.context, 2131099968))
                    }
                    label.equals(AppResources.getString(2131952938), ignoreCase = true) -> {
                        statusView.setBackgroundResource(2131230984)
                        statusView.setTextColor(ContextCompat.getColor(statusView.context, 2131099815))
                    }
                    label.equals(AppResources.getString(2131952567), ignoreCase = true) -> {
                        statusView.setBackgroundResource(2131230892)
                        statusView.setTextColor(ContextCompat.getColor(statusView.context, 2131099931))
                    }
                    label.equals(AppResources.getString(2131953030), ignoreCase = true) -> {
                        statusView.setBackgroundResource(2131230984)
                        statusView.setTextColor(ContextCompat.getColor(statusView.context, 2131099815))
                    }
                    label.equals(AppResources.getString(2131951938), ignoreCase = true) -> {
                        statusView.setBackgroundResource(2131230983)
                        statusView.setTextColor(ContextCompat.getColor(statusView.context, 2131099968))
                    }
                    label.equals(AppResources.getString(2131953517), ignoreCase = true) -> {
                        statusView.setBackgroundResource(2131230984)
                        statusView.setTextColor(ContextCompat.getColor(statusView.context, 2131099815))
                    }
                    label.equals(AppResources.getString(2131953180), ignoreCase = true) -> {
                        statusView.setBackgroundResource(2131230984)
                        statusView.setTextColor(ContextCompat.getColor(statusView.context, 2131099815))
                    }
                    // Reached only when no resource matched; a null or empty label hides
                    // statusView, and return@run skips the line that makes it visible.
                    label == null || label.isEmpty() -> {
                        statusView.visibility = View.GONE
                        return@run
                    }
                    else -> {
                        // Any other non-empty label is shown with no background and the shared
                        // text colour.
                        statusView.background = null
                        statusView.setTextColor(ContextCompat.getColor(statusView.context, 2131099815))
                    }
                }
                statusView.visibility = View.VISIBLE
            }
        }

        if ((dirtyFlags and 0xCAL) != 0L) {
            if (hasAttachment == true || loaded) {
                amountView.visibility = View.GONE
            } else {
                amountView.visibility = View.VISIBLE
            }

            // This test sets amountView's final visibility: it shows the status when the status is
            // non-blank and not "pending" in any case, or whenever loaded is false. For example,
            // "pending" with loaded true hides it, while a null status with loaded false shows it
            // with empty text.
            if ((!status.equals("pending", ignoreCase = true) &&
                        !status.isNullOrBlank()) ||
                !loaded
            ) {
                AppResources.getString(2131951731)
                // Three string resources each choose their own text colour; any other status, null
                // included, takes a fourth.
                if (status.equals(AppResources.getString(2131951731), ignoreCase = true)) {
                    amountView.setTextColor(ContextCompat.getColor(amountView.context, 2131100796))
                } else if (status.equals(AppResources.getString(2131951739), ignoreCase = true)) {
                    amountView.setTextColor(ContextCompat.getColor(amountView.context, 2131100799))
                } else if (status.equals(AppResources.getString(2131951738), ignoreCase = true)) {
                    amountView.setTextColor(ContextCompat.getColor(amountView.context, 2131100798))
                } else {
                    amountView.setTextColor(ContextCompat.getColor(amountView.context, 2131099746))
                }
                amountView.text = status
                amountView.visibility = View.VISIBLE
            } else {
                amountView.visibility = View.GONE
            }
        }

        // loaded is current here because mask 0xCA, which sets it, holds every bit of 0xC2; the
        // note shows only with no attachment (null counts as none) and loaded false.
        if ((dirtyFlags and 0xC2L) != 0L) {
            if (withoutAttachment && !loaded) {
                noteView.visibility = View.VISIBLE
            } else {
                noteView.visibility = View.GONE
            }
        }

        // Both false and null hide actionView.
        if ((dirtyFlags and 0x81L) != 0L) {
            if (isVisible == true) {
                actionView.visibility = View.VISIBLE
            } else {
                actionView.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Binds layout_activity_list_item; the package mapper calls this. Twelve slots, indices
         * 0..11. Constructor arguments follow the parameter order, not index order, so each index
         * must match its parameter.
         */
        @JvmStatic
        fun create(component: DataBindingComponent?, view: View): ActivityItemBindingImpl {
            val bindings = mapBindings(component, view, 12, null, sViewsWithIds)
            val textView5 = bindings[5] as ShellTextView
            val imageView9 = bindings[9] as ShellImageView
            val textView1 = bindings[1] as ShellTextView
            val textView2 = bindings[2] as ShellTextView
            val textView3 = bindings[3] as ShellTextView
            val group = bindings[8] as Group
            val textView7 = bindings[7] as ShellTextView
            val textView6 = bindings[6] as ShellTextView
            val barrier = bindings[10] as Barrier
            val textView11 = bindings[11] as ShellTextView
            val rootLayout = bindings[0] as ShellConstraintLayout
            val textView4 = bindings[4] as ShellTextView
            val binding = ActivityItemBindingImpl(component, view, textView5, textView1, textView2, textView3, group, textView7, textView6, rootLayout, textView4)
            binding.dirtyFlags = -1L
            binding.titleView.tag = null
            binding.subtitleView.tag = null
            binding.dateView.tag = null
            binding.statusView.tag = null
            binding.group.tag = null
            binding.amountView.tag = null
            binding.noteView.tag = null
            binding.rootLayout.tag = null
            binding.actionView.tag = null
            // Stores the binding under the data binding tag id, in place of setRootTag.
            view.setTag(2131362427, binding)
            // invalidateAll replaces the -1 with 0x80, the bit that every mask in executeBindings
            // includes, so the first pass sets every view.
            binding.invalidateAll()
            return binding
        }

        /**
         * Gives the three listed view ids slots 9, 10 and 11 so that mapBindings can find them by
         * id within the 12 slots.
         */
        val sViewsWithIds: SparseIntArray
        init {
            val sparseIntArray = SparseIntArray()
            sparseIntArray.put(R.id.holder_item_header, 9)
            sparseIntArray.put(R.id.note_action_holder, 10)
            sparseIntArray.put(R.id.status_holder, 11)
            sViewsWithIds = sparseIntArray
        }
    }
}
