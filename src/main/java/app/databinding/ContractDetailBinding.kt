/*
 * Connects the contract detail layout to a ContractViewModel2. The constructor takes the layout's
 * views from a 33-slot array, and executeBindings copies the view model's LiveData values into
 * those views and into the included warning layout. State flows through m_dirtyFlags: each
 * observed LiveData owns one bit, set by onFieldChange, while setUiState and invalidateAll set two
 * wider bits. executeBindings snapshots and clears the flags, re-reads only the values whose bits
 * are set, and then updates only the matching views. Clicks flow the other way: four
 * IndexClickListener instances call onClick with their index, which forwards a flag or an action
 * name to the view model. Both the read path and the click path skip a null uiState, so nothing
 * reaches the view model until one is set through setUiState or setVariable id 40.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import app.approval.binding.ApprovalViewBindings
import app.binding.VisibilityBindings
import app.contract.callback.IndexClickListener
import app.contract.viewmodel.ContractViewModel2
import app.errorview.ErrorViewBindings
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellTextView
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.common.presentation.customcomponent.CustomErrorLayout
import com.zoho.contract.model.contractdetail.Contract
import java.util.Locale

/**
 * The os array is filled by ViewDataBinding.mapBindings with one slot per known view, placed as
 * sViewsWithIds and sIncludes direct. The super call passes chosen slots to MainScreenBinding by
 * position, so each index must match the layout mapping; a mismatched view type throws
 * ClassCastException here. Slot 14 is wrapped through ComponentHostB.bind only when it is
 * non-null.
 */
class ContractDetailBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : MainScreenBinding(
    component,
    view,
    os[5] as ShellTextView?,
    os[6] as ShellTextView?,
    os[7] as ShellTextView?,
    os[11] as MaterialButton?,
    os[12] as MaterialButton?,
    os[10] as MaterialButton?,
    os[8] as ShellTextView?,
    os[9] as ShellTextView?,
    os[3] as ShellTextView?,
    os[2] as ShellTextView?,
    os[25] as ViewPager2?,
    os[1] as ConstraintLayout?,
    os[23] as TabLayout?,
    os[13] as CustomErrorLayout?,
    os[19] as ShellImageView?,
    os[15] as InvokeCallback?,
    os[31] as ProgressBar?,
    os[26] as FrameLayout?,
    os[14]?.let { ComponentHostB.bind(it as View) },
    os[30] as Group?,
    os[29] as TextView?,
    os[4] as ShellImageView?,
    os[16] as Toolbar?,
), IndexClickListener.ItemCallback {
    // Pending-change bits. Bits 0 to 24 each match one observed field, which is the fieldIndex
    // seen by onFieldChange. 0x08000000 means the view model was replaced, and 0x20000000 means
    // everything is invalid. The starting -1 is overwritten by invalidateAll in init. Every read
    // and write happens inside synchronized(this), so a change recorded during a binding pass is
    // not lost.
    var m_dirtyFlags: Long = -1L
    // Click listeners for the three action buttons and the action icon. Each is built from this
    // binding and the index that onClick switches on. Going by the wiring in executeBindings, the
    // icon uses 1, the third button 2, the first button 3 and the second button 4.
    val m_clickCallback2: IndexClickListener
    val m_clickCallback4: IndexClickListener
    val m_clickCallback3: IndexClickListener
    val m_clickCallback1: IndexClickListener

    // mapBindings walks the view tree using sIncludes and sViewsWithIds and fills 33 slots, the
    // same size given to IncludedLayouts, before the private constructor casts them.
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 33, sIncludes, sViewsWithIds),
    )

    init {
        // Type checks for bound views that are not kept as fields
        os[21] as Barrier?
        os[32] as ComposeView?
        os[17] as ScrollView?
        os[24] as ShellTextView?
        os[22] as Barrier?
        os[20] as ShellImageView?
        os[18] as CardView?
        os[27] as View?
        os[28] as ProgressBar?
        headerTextView.setTag(null)
        // mapBindings has already located these views, so their tags are cleared here and each
        // bound view is left with a null tag.
        subtitleTextView.setTag(null)
        statusTextView.setTag(null)
        firstActionButton.setTag(null)
        secondActionButton.setTag(null)
        thirdActionButton.setTag(null)
        labelTextView.setTag(null)
        titleTextView.setTag(null)
        stageTextView.setTag(null)
        detailTextView.setTag(null)
        contentLayout.setTag(null)
        errorLayout.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        // The included binding is nullable in the type and is only touched when present; it gets
        // this binding assigned to its j field before any binding pass.
        val included: ViewDataBinding? = emptyStateView
        if (included != null) {
            included.j = this
        }
        actionIcon.setTag(null)
        // Order matters here. The root tag is set first, the four listeners are built next, and
        // invalidateAll comes last, so the first executeBindings sees non-null listeners and the
        // full-invalidation bit.
        setRootTag(view)
        m_clickCallback2 = IndexClickListener(this, 2)
        m_clickCallback4 = IndexClickListener(this, 4)
        m_clickCallback3 = IndexClickListener(this, 3)
        m_clickCallback1 = IndexClickListener(this, 1)
        invalidateAll()
    }

    // Receives the index of the listener that fired. Every branch reads uiState at click time, so
    // a click before setUiState, or after it was set to null, does nothing.
    override fun onClick(index: Int) {
        when (index) {
            1 -> {
                val vM = uiState
                if (vM != null) {
                    // The icon tap posts true to the view model's actionIconClicked LiveData
                    // rather than calling a method; setValue must run on the main thread.
                    vM.actionIconClicked.setValue(true)
                }
            }

            2 -> {
                val vM = uiState
                if (vM != null) {
                    // The third button sends its current label from thirdActionName, the same
                    // LiveData that supplies that button's text in executeBindings. A missing
                    // LiveData or a null value means onActionClick is not called.
                    val addressLive = vM.thirdActionName
                    if (addressLive != null) {
                        val value = addressLive.value
                        if (value != null) {
                            vM.onActionClick(value.toString())
                        }
                    }
                }
            }

            3 -> {
                val vM = uiState
                if (vM != null) {
                    // The first button sends a fixed string resource read through the button's
                    // resources, so its action name never follows a view model field.
                    vM.onActionClick(firstActionButton.resources.getString(2131951766))
                }
            }

            4 -> {
                val vM = uiState
                if (vM != null) {
                    // Same pattern as case 2, but for the second button using secondActionName,
                    // which also supplies that button's text.
                    val statusLive = vM.secondActionName
                    if (statusLive != null) {
                        val value = statusLive.value
                        if (value != null) {
                            vM.onActionClick(value.toString())
                        }
                    }
                }
            }
        }
    }

    // One binding pass: snapshot and clear the flags, read each LiveData whose bit (or the
    // view-model or full bit) is set, then push values only into views whose masks match.
    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are taken and zeroed together under the lock. A LiveData change that arrives
        // mid-pass therefore sets a fresh bit for a later pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = m_dirtyFlags
            m_dirtyFlags = 0L
        }
        // uiState is read once per pass. When it is null, every vM?. lookup yields null, each
        // registration below is updated with null, and the views receive null, false or 0.
        val vM = uiState
        val subtitleText: String?
        val contentVisible: Boolean
        // Visibility values use the View constants: 0 is VISIBLE and 8 is GONE.
        val secondActionVisibility: Int
        val showReportButton: Boolean?
        val errorImage: Int?
        val warningTitle: String?
        val warningState: Boolean?
        val stageVisible: Boolean?
        val labelText: String?
        val actionIconVisible: Boolean?
        val firstActionVisibility: Int
        // Whether the error layout shows; it is false when the error LiveData, its holder or the
        // view model is null.
        val showScreen: Boolean
        val secondActionName: String?
        val warningMessage: String?
        val detailText: String?
        val headerText: String?
        val warningVisible: Boolean?
        val thirdActionName: String?
        val titleText: String?
        val errorMessage: String?
        val errorHint: String?
        val statusName: String?
        val headerVisible: Boolean?
        val statusPrefix: String?
        val detailsVisible: Boolean?
        val actionButtonColor: Int
        // statusName upper-cased with the default locale, so for example pending becomes PENDING;
        // the casing can therefore follow the device language.
        val statusNameUpper: String?
        val thirdActionVisibility: Int
        val stageName: String?
        if ((dirtyFlags and 0x29ffefffL) != 0L) {
            // The enclosing test against 0x29ffefff covers the field bits used below plus the
            // view-model and full bits. Each inner mask is one field bit plus 0x28000000. Example:
            // a warningTitle change sets 0x80 in onFieldChange. Then only the 0x28000080 branch
            // re-reads it, and only the setWarningTitle call below runs.
            if ((dirtyFlags and 0x28000001L) != 0L) {
                val headerVisibleData = vM?.headerVisible
                // The registration index equals the bit position, so when this LiveData emits,
                // onFieldChange receives fieldIndex 0 and sets 0x1. With a null view model the
                // registration is updated to null.
                updateLiveDataRegistration(0, headerVisibleData)
                headerVisible = if (headerVisibleData != null) headerVisibleData.value else null
            } else {
                headerVisible = null
            }
            if ((dirtyFlags and 0x28000002L) != 0L) {
                val warningStateData = vM?.warningState
                updateLiveDataRegistration(1, warningStateData)
                warningState = if (warningStateData != null) warningStateData.value else null
            } else {
                warningState = null
            }
            if ((dirtyFlags and 0x28000004L) != 0L) {
                val stageVisibleData = vM?.stageVisible
                updateLiveDataRegistration(2, stageVisibleData)
                stageVisible = if (stageVisibleData != null) stageVisibleData.value else null
            } else {
                stageVisible = null
            }
            val thirdActionFlags = dirtyFlags and 0x28000008L
            if (thirdActionFlags != 0L) {
                val thirdActionVisibleData = vM?.thirdActionVisible
                updateLiveDataRegistration(3, thirdActionVisibleData)
                // safeUnbox turns a null Boolean into false, so a missing LiveData or unset value
                // hides the button. False gives 8 (GONE) and true gives 0.
                val visible = ViewDataBinding.safeUnbox(thirdActionVisibleData?.value)
                if (thirdActionFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 2147483648L else 1073741824L
                }
                thirdActionVisibility = if (!visible) 8 else 0
            } else {
                thirdActionVisibility = 0
            }
            // statusPrefix is read for its own bit and also for the stageName bit (0x100000) and
            // the statusName bit (0x1000000). Both prefixed-text setters below need the prefix
            // together with their name.
            if ((dirtyFlags and 0x29100010L) != 0L) {
                val statusPrefixData = vM?.statusPrefix
                updateLiveDataRegistration(4, statusPrefixData)
                statusPrefix = if (statusPrefixData != null) statusPrefixData.value else null
            } else {
                statusPrefix = null
            }
            if ((dirtyFlags and 0x28000020L) != 0L) {
                val labelTextData = vM?.labelText
                updateLiveDataRegistration(5, labelTextData)
                labelText = if (labelTextData != null) labelTextData.value else null
            } else {
                labelText = null
            }
            if ((dirtyFlags and 0x28000040L) != 0L) {
                val actionIconVisibleData = vM?.actionIconVisible
                updateLiveDataRegistration(6, actionIconVisibleData)
                actionIconVisible = if (actionIconVisibleData != null) actionIconVisibleData.value else null
            } else {
                actionIconVisible = null
            }
            if ((dirtyFlags and 0x28000080L) != 0L) {
                val warningTitleData = vM?.warningTitle
                updateLiveDataRegistration(7, warningTitleData)
                warningTitle = if (warningTitleData != null) warningTitleData.value else null
            } else {
                warningTitle = null
            }
            if ((dirtyFlags and 0x28000100L) != 0L) {
                val subtitleTextData = vM?.subtitleText
                updateLiveDataRegistration(8, subtitleTextData)
                subtitleText = if (subtitleTextData != null) subtitleTextData.value else null
            } else {
                subtitleText = null
            }
            if ((dirtyFlags and 0x28000200L) != 0L) {
                val secondActionNameData = vM?.secondActionName
                updateLiveDataRegistration(9, secondActionNameData)
                secondActionName = if (secondActionNameData != null) secondActionNameData.value else null
            } else {
                secondActionName = null
            }
            if ((dirtyFlags and 0x28000400L) != 0L) {
                val detailTextData = vM?.detailText
                updateLiveDataRegistration(10, detailTextData)
                detailText = if (detailTextData != null) detailTextData.value else null
            } else {
                detailText = null
            }
            if ((dirtyFlags and 0x28000800L) != 0L) {
                val warningMessageData = vM?.warningMessage
                updateLiveDataRegistration(11, warningMessageData)
                warningMessage = if (warningMessageData != null) warningMessageData.value else null
            } else {
                warningMessage = null
            }
            val firstActionFlags = dirtyFlags and 0x28002000L
            if (firstActionFlags != 0L) {
                val firstActionVisibleData = vM?.firstActionVisible
                updateLiveDataRegistration(13, firstActionVisibleData)
                val visible = ViewDataBinding.safeUnbox(firstActionVisibleData?.value)
                if (firstActionFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 34359738368L else 17179869184L
                }
                firstActionVisibility = if (!visible) 8 else 0
            } else {
                firstActionVisibility = 0
            }
            if ((dirtyFlags and 0x28004000L) != 0L) {
                val contentHiddenData = vM?.contentHidden
                updateLiveDataRegistration(14, contentHiddenData)
                // The LiveData holds a hidden flag, so it is inverted. A null value unboxes to
                // false, which makes the content visible.
                contentVisible = !ViewDataBinding.safeUnbox(contentHiddenData?.value)
            } else {
                contentVisible = false
            }
            val secondActionFlags = dirtyFlags and 0x28008000L
            if (secondActionFlags != 0L) {
                val secondActionVisibleData = vM?.secondActionVisible
                updateLiveDataRegistration(15, secondActionVisibleData)
                val visible = ViewDataBinding.safeUnbox(secondActionVisibleData?.value)
                if (secondActionFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 8589934592L else 4294967296L
                }
                secondActionVisibility = if (!visible) 8 else 0
            } else {
                secondActionVisibility = 0
            }
            if ((dirtyFlags and 0x28010000L) != 0L) {
                val detailsVisibleData = vM?.detailsVisible
                updateLiveDataRegistration(16, detailsVisibleData)
                detailsVisible = if (detailsVisibleData != null) detailsVisibleData.value else null
            } else {
                detailsVisible = null
            }
            if ((dirtyFlags and 0x28020000L) != 0L) {
                val headerTextData = vM?.headerText
                updateLiveDataRegistration(17, headerTextData)
                headerText = if (headerTextData != null) headerTextData.value else null
            } else {
                headerText = null
            }
            if ((dirtyFlags and 0x28040000L) != 0L) {
                val warningVisibleData = vM?.warningVisible
                updateLiveDataRegistration(18, warningVisibleData)
                warningVisible = if (warningVisibleData != null) warningVisibleData.value else null
            } else {
                warningVisible = null
            }
            if ((dirtyFlags and 0x28080000L) != 0L) {
                val thirdActionNameData = vM?.thirdActionName
                updateLiveDataRegistration(19, thirdActionNameData)
                thirdActionName = if (thirdActionNameData != null) thirdActionNameData.value else null
            } else {
                thirdActionName = null
            }
            // stageName is also re-read when statusPrefix (0x10) changes, since bindPrefixedText
            // for the stage view needs both values at once.
            if ((dirtyFlags and 0x28100010L) != 0L) {
                val stageNameData = vM?.stageName
                updateLiveDataRegistration(20, stageNameData)
                stageName = if (stageNameData != null) stageNameData.value else null
            } else {
                stageName = null
            }
            if ((dirtyFlags and 0x28200000L) != 0L) {
                val actionButtonColorData = vM?.actionButtonColor
                updateLiveDataRegistration(21, actionButtonColorData)
                // A null color unboxes to 0.
                actionButtonColor = ViewDataBinding.safeUnbox(actionButtonColorData?.value)
            } else {
                actionButtonColor = 0
            }
            if ((dirtyFlags and 0x28400000L) != 0L) {
                val titleTextData = vM?.titleText
                updateLiveDataRegistration(22, titleTextData)
                titleText = if (titleTextData != null) titleTextData.value else null
            } else {
                titleText = null
            }
            // One error holder fans out into five view values. A null holder gives showScreen
            // false and null for the rest. A holder without errorDetails still supplies showScreen
            // and showReportButton, but leaves the message, hint and image null.
            if ((dirtyFlags and 0x28800000L) != 0L) {
                val errorScreenDataData = vM?.errorScreenData
                updateLiveDataRegistration(23, errorScreenDataData)
                val viewHolder: ErrorScreenDataHolder? =
                    if (errorScreenDataData != null) errorScreenDataData.value else null
                val errorDetails: ErrorDetails?
                if (viewHolder != null) {
                    errorDetails = viewHolder.errorDetails
                    showScreen = viewHolder.showScreen
                    showReportButton = viewHolder.showReportButton
                } else {
                    showReportButton = null
                    errorDetails = null
                    showScreen = false
                }
                if (errorDetails != null) {
                    errorMessage = errorDetails.errorMessage
                    errorHint = errorDetails.errorHint
                    errorImage = errorDetails.errorImage
                } else {
                    errorImage = null
                    errorMessage = null
                    errorHint = null
                }
            } else {
                showReportButton = null
                errorImage = null
                showScreen = false
                errorMessage = null
                errorHint = null
            }
            // statusName is also re-read on a statusPrefix change, for the same reason as
            // stageName; the upper-cased copy is derived from it in the same step.
            if ((dirtyFlags and 0x29000010L) != 0L) {
                val statusNameData = vM?.statusName
                updateLiveDataRegistration(24, statusNameData)
                statusName = if (statusNameData != null) statusNameData.value else null
                statusNameUpper = statusName?.uppercase(Locale.getDefault())
            } else {
                statusName = null
                statusNameUpper = null
            }
        } else {
            // These defaults never reach a view. Every setter below is guarded by a mask whose
            // bits lie inside the outer test, so when that test fails, none of them runs.
            actionButtonColor = 0
            thirdActionName = null
            headerText = null
            detailsVisible = null
            firstActionVisibility = 0
            headerVisible = null
            statusName = null
            thirdActionVisibility = 0
            secondActionVisibility = 0
            statusNameUpper = null
            statusPrefix = null
            secondActionName = null
            subtitleText = null
            showScreen = false
            contentVisible = false
            labelText = null
            titleText = null
            stageVisible = null
            stageName = null
            detailText = null
            errorMessage = null
            errorHint = null
            errorImage = null
            showReportButton = null
            warningVisible = null
            warningMessage = null
            warningState = null
            warningTitle = null
            actionIconVisible = null
        }
        // Apply phase. Each block reuses the mask of the read that produced its value, so a view
        // is touched only when its source changed, the view model was replaced, or everything was
        // invalidated.
        if ((dirtyFlags and 0x28000001L) != 0L) {
            VisibilityBindings.setVisibleIfTrue(headerTextView, headerVisible)
        }
        if ((dirtyFlags and 0x28020000L) != 0L) {
            TextViewBindingAdapter.setText(headerTextView, headerText)
        }
        if ((dirtyFlags and 0x28010000L) != 0L) {
            VisibilityBindings.setVisibleIfTrue(subtitleTextView, detailsVisible)
            VisibilityBindings.setVisibleIfTrue(statusTextView, detailsVisible)
        }
        if ((dirtyFlags and 0x28000100L) != 0L) {
            TextViewBindingAdapter.setText(subtitleTextView, subtitleText)
        }
        // The status background depends on statusName alone, while the status text below also
        // depends on the prefix. A prefix-only change (0x10) therefore updates the text but not
        // the background.
        if ((dirtyFlags and 0x29000000L) != 0L) {
            ApprovalViewBindings.bindStatusBackground(statusTextView, statusName)
        }
        if ((dirtyFlags and 0x29000010L) != 0L) {
            ApprovalViewBindings.bindPrefixedText(statusTextView, statusNameUpper, statusPrefix)
        }
        if ((dirtyFlags and 0x28002000L) != 0L) {
            firstActionButton.setVisibility(firstActionVisibility)
        }
        // Listeners are attached only under the full-invalidation bit, not on setUiState. onClick
        // reads uiState when a click happens, so the same listeners keep working after the view
        // model changes.
        if ((dirtyFlags and 0x20000000L) != 0L) {
            firstActionButton.setOnClickListener(m_clickCallback3)
            secondActionButton.setOnClickListener(m_clickCallback4)
            thirdActionButton.setOnClickListener(m_clickCallback2)
            actionIcon.setOnClickListener(m_clickCallback1)
        }
        // One color value drives the enabled state of all three action buttons.
        if ((dirtyFlags and 0x28200000L) != 0L) {
            ApprovalViewBindings.bindButtonEnabled(firstActionButton, actionButtonColor)
            ApprovalViewBindings.bindButtonEnabled(secondActionButton, actionButtonColor)
            ApprovalViewBindings.bindButtonEnabled(thirdActionButton, actionButtonColor)
        }
        if ((dirtyFlags and 0x28008000L) != 0L) {
            secondActionButton.setVisibility(secondActionVisibility)
        }
        if ((dirtyFlags and 0x28000200L) != 0L) {
            // Shows the same secondActionName value that onClick case 4 passes to onActionClick.
            secondActionButton.setText(secondActionName)
        }
        if ((dirtyFlags and 0x28080000L) != 0L) {
            TextViewBindingAdapter.setText(thirdActionButton, thirdActionName)
        }
        if ((dirtyFlags and 0x28000008L) != 0L) {
            thirdActionButton.setVisibility(thirdActionVisibility)
        }
        if ((dirtyFlags and 0x28000020L) != 0L) {
            ApprovalViewBindings.bindLabeledText(labelTextView, labelText)
        }
        if ((dirtyFlags and 0x28400000L) != 0L) {
            ApprovalViewBindings.bindTitledText(titleTextView, titleText)
        }
        if ((dirtyFlags and 0x28000004L) != 0L) {
            VisibilityBindings.setVisibleIfTrue(stageTextView, stageVisible)
        }
        if ((dirtyFlags and 0x28100000L) != 0L) {
            ApprovalViewBindings.bindStatusBackground(stageTextView, stageName)
        }
        // The stage view gets the raw stageName with the shared prefix, while the status view
        // above gets the upper-cased statusName.
        if ((dirtyFlags and 0x28100010L) != 0L) {
            ApprovalViewBindings.bindPrefixedText(stageTextView, stageName, statusPrefix)
        }
        if ((dirtyFlags and 0x28000400L) != 0L) {
            TextViewBindingAdapter.setText(detailTextView, detailText)
        }
        if ((dirtyFlags and 0x28004000L) != 0L) {
            VisibilityBindings.setVisibleIfTrue(contentLayout, contentVisible)
        }
        // All error layout values come from one holder and change together. setVisibleIf receives
        // the primitive showScreen, so a null holder hides the layout.
        if ((dirtyFlags and 0x28800000L) != 0L) {
            ErrorViewBindings.setEmptyTitle(errorLayout, errorMessage)
            ErrorViewBindings.setEmptyDesc(errorLayout, errorHint)
            ErrorViewBindings.setEmptyImage(errorLayout, errorImage)
            ErrorViewBindings.setReportButtonVisible(errorLayout, showReportButton)
            ApprovalViewBindings.setVisibleIf(errorLayout, showScreen)
        }
        // The four warning values go to the included layout's setters; executeBindingsOn at the
        // end of this method then runs that layout's own pass after all of them are set.
        if ((dirtyFlags and 0x28040000L) != 0L) {
            emptyStateView.setWarningVisible(warningVisible)
        }
        if ((dirtyFlags and 0x28000800L) != 0L) {
            emptyStateView.setWarningMessage(warningMessage)
        }
        if ((dirtyFlags and 0x28000002L) != 0L) {
            emptyStateView.setWarningState(warningState)
        }
        if ((dirtyFlags and 0x28000080L) != 0L) {
            emptyStateView.setWarningTitle(warningTitle)
        }
        if ((dirtyFlags and 0x28000040L) != 0L) {
            VisibilityBindings.setVisibleIfTrue(actionIcon, actionIconVisible)
        }
        // Runs the included layout's pending bindings last, so the warning values set above are
        // applied within this same pass.
        executeBindingsOn(emptyStateView)
    }

    // Returns true if this binding has any bit set or the included binding has its own pending
    // work, so a caller waiting on this also waits for the warning layout.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (m_dirtyFlags != 0L) {
                return true
            }
        }
        if (emptyStateView.hasPendingBindings()) {
            return true
        }
        return false
    }

    // Assigns rather than ORs the full bit 0x20000000. That bit is in every read and apply mask,
    // so the next pass re-reads all values and re-attaches the listeners. The included binding is
    // invalidated as well before the rebind request.
    override fun invalidateAll() {
        synchronized(this) {
            m_dirtyFlags = 536870912L
        }
        emptyStateView.invalidateAll()
        requestRebind()
    }

    // Called when a registered observable changes. fieldIndex is the registration index used in
    // executeBindings and maps to bit 1 shl fieldIndex; for example, 5 (labelText) maps to 0x20.
    // Only bindingIndex 0 counts. Any other binding index, or an unknown field index, returns
    // false and sets no bit.
    override fun onFieldChange(fieldIndex: Int, value: Any?, bindingIndex: Int): Boolean {
        when (fieldIndex) {
            0 -> {
                value as LiveData<*>?
                val b = bindingIndex == 0
                if (!b) return false
                // The bit is ORed into the flags, so several changes before the next pass add up
                // into one rebind.
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x1L }
                return b
            }

            1 -> {
                value as LiveData<*>?
                val b2 = bindingIndex == 0
                if (!b2) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x2L }
                return b2
            }

            2 -> {
                value as LiveData<*>?
                val b3 = bindingIndex == 0
                if (!b3) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x4L }
                return b3
            }

            3 -> {
                value as LiveData<*>?
                val b4 = bindingIndex == 0
                if (!b4) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x8L }
                return b4
            }

            4 -> {
                value as LiveData<*>?
                val b5 = bindingIndex == 0
                if (!b5) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x10L }
                return b5
            }

            5 -> {
                value as LiveData<*>?
                val b6 = bindingIndex == 0
                if (!b6) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x20L }
                return b6
            }

            6 -> {
                value as LiveData<*>?
                val b7 = bindingIndex == 0
                if (!b7) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x40L }
                return b7
            }

            7 -> {
                value as LiveData<*>?
                val b8 = bindingIndex == 0
                if (!b8) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x80L }
                return b8
            }

            8 -> {
                value as LiveData<*>?
                val b9 = bindingIndex == 0
                if (!b9) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x100L }
                return b9
            }

            9 -> {
                value as LiveData<*>?
                val b10 = bindingIndex == 0
                if (!b10) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x200L }
                return b10
            }

            10 -> {
                value as LiveData<*>?
                val b11 = bindingIndex == 0
                if (!b11) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x400L }
                return b11
            }

            11 -> {
                value as LiveData<*>?
                val b12 = bindingIndex == 0
                if (!b12) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x800L }
                return b12
            }

            12 -> {
                // Field 12 is cast to InvokeCallback, the type the constructor uses for slot 15,
                // instead of LiveData, and records bit 0x1000.
                value as InvokeCallback?
                val b13 = bindingIndex == 0
                if (!b13) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x1000L }
                return b13
            }

            13 -> {
                value as LiveData<*>?
                val b14 = bindingIndex == 0
                if (!b14) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x2000L }
                return b14
            }

            14 -> {
                value as LiveData<*>?
                val b15 = bindingIndex == 0
                if (!b15) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x4000L }
                return b15
            }

            15 -> {
                value as LiveData<*>?
                val b16 = bindingIndex == 0
                if (!b16) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x8000L }
                return b16
            }

            16 -> {
                value as LiveData<*>?
                val b17 = bindingIndex == 0
                if (!b17) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x10000L }
                return b17
            }

            17 -> {
                value as LiveData<*>?
                val b18 = bindingIndex == 0
                if (!b18) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x20000L }
                return b18
            }

            18 -> {
                value as LiveData<*>?
                val b19 = bindingIndex == 0
                if (!b19) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x40000L }
                return b19
            }

            19 -> {
                value as LiveData<*>?
                val b20 = bindingIndex == 0
                if (!b20) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x80000L }
                return b20
            }

            20 -> {
                value as LiveData<*>?
                val b21 = bindingIndex == 0
                if (!b21) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x100000L }
                return b21
            }

            21 -> {
                value as LiveData<*>?
                val b22 = bindingIndex == 0
                if (!b22) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x200000L }
                return b22
            }

            22 -> {
                value as LiveData<*>?
                val b23 = bindingIndex == 0
                if (!b23) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x400000L }
                return b23
            }

            23 -> {
                value as LiveData<*>?
                val b24 = bindingIndex == 0
                if (!b24) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x800000L }
                return b24
            }

            24 -> {
                value as LiveData<*>?
                val b25 = bindingIndex == 0
                if (!b25) return false
                synchronized(this) { m_dirtyFlags = m_dirtyFlags or 0x1000000L }
                return b25
            }

            else -> return false
        }
    }

    // The owner is passed on so the included layout's LiveData bindings observe with the same
    // lifecycle as this binding.
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        emptyStateView.setLifecycleOwner(owner)
    }

    // Only id 40 stores anything, through setUiState. Ids 25, 26 and 39 only cast the value, and a
    // wrong type throws ClassCastException. Returns true for these four ids and false for all
    // others.
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            25 -> {
                value as Int?
            }

            26 -> {
                value as String?
            }

            40 -> {
                setUiState(value as ContractViewModel2?)
            }

            39 -> {
                value as Contract?
            }

            else -> return false
        }
        return true
    }

    // Sets bit 0x08000000, which every read mask contains, so all values are re-read and
    // registrations move to the new model's LiveData. It then notifies property 40, the id
    // setVariable uses, and schedules a rebind. This bit alone does not reattach listeners.
    override fun setUiState(vm: ContractViewModel2?) {
        uiState = vm
        synchronized(this) { m_dirtyFlags = m_dirtyFlags or 134217728L }
        notifyPropertyChanged(40)
        requestRebind()
    }

    companion object {
        /**
         * Size 33 matches the slot count passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(33)
        val sViewsWithIds: SparseIntArray

        init {
            // Declares the single include: under slot 1, a layout named on_hold_warning_layout
            // fills slot 15, the slot the constructor casts to InvokeCallback.
            sIncludes.setIncludes(
                1,
                arrayOf("on_hold_warning_layout"),
                intArrayOf(15),
                intArrayOf(2131558859)
            )
            // Maps resource ids to slots 14 through 32 so mapBindings can place those views; the
            // constructor then reads them by slot number.
            sViewsWithIds = SparseIntArray().apply {
                put(2131363737, 14)
                put(2131364162, 16)
                put(2131362297, 17)
                put(2131362920, 18)
                put(2131362921, 19)
                put(2131362919, 20)
                put(2131362143, 21)
                put(2131362877, 22)
                put(2131362484, 23)
                put(2131362299, 24)
                put(2131362298, 25)
                put(2131363685, 26)
                put(2131363754, 27)
                put(2131363760, 28)
                put(2131363756, 29)
                put(2131363755, 30)
                put(2131363440, 31)
                put(2131362246, 32)
            }
        }
    }
}
