/*
 * Binds a contract screen layout to a ContractViewModel2 passed in through setVariable. The layout
 * holds a motion layout, text views, three buttons, a logo, an error layout and an included
 * checkable field. Each LiveData on the view model has a numbered slot and a matching dirty bit.
 * When a value changes, onFieldChange routes it to an onChange handler, which ORs that bit into
 * mDirtyFlags, and the framework then runs executeBindings. That pass takes the flags, reads only
 * the LiveData whose masks match, and writes only the views those masks cover. Clicks come back
 * through IndexClickListener into select, which turns each source id into a view model action.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Barrier
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import app.approval.binding.ApprovalViewBindings
import app.contract.binding.ViewBindingAdapters
import app.contract.callback.IndexClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellTextView
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.common.presentation.customcomponent.CustomErrorLayout
import com.zoho.contract.model.contractdetail.Contract
import app.errorview.ErrorViewBindings
import java.util.Locale
import app.contract.viewmodel.ContractViewModel2

/**
 * Bits 0 to 22 of mDirtyFlags follow the LiveData slots with the same numbers, bit 25 marks a new
 * view model and bit 27 a full rebind. Because bits 25 and 27 are in every mask, either one
 * refreshes every view. mDirtyFlags is only read or written inside synchronized(this).
 */
class ErrorScreenBinding2 : MotionScreenBinding, IndexClickListener.ItemCallback {
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x8000000
     * before the first pass runs.
     */
    private var mDirtyFlags: Long = -0x1
    /**
     * Each of the four listeners carries a source id from 1 to 4, which select receives on a
     * click. They are built in the constructor and attached to their views on the first pass.
     */
    private val mcallback69: IndexClickListener
    private val mcallback70: IndexClickListener
    private val mcallback71: IndexClickListener
    private val mcallback72: IndexClickListener

    /**
     * mapBindings walks the view tree under root and fills a 26-slot array. Tagged views go to
     * their tag index, views listed in sViewsWithIds go to the slots given there, and the included
     * layout is placed as sIncludes describes.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds))

    /**
     * Slot 0 is the root MotionLayout, slot 12 the CustomErrorLayout and slot 14 the included
     * CheckableFieldBinding. The other slots passed here are the text views, buttons and logo that
     * the superclass keeps as fields.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[4] as ShellTextView?, bindings[5] as ShellTextView?, bindings[6] as ShellTextView?, bindings[10] as MaterialButton?, bindings[11] as MaterialButton?, bindings[9] as MaterialButton?, bindings[7] as ShellTextView?, bindings[8] as ShellTextView?, bindings[2] as ShellTextView?, bindings[1] as ShellTextView?, bindings[0] as MotionLayout?, bindings[12] as CustomErrorLayout?, bindings[14] as CheckableFieldBinding?, bindings[3] as ShellImageView?) {
        // views of the layout that are bound but not kept as fields
        bindings[19] as Barrier?
        bindings[23] as ViewPager2?
        bindings[22] as ShellTextView?
        bindings[21] as TabLayout?
        bindings[20] as Barrier?
        bindings[18] as ShellImageView?
        bindings[16] as CardView?
        bindings[17] as ShellImageView?
        bindings[25] as ProgressBar?
        bindings[24] as FrameLayout?
        val bottomLayout = bindings[13]
        // Slot 13 is null when mapBindings found no view for it, so binding it is skipped in that
        // case.
        if (bottomLayout != null) {
            BottomLayoutBinding.bind(bottomLayout as View)
        }
        bindings[15] as Toolbar?
        this.titleView.setTag(null as Any?)
        this.subtitleView.setTag(null as Any?)
        this.captionView.setTag(null as Any?)
        this.primaryButton.setTag(null as Any?)
        this.secondaryButton.setTag(null as Any?)
        this.tertiaryButton.setTag(null as Any?)
        this.labelOne.setTag(null as Any?)
        this.labelTwo.setTag(null as Any?)
        this.labelThree.setTag(null as Any?)
        this.labelFour.setTag(null as Any?)
        this.motionLayout.setTag(null as Any?)
        this.errorLayout.setTag(null as Any?)
        // Links the included binding to this one, so its rebinds run as part of this binding's
        // pass.
        setContainedBinding(this.emptyStateView)
        this.logoView.setTag(null as Any?)
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it later.
        setRootTag(root)
        // These ids end up on these views: 1 on logoView, 2 on tertiaryButton, 3 on primaryButton
        // and 4 on secondaryButton.
        this.mcallback71 = IndexClickListener(this, 3)
        this.mcallback72 = IndexClickListener(this, 4)
        this.mcallback69 = IndexClickListener(this, 1)
        this.mcallback70 = IndexClickListener(this, 2)
        // Sets bit 27 and schedules the first pass, which attaches the click listeners and reads
        // every LiveData.
        invalidateAll()
    }

    /**
     * Receives the id an IndexClickListener was built with. Id 1 (logoView) sets attachmentFlag to
     * true. Id 2 (tertiaryButton) passes the current approvalText value to onActionClicked, id 3
     * (primaryButton) passes a fixed string resource, and id 4 (secondaryButton) passes the
     * current statusText value. An unknown id, a null view model, a null LiveData or a null value
     * makes the click do nothing.
     */
    override fun select(sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) return
                    // Sends the same text that is bound on secondaryButton, but reads it from the
                    // LiveData at click time rather than from the last pass.
                    val uiState2: ContractViewModel2? = this.uiState
                    if (uiState2 == null) return
                    val statusText: LiveData<String>? = uiState2.statusText
                    if (statusText == null) return
                    val statusTextData: String? = statusText.getValue()
                    if (statusTextData == null) return
                    uiState2.onActionClicked(statusTextData.toString())
                    return
                } else {
                    val uiState3: ContractViewModel2 = this.uiState ?: return
                    // The string is looked up through primaryButton's resources, so it follows the
                    // current locale and configuration.
                    uiState3.onActionClicked(this.primaryButton.getResources().getString(2131951766))
                    return
                }
            } else {
                val uiState4: ContractViewModel2? = this.uiState
                if (uiState4 == null) return
                val approvalText: LiveData<String>? = uiState4.approvalText
                if (approvalText == null) return
                val approvalTextData: String? = approvalText.getValue()
                if (approvalTextData == null) return
                uiState4.onActionClicked(approvalTextData.toString())
                return
            }
        } else {
            val uiState5 = this.uiState ?: return
            uiState5.attachmentFlag.setValue(true)
            return
        }
    }

    /**
     * Runs when the framework handles a scheduled rebind. In the first half it reads the LiveData
     * values that are dirty into locals. In the second half it writes those locals to the views
     * whose masks match the same flags.
     */
    protected override fun executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass, so it is not lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val uiState: ContractViewModel2? = this.uiState
        var hasLoaded: Boolean? = null
        var isNeedShow: Boolean? = null
        var tertiaryVisibility: Int = View.VISIBLE
        var pendingCount: String? = null
        var contractId: String? = null
        var confirmVisibleValue: Boolean? = null
        var infoSubtitleValue: String? = null
        var amendmentLabelValue: String? = null
        var statusTextValue: String? = null
        var nameValue: String? = null
        var infoTextValue: String? = null
        var primaryVisibility: Int = View.VISIBLE
        var secondaryVisibility: Int = View.VISIBLE
        var amendmentFlagValue: Boolean? = null
        var headerText: String? = null
        var infoVisibleValue: Boolean? = null
        var approvalTextValue: String? = null
        var stageNameValue: String? = null
        var statusBarColor: Int = 0
        var ownerNameValue: String? = null
        var showScreen: Boolean = false
        var showReportButton: Boolean? = null
        var errorMessage: String? = null
        var errorHint: String? = null
        var errorImage: Int? = null
        var stageNameData: String? = null

        // The mask 0xa7ff7ff covers bits 0 to 10, 12 to 22, 25 and 27. A pass caused only by bit
        // 11 therefore reads no LiveData here.
        if ((dirtyFlags and 0xa7ff7ffL) != 0L) {
            if ((dirtyFlags and 0xa000001L) != 0L) {
                val hasLoadedFlag: LiveData<Boolean>? = uiState?.hasLoadedFlag
                // Moves the observer in slot 0 to the current LiveData, which drops the old source
                // when the view model has changed. A null LiveData leaves the slot without a
                // source.
                updateLiveDataRegistration(0, hasLoadedFlag)
                hasLoaded = hasLoadedFlag?.getValue()
            }

            if ((dirtyFlags and 0xa000002L) != 0L) {
                val successVisible: LiveData<Boolean>? = uiState?.successVisible
                updateLiveDataRegistration(1, successVisible)
                isNeedShow = successVisible?.getValue()
            }

            val refreshingDirty = dirtyFlags and 0xa000004L
            if (refreshingDirty != 0L) {
                val refreshingVisible: LiveData<Boolean>? = uiState?.refreshingVisible
                updateLiveDataRegistration(2, refreshingVisible)
                // safeUnbox turns a null Boolean into false. So a null view model or an unset
                // value hides tertiaryButton.
                val refreshingBooleanData = ViewDataBinding.safeUnbox(refreshingVisible?.getValue())
                if (refreshingDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (refreshingBooleanData) 0x20000000L else 0x10000000L
                }
                // For example, true gives VISIBLE, while false or null gives GONE.
                tertiaryVisibility = if (!refreshingBooleanData) View.GONE else View.VISIBLE
            }

            // This block also runs for bits 18 and 22, because captionView and labelThree combine
            // pendingCount with a stage name. If it were skipped, bindPrefixedText would get a
            // null count whenever only the stage name changed.
            if ((dirtyFlags and 0xa440008L) != 0L) {
                val pendingCountText: LiveData<String>? = uiState?.pendingCountText
                updateLiveDataRegistration(3, pendingCountText)
                pendingCount = pendingCountText?.getValue()
            }

            if ((dirtyFlags and 0xa000010L) != 0L) {
                val contractIdLive: LiveData<String>? = uiState?.contractIdLive
                updateLiveDataRegistration(4, contractIdLive)
                contractId = contractIdLive?.getValue()
            }

            if ((dirtyFlags and 0xa000020L) != 0L) {
                val confirmVisible: LiveData<Boolean>? = uiState?.confirmVisible
                updateLiveDataRegistration(5, confirmVisible)
                confirmVisibleValue = confirmVisible?.getValue()
            }

            if ((dirtyFlags and 0xa000040L) != 0L) {
                val infoSubtitle: LiveData<String>? = uiState?.infoSubtitle
                updateLiveDataRegistration(6, infoSubtitle)
                infoSubtitleValue = infoSubtitle?.getValue()
            }

            if ((dirtyFlags and 0xa000080L) != 0L) {
                val amendmentLabel: LiveData<String>? = uiState?.amendmentLabel
                updateLiveDataRegistration(7, amendmentLabel)
                amendmentLabelValue = amendmentLabel?.getValue()
            }

            if ((dirtyFlags and 0xa000100L) != 0L) {
                val statusText: LiveData<String>? = uiState?.statusText
                updateLiveDataRegistration(8, statusText)
                statusTextValue = statusText?.getValue()
            }

            if ((dirtyFlags and 0xa000200L) != 0L) {
                val nameLive: LiveData<String>? = uiState?.titleLiveData
                updateLiveDataRegistration(9, nameLive)
                nameValue = nameLive?.getValue()
            }

            if ((dirtyFlags and 0xa000400L) != 0L) {
                val infoText: LiveData<String>? = uiState?.infoText
                updateLiveDataRegistration(10, infoText)
                infoTextValue = infoText?.getValue()
            }

            val loadingDirty = dirtyFlags and 0xa001000L
            if (loadingDirty != 0L) {
                val loadingVisible: LiveData<Boolean>? = uiState?.loadingVisible
                updateLiveDataRegistration(12, loadingVisible)
                // Same rule for primaryButton: only a true loadingVisible shows it, and null
                // counts as false.
                val loadingBooleanData = ViewDataBinding.safeUnbox(loadingVisible?.getValue())
                if (loadingDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (loadingBooleanData) 0x200000000L else 0x100000000L
                }
                primaryVisibility = if (!loadingBooleanData) View.GONE else View.VISIBLE
            }

            val bottomBarDirty = dirtyFlags and 0xa002000L
            if (bottomBarDirty != 0L) {
                val bottomBarVisible: LiveData<Boolean>? = uiState?.bottomBarVisible
                updateLiveDataRegistration(13, bottomBarVisible)
                // Same rule for secondaryButton, driven by bottomBarVisible.
                val bottomBarBooleanData = ViewDataBinding.safeUnbox(bottomBarVisible?.getValue())
                if (bottomBarDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (bottomBarBooleanData) 0x80000000L else 0x40000000L
                }
                secondaryVisibility = if (!bottomBarBooleanData) View.GONE else View.VISIBLE
            }

            if ((dirtyFlags and 0xa004000L) != 0L) {
                val amendmentFlag: LiveData<Boolean>? = uiState?.amendmentFlag
                updateLiveDataRegistration(14, amendmentFlag)
                amendmentFlagValue = amendmentFlag?.getValue()
            }

            if ((dirtyFlags and 0xa008000L) != 0L) {
                val headerTextLive: LiveData<String>? = uiState?.headerTextLive
                updateLiveDataRegistration(15, headerTextLive)
                headerText = headerTextLive?.getValue()
            }

            if ((dirtyFlags and 0xa010000L) != 0L) {
                val infoVisible: LiveData<Boolean>? = uiState?.infoVisible
                updateLiveDataRegistration(16, infoVisible)
                infoVisibleValue = infoVisible?.getValue()
            }

            if ((dirtyFlags and 0xa020000L) != 0L) {
                val approvalText2: LiveData<String>? = uiState?.approvalText
                updateLiveDataRegistration(17, approvalText2)
                approvalTextValue = approvalText2?.getValue()
            }

            // The mask includes bit 3 for the same pairing: labelThree needs stageNameValue
            // recomputed whenever pendingCount changes.
            if ((dirtyFlags and 0xa040008L) != 0L) {
                val stageNameLive: LiveData<String>? = uiState?.stageNameLive
                updateLiveDataRegistration(18, stageNameLive)
                stageNameValue = stageNameLive?.getValue()
            }

            if ((dirtyFlags and 0xa080000L) != 0L) {
                val systemStatusLive: LiveData<Int>? = uiState?.systemStatusLive
                updateLiveDataRegistration(19, systemStatusLive)
                // A null Int unboxes to 0, and that 0 is then passed to the button enabled binder.
                statusBarColor = ViewDataBinding.safeUnbox(systemStatusLive?.getValue())
            }

            if ((dirtyFlags and 0xa100000L) != 0L) {
                val ownerNameLive: LiveData<String>? = uiState?.ownerNameLive
                updateLiveDataRegistration(20, ownerNameLive)
                ownerNameValue = ownerNameLive?.getValue()
            }

            if ((dirtyFlags and 0xa200000L) != 0L) {
                // If the holder is null, showScreen stays false and the message, hint, image and
                // report flag stay null. The error layout setters then receive exactly those
                // values.
                val errorHolderLive: LiveData<ErrorScreenDataHolder>? = uiState?.errorScreen
                updateLiveDataRegistration(21, errorHolderLive)
                val errorHolderData: ErrorScreenDataHolder? = errorHolderLive?.getValue()
                var errorDetails: ErrorDetails? = null
                if (errorHolderData != null) {
                    errorDetails = errorHolderData.errorDetails
                    showScreen = errorHolderData.showScreen
                    showReportButton = errorHolderData.showReportButton
                }
                if (errorDetails != null) {
                    errorMessage = errorDetails.errorMessage
                    errorHint = errorDetails.errorHint
                    errorImage = errorDetails.errorImage
                }
            }

            // The mask includes bit 3 so captionView gets a fresh stage name together with a
            // changed pendingCount.
            if ((dirtyFlags and 0xa400008L) != 0L) {
                val stageNameTextLive: LiveData<String>? = uiState?.stageNameText
                updateLiveDataRegistration(22, stageNameTextLive)
                val stageNameTextData: String? = stageNameTextLive?.getValue()
                if (stageNameTextData != null) {
                    // Uppercased with the device's default locale, so case rules follow the device
                    // language. A null text leaves stageNameData null.
                    stageNameData = stageNameTextData.uppercase(Locale.getDefault())
                }
            }
        }

        if ((dirtyFlags and 0xa000001L) != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(this.titleView, hasLoaded)
        }
        if ((dirtyFlags and 0xa008000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, headerText)
        }
        // For example, an amendmentFlag change sets 0x4000 (bit 14). The mask 0xa004000 then
        // matches, so the visibility of subtitleView and captionView updates and no other view is
        // touched.
        if ((dirtyFlags and 0xa004000L) != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(this.subtitleView, amendmentFlagValue)
            ViewBindingAdapters.setVisibleIfTrue(this.captionView, amendmentFlagValue)
        }
        if ((dirtyFlags and 0xa000080L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, amendmentLabelValue)
        }
        if ((dirtyFlags and 0xa400008L) != 0L) {
            ApprovalViewBindings.bindPrefixedText(this.captionView, stageNameData, pendingCount)
        }
        if ((dirtyFlags and 0xa001000L) != 0L) {
            this.primaryButton.setVisibility(primaryVisibility)
        }
        // bit 27 is only set by invalidateAll, so the listeners are attached once
        if ((dirtyFlags and 0x8000000L) != 0L) {
            this.primaryButton.setOnClickListener(this.mcallback71)
            this.secondaryButton.setOnClickListener(this.mcallback72)
            this.tertiaryButton.setOnClickListener(this.mcallback70)
            this.logoView.setOnClickListener(this.mcallback69)
        }
        if ((dirtyFlags and 0xa080000L) != 0L) {
            // A single Int from systemStatusLive drives the enabled state of all three buttons.
            ApprovalViewBindings.bindButtonEnabled(this.primaryButton, statusBarColor)
            ApprovalViewBindings.bindButtonEnabled(this.secondaryButton, statusBarColor)
            ApprovalViewBindings.bindButtonEnabled(this.tertiaryButton, statusBarColor)
        }
        if ((dirtyFlags and 0xa002000L) != 0L) {
            this.secondaryButton.setVisibility(secondaryVisibility)
        }
        if ((dirtyFlags and 0xa000100L) != 0L) {
            this.secondaryButton.setText(statusTextValue)
        }
        if ((dirtyFlags and 0xa020000L) != 0L) {
            TextViewBindingAdapter.setText(this.tertiaryButton, approvalTextValue)
        }
        if ((dirtyFlags and 0xa000004L) != 0L) {
            this.tertiaryButton.setVisibility(tertiaryVisibility)
        }
        if ((dirtyFlags and 0xa000010L) != 0L) {
            ApprovalViewBindings.bindTitledText(this.labelOne, contractId)
        }
        if ((dirtyFlags and 0xa100000L) != 0L) {
            ApprovalViewBindings.bindLabeledText(this.labelTwo, ownerNameValue)
        }
        if ((dirtyFlags and 0xa000002L) != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(this.labelThree, isNeedShow)
        }
        if ((dirtyFlags and 0xa040000L) != 0L) {
            // This mask has bit 18 but not bit 3. A pendingCount change alone rewrites
            // labelThree's text but not its background.
            ApprovalViewBindings.bindStatusBackground(this.labelThree, stageNameValue)
        }
        if ((dirtyFlags and 0xa040008L) != 0L) {
            ApprovalViewBindings.bindPrefixedText(this.labelThree, stageNameValue, pendingCount)
        }
        if ((dirtyFlags and 0xa000200L) != 0L) {
            TextViewBindingAdapter.setText(this.labelFour, nameValue)
        }
        if ((dirtyFlags and 0xa200000L) != 0L) {
            // All five error layout setters run together from one holder value, so they never mix
            // fields from different holders.
            ErrorViewBindings.setEmptyTitle(this.errorLayout, errorMessage)
            ErrorViewBindings.setEmptyDesc(this.errorLayout, errorHint)
            ErrorViewBindings.setEmptyImage(this.errorLayout, errorImage)
            ErrorViewBindings.setReportButtonVisible(this.errorLayout, showReportButton)
            ApprovalViewBindings.setVisibleIf(this.errorLayout, showScreen)
        }
        if ((dirtyFlags and 0xa010000L) != 0L) {
            // These setters only hand values to the included binding. Its own views are updated
            // when executeBindingsOn runs it at the end of this pass.
            this.emptyStateView.setChecked(infoVisibleValue)
        }
        if ((dirtyFlags and 0xa000400L) != 0L) {
            this.emptyStateView.setHint(infoTextValue)
        }
        if ((dirtyFlags and 0xa000040L) != 0L) {
            this.emptyStateView.setLabel(infoSubtitleValue)
        }
        if ((dirtyFlags and 0xa000020L) != 0L) {
            ViewBindingAdapters.setVisibleIfTrue(this.logoView, confirmVisibleValue)
        }
        // This runs on every pass, even when none of this binding's own bits were dirty. The
        // included binding runs here directly: its own executePendingBindings hands back to this
        // binding while it is executing, which only schedules another pass.
        ViewDataBinding.executeBindingsOn(this.emptyStateView)
    }

    /**
     * Checks this binding's flags under the lock, then asks the included binding outside the lock.
     * Pending work in either one counts.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.emptyStateView.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns rather than ORs, so bits already pending are dropped. Bit 27 alone matches every
     * mask, so nothing is lost. The included binding is invalidated as well, so both redraw fully.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x8000000L
        }
        this.emptyStateView.invalidateAll()
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        val check: Boolean
        when (localFieldId) {
            0 -> check = onChangeUiStateHasLoadedFlag(obj as LiveData<Boolean>?, fieldId)
            1 -> check = onChangeUiStateSuccessVisible(obj as LiveData<Boolean>?, fieldId)
            2 -> check = onChangeUiStateRefreshingVisible(obj as LiveData<Boolean>?, fieldId)
            3 -> check = onChangeUiStatePendingCountText(obj as LiveData<String>?, fieldId)
            4 -> check = onChangeUiStateContractIdLive(obj as LiveData<String>?, fieldId)
            5 -> check = onChangeUiStateConfirmVisible(obj as LiveData<Boolean>?, fieldId)
            6 -> check = onChangeUiStateInfoSubtitle(obj as LiveData<String>?, fieldId)
            7 -> check = onChangeUiStateAmendmentLabel(obj as LiveData<String>?, fieldId)
            8 -> check = onChangeUiStateStatusText(obj as LiveData<String>?, fieldId)
            9 -> check = onChangeUiStateNameLive(obj as LiveData<String>?, fieldId)
            10 -> check = onChangeUiStateInfoText(obj as LiveData<String>?, fieldId)
            11 -> check = onChangeEmptyStateView(obj as CheckableFieldBinding?, fieldId)
            12 -> check = onChangeUiStateLoadingVisible(obj as LiveData<Boolean>?, fieldId)
            13 -> check = onChangeUiStateBottomBarVisible(obj as LiveData<Boolean>?, fieldId)
            14 -> check = onChangeUiStateAmendmentFlag(obj as LiveData<Boolean>?, fieldId)
            15 -> check = onChangeUiStateHeaderTextLive(obj as LiveData<String>?, fieldId)
            16 -> check = onChangeUiStateInfoVisible(obj as LiveData<Boolean>?, fieldId)
            17 -> check = onChangeUiStateApprovalText(obj as LiveData<String>?, fieldId)
            18 -> check = onChangeUiStateStageNameLive(obj as LiveData<String>?, fieldId)
            19 -> check = onChangeUiStateSystemStatusLive(obj as LiveData<Int>?, fieldId)
            20 -> check = onChangeUiStateOwnerNameLive(obj as LiveData<String>?, fieldId)
            21 -> check = onChangeUiStateErrorHolderLive(obj as LiveData<ErrorScreenDataHolder>?, fieldId)
            22 -> check = onChangeUiStateStageNameText(obj as LiveData<String>?, fieldId)
            else -> check = false
        }
        return check
    }

    /**
     * Returns true for the ids this layout declares and false for others. Ids 25, 26 and 39 only
     * cast the value, so a wrong type throws, and nothing is stored. Id 40 replaces the view
     * model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val value: Boolean
        if (25 == variableId) {
            variable as Int?
            value = true
        } else if (26 == variableId) {
            variable as String?
            value = true
        } else if (40 == variableId) {
            this.uiState = variable as ContractViewModel2?
            synchronized(this) {
                // Bit 25 is in every mask, so the next pass re-reads every LiveData from the new
                // view model and moves each observer to it.
                this.mDirtyFlags = this.mDirtyFlags or 0x2000000L
            }
            notifyPropertyChanged(40)
            requestRebind()
            value = true
        } else if (39 == variableId) {
            variable as Contract?
            value = true
        } else {
            value = false
        }
        return value
    }

    /**
     * Each handler acts only on fieldId 0, the change a LiveData observer reports. Any other id
     * returns false and sets no bit. This one marks bit 11 (0x800) for the included binding's
     * slot.
     */
    private fun onChangeEmptyStateView(binding: CheckableFieldBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x800
        }
        return true
    }

    /**
     * Slot 14 sets bit 14 (0x4000), which toggles the visibility of subtitleView and captionView.
     */
    private fun onChangeUiStateAmendmentFlag(liveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4000
        }
        return true
    }

    /**
     * Slot 7 sets bit 7 (0x80), which rewrites subtitleView's text.
     */
    private fun onChangeUiStateAmendmentLabel(liveData: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x80
        }
        return true
    }

    /**
     * Slot 17 sets bit 17 (0x20000), which rewrites tertiaryButton's text.
     */
    private fun onChangeUiStateApprovalText(liveData: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x20000
        }
        return true
    }

    /**
     * Slot 13 sets bit 13 (0x2000), which recomputes secondaryButton's visibility.
     */
    private fun onChangeUiStateBottomBarVisible(liveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2000
        }
        return true
    }

    /**
     * Slot 5 sets bit 5 (0x20), which updates logoView's visibility.
     */
    private fun onChangeUiStateConfirmVisible(liveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x20
        }
        return true
    }

    /**
     * Slot 4 sets bit 4 (0x10), which rebinds labelOne.
     */
    private fun onChangeUiStateContractIdLive(liveData: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x10
        }
        return true
    }

    /**
     * Slot 21 sets bit 21 (0x200000), which reapplies every error layout field from the holder.
     */
    private fun onChangeUiStateErrorHolderLive(liveData: LiveData<ErrorScreenDataHolder>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x200000
        }
        return true
    }

    /**
     * Slot 0 sets bit 0, which updates titleView's visibility.
     */
    private fun onChangeUiStateHasLoadedFlag(liveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        return true
    }

    /**
     * Slot 15 sets bit 15 (0x8000), which rewrites titleView's text.
     */
    private fun onChangeUiStateHeaderTextLive(liveData: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x8000
        }
        return true
    }

    /**
     * Slot 6 sets bit 6 (0x40), which updates the included binding's label.
     */
    private fun onChangeUiStateInfoSubtitle(liveData: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x40L
        }
        return true
    }

    /**
     * Slot 10 sets bit 10 (0x400), which updates the included binding's hint.
     */
    private fun onChangeUiStateInfoText(liveData: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x400L
        }
        return true
    }

    /**
     * Slot 16 sets bit 16 (0x10000), which updates the included binding's checked state.
     */
    private fun onChangeUiStateInfoVisible(liveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x10000
        }
        return true
    }

    /**
     * Slot 12 sets bit 12 (0x1000), which recomputes primaryButton's visibility.
     */
    private fun onChangeUiStateLoadingVisible(liveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1000
        }
        return true
    }

    /**
     * Slot 9 sets bit 9 (0x200), which rewrites labelFour from titleLiveData.
     */
    private fun onChangeUiStateNameLive(liveData: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x200
        }
        return true
    }

    /**
     * Slot 20 sets bit 20 (0x100000), which rebinds labelTwo.
     */
    private fun onChangeUiStateOwnerNameLive(liveData: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x100000
        }
        return true
    }

    /**
     * Slot 3 sets bit 3 (0x8). Through the widened masks, this also re-reads both stage name
     * values, so captionView and labelThree get fresh pairs.
     */
    private fun onChangeUiStatePendingCountText(liveData: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x8
        }
        return true
    }

    /**
     * Slot 2 sets bit 2 (0x4), which recomputes tertiaryButton's visibility.
     */
    private fun onChangeUiStateRefreshingVisible(liveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4
        }
        return true
    }

    /**
     * Slot 18 sets bit 18 (0x40000), which rebinds both labelThree's background and its prefixed
     * text.
     */
    private fun onChangeUiStateStageNameLive(liveData: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x40000
        }
        return true
    }

    /**
     * Slot 22 sets bit 22 (0x400000), which rebinds captionView's prefixed text.
     */
    private fun onChangeUiStateStageNameText(liveData: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x400000
        }
        return true
    }

    /**
     * Slot 8 sets bit 8 (0x100), which rewrites secondaryButton's text.
     */
    private fun onChangeUiStateStatusText(liveData: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x100
        }
        return true
    }

    /**
     * Slot 1 sets bit 1 (0x2), which updates labelThree's visibility.
     */
    private fun onChangeUiStateSuccessVisible(liveData: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2
        }
        return true
    }

    /**
     * Slot 19 sets bit 19 (0x80000), which reapplies the enabled state of all three buttons.
     */
    private fun onChangeUiStateSystemStatusLive(liveData: LiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x80000
        }
        return true
    }

    /**
     * Both tables are built once when the class loads and are shared by every instance of this
     * binding.
     */
    companion object {
        private val sIncludes: IncludedLayouts = initSIncludes()
        private val sViewsWithIds: SparseIntArray = initSViewsWithIds()

        /**
         * Describes one include under the root view (index 0): the layout named
         * on_hold_warning_layout goes into slot 14 of the 26 slots, with the layout resource id
         * given here.
         */
        private fun initSIncludes(): IncludedLayouts {
            val includedLayouts: IncludedLayouts = IncludedLayouts(26)
            val strArr: kotlin.Array<String> = kotlin.Array(1) {
                ""
            }
            strArr[0] = "on_hold_warning_layout"
            val iArr: IntArray = IntArray(1) {
                0
            }
            iArr[0] = 14
            val iArr2: IntArray = IntArray(1) {
                0
            }
            iArr2[0] = 2131558859
            includedLayouts.setIncludes(0, strArr, iArr, iArr2)
            return includedLayouts
        }

        /**
         * Maps view ids to slots 13 to 25 for views found by id rather than by binding tag. Slots
         * 0 to 12 come from tags, and slot 14 comes from the include.
         */
        private fun initSViewsWithIds(): SparseIntArray {
            val sparseIntArray = SparseIntArray()
            sparseIntArray.put(2131363737, 13)
            sparseIntArray.put(2131364162, 15)
            sparseIntArray.put(2131362920, 16)
            sparseIntArray.put(2131362921, 17)
            sparseIntArray.put(2131362919, 18)
            sparseIntArray.put(2131362143, 19)
            sparseIntArray.put(2131362877, 20)
            sparseIntArray.put(2131362484, 21)
            sparseIntArray.put(2131362299, 22)
            sparseIntArray.put(2131362298, 23)
            sparseIntArray.put(2131363685, 24)
            sparseIntArray.put(2131363440, 25)
            return sparseIntArray
        }
    }
}
