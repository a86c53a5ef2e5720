/*
 * Binds a ContractViewModel2 onto a termination detail layout. The bound values are seventeen
 * LiveData fields plus the termination reason of its contract, and clicks on two labels go back to
 * the view model. Each LiveData is registered under a local field id from 0 to 16, and a change to
 * it sets bit 1 shl id in mDirtyFlags. setViewModel adds 0x20000 and invalidateAll adds 0x40000.
 * executeBindings takes and clears the flags, re-reads and re-registers only the LiveData whose
 * masks are hit, then updates only the views tied to them. The IndexClickListener fields carry the
 * indices 1 and 2 that select uses to either launch the termination detail or download the letter.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.approval.binding.ApprovalViewBindings
import app.contract.binding.ViewBindingAdapters
import app.contract.callback.IndexClickListener
import app.contract.viewmodel.ContractViewModel2
import app.contract.viewmodel.ShowTerminationDetailLambda
import com.cynovia.view.widgets.ShellConstraintLayout
import com.cynovia.view.widgets.ShellImageButton
import com.cynovia.view.widgets.ShellImageView
import com.cynovia.view.widgets.ShellTextView
import com.zoho.contract.model.contractdetail.Contract
import com.zoho.contract.model.contractdetail.Reason
import com.zoho.contract.model.contractdetail.Termination
import kotlinx.coroutines.launch

/**
 * The mapped views are cast by slot into the base class's parameter order, so slot numbers and
 * parameter positions must stay in step: slots 1 to 15 hold bound views, slot 16 is terminationTag
 * and slot 0 is the root.
 */
class TerminationBinding private constructor(bindingComponent : androidx.databinding.DataBindingComponent?, root : android.view.View,
            bindings : Array<Any?>
) : DetailBinding(bindingComponent, root,
            bindings[7] as ShellTextView,
            bindings[11] as ShellTextView,
            bindings[9] as ShellTextView,
            bindings[12] as ShellTextView,
            bindings[13] as ShellTextView,
            bindings[10] as ShellTextView,
            bindings[14] as Group,
            bindings[15] as ShellTextView,
            bindings[16] as ShellImageButton,
            bindings[6] as ShellImageView,
            bindings[3] as ShellTextView,
            bindings[8] as ShellTextView,
            bindings[5] as ShellTextView,
            bindings[4] as ShellTextView,
            bindings[1] as ShellTextView,
            bindings[2] as ShellTextView
), app.contract.callback.IndexClickListener.ItemCallback {
        companion object {
        /**
         * These ids have no binding expressions but still get slots 16 to 27, so mapBindings finds
         * them; together with the bound views that makes the 28 slots requested below.
         */
        val sViewsWithIds : android.util.SparseIntArray = android.util.SparseIntArray()
        init {
            sViewsWithIds.put(R.id.terminationTag, 16)
            sViewsWithIds.put(R.id.userIcon, 17)
            sViewsWithIds.put(R.id.viewLy, 18)
            sViewsWithIds.put(R.id.view, 19)
            sViewsWithIds.put(R.id.view2, 20)
            sViewsWithIds.put(R.id.space, 21)
            sViewsWithIds.put(R.id.reasonOne, 22)
            sViewsWithIds.put(R.id.half_view_center_vertical, 23)
            sViewsWithIds.put(R.id.terminationLetterGroup, 24)
            sViewsWithIds.put(R.id.myShareStatusAvatar, 25)
            sViewsWithIds.put(R.id.downloadSpace, 26)
            sViewsWithIds.put(R.id.icNext, 27)
        }
    }

    // dirty flag
    var  mDirtyFlags : Long = -1L
    /**
     * mCallback1 is built with index 1 and mCallback2 with index 2, and these are the two cases
     * that select handles.
     */
    val mCallback1 : app.contract.callback.IndexClickListener
    val mCallback2 : app.contract.callback.IndexClickListener

    constructor(bindingComponent : androidx.databinding.DataBindingComponent?, root : android.view.View) :
            this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds))
    init {
        this.addressLabel.setTag(null);
        this.addressView.setTag(null);
        this.nameView.setTag(null);
        this.notesLabel.setTag(null);
        this.notesView.setTag(null);
        this.phoneLabel.setTag(null);
        this.contacts.setTag(null);
        this.phoneView.setTag(null);
        (bindings[0] as ShellConstraintLayout).setTag(null);
        this.sourceLabel.setTag(null);
        this.iconView.setTag(null);
        this.sourceView.setTag(null);
        this.statusLabel.setTag(null);
        this.statusView.setTag(null);
        this.titleLabel.setTag(null);
        this.titleView.setTag(null);
        // Marks the root view as belonging to this binding; this comes after the tags above are
        // cleared and before the first invalidateAll.
        setRootTag(root)
        // listeners
        mCallback1 = app.contract.callback.IndexClickListener(this, 1)
        mCallback2 = app.contract.callback.IndexClickListener(this, 2)
        // Schedules the first full pass, once both callbacks exist, so the listener block never
        // attaches a null listener.
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
                // 0x40000 is part of every dirty mask, so it forces a full rebind
                mDirtyFlags = 0x40000L
        }
        requestRebind();
    }

    /**
     * Any bit counts, including the single 0x40000 set by invalidateAll and the 0x20000 set by
     * setViewModel.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false;
    }

    public override fun setVariable(variableId : Int, variable : Any?) : Boolean  {
        var variableSet = true;
        // Only variable id 40 is handled and passed on to setViewModel. Any other id returns
        // false.
        if (40 == variableId) {
            setViewModel(variable as app.contract.viewmodel.ContractViewModel2?)
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    override fun setViewModel(ViewModel : app.contract.viewmodel.ContractViewModel2?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // 0x20000 is in every block mask except the listener one, so a new view model re-reads
            // and re-registers all seventeen LiveData. The listeners stay attached because they
            // read mViewModel only at click time.
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    override protected fun onFieldChange(localFieldId : Int, observable : Any?, fieldId : Int) : Boolean {
        // localFieldId is the id given to updateLiveDataRegistration, and each case sets bit 1 shl
        // id; for example, id 5 (secondaryText) sets 0x20. Returning true asks the binding to
        // rebind, while an unknown id returns false and leaves the flags unchanged.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelNoteText(observable as LiveData<String>?, fieldId)
            }
            1 -> {
                return onChangeViewModelReminderText(observable as LiveData<String>?, fieldId)
            }
            2 -> {
                return onChangeViewModelSentFlag2(observable as LiveData<Boolean>?, fieldId)
            }
            3 -> {
                return onChangeViewModelRecallText(observable as LiveData<String>?, fieldId)
            }
            4 -> {
                return onChangeViewModelContractLive(observable as LiveData<Contract>?, fieldId)
            }
            5 -> {
                return onChangeViewModelSecondaryText(observable as LiveData<String>?, fieldId)
            }
            6 -> {
                return onChangeViewModelRenewText(observable as LiveData<String>?, fieldId)
            }
            7 -> {
                return onChangeViewModelSignButtonText(observable as LiveData<String>?, fieldId)
            }
            8 -> {
                return onChangeViewModelDeleteText(observable as LiveData<String>?, fieldId)
            }
            9 -> {
                return onChangeViewModelSignFlag(observable as LiveData<Boolean>?, fieldId)
            }
            10 -> {
                return onChangeViewModelMarkText(observable as LiveData<String>?, fieldId)
            }
            11 -> {
                return onChangeViewModelDeadlineText(observable as LiveData<String>?, fieldId)
            }
            12 -> {
                return onChangeViewModelSignLabel(observable as LiveData<String>?, fieldId)
            }
            13 -> {
                return onChangeViewModelResendText(observable as LiveData<String>?, fieldId)
            }
            14 -> {
                return onChangeViewModelPrimaryActionVisible(observable as LiveData<String>?, fieldId)
            }
            15 -> {
                return onChangeViewModelHintText(observable as LiveData<String>?, fieldId)
            }
            16 -> {
                return onChangeViewModelExpiryText(observable as LiveData<String>?, fieldId)
            }
        }
        return false;
    }
    /**
     * Every handler below reacts only to fieldId 0, the whole-value change that LiveData reports,
     * and marks only its own bit. This bit makes the next pass re-read noteText and rebuild
     * sourceLabel's joined text.
     */
    private fun onChangeViewModelNoteText(ViewModelNoteText : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x2 drives only phoneView's start icon, which is chosen from the reminder text.
     */
    private fun onChangeViewModelReminderText(ViewModelReminderText : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x4 toggles the visibility of sourceView, statusView and phoneView together.
     */
    private fun onChangeViewModelSentFlag2(ViewModelSentFlag2 : LiveData<Boolean>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x8 sets addressView's text and the visibility of both addressView and phoneLabel.
     */
    private fun onChangeViewModelRecallText(ViewModelRecallText : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x10 re-reads the contract and walks it down to the termination reason shown in
     * titleLabel.
     */
    private fun onChangeViewModelContractLive(ViewModelContractLive : LiveData<Contract>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x20 drives addressLabel's text.
     */
    private fun onChangeViewModelSecondaryText(ViewModelSecondaryText : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x40 recomputes iconView's visibility and sourceLabel's text and visibility.
     */
    private fun onChangeViewModelRenewText(ViewModelRenewText : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x80 drives statusLabel's text.
     */
    private fun onChangeViewModelSignButtonText(ViewModelSignButtonText : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x100 drives nameView's text.
     */
    private fun onChangeViewModelDeleteText(ViewModelDeleteText : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x200 toggles the visibility of contacts.
     */
    private fun onChangeViewModelSignFlag(ViewModelSignFlag : LiveData<Boolean>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x400 drives notesView's text.
     */
    private fun onChangeViewModelMarkText(ViewModelMarkText : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x800 drives phoneView's background through the status-color adapter.
     */
    private fun onChangeViewModelDeadlineText(ViewModelDeadlineText : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x1000 shares a block with hintText, so a change here rebuilds statusView's joined text.
     */
    private fun onChangeViewModelSignLabel(ViewModelSignLabel : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x2000 drives titleView's text.
     */
    private fun onChangeViewModelResendText(ViewModelResendText : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x4000 sets notesLabel's text, although the LiveData is read as a String and not as a
     * visibility value.
     */
    private fun onChangeViewModelPrimaryActionVisible(ViewModelPrimaryActionVisible : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x8000 is the hint part of statusView's joined text.
     */
    private fun onChangeViewModelHintText(ViewModelHintText : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }
    /**
     * Bit 0x10000 drives phoneView's text.
     */
    private fun onChangeViewModelExpiryText(ViewModelExpiryText : LiveData<String>?, fieldId : Int) : Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }

    override protected fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a LiveData change that lands
            // during this pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var ViewModelNoteTextGetValue : String? = null
        var ViewModelContractLiveGetValueReason : Reason? = null
        var ViewModelRenewTextGetValue : String? = null
        var ViewModelResendTextGetValue : String? = null
        var viewModelRenewTextGetValueLength : Int = 0
        var viewModelRenewTextVisibility : Int = 0
        var viewModelContractLiveGetValue : Contract? = null
        var ViewModelMarkTextGetValue : String? = null
        var viewModelSentFlag2GetValue : Boolean? = null
        var viewModelSentFlag2 : LiveData<Boolean>? = null
        var ViewModelSecondaryTextGetValue : String? = null
        var viewModelSecondaryText : LiveData<String?>? = null
        var viewModelContractLiveGetValueTermination : Termination? = null
        var terminationReason : String? = null
        var viewModelNoteText : LiveData<String?>? = null
        var viewModelSignButtonTextGetValue : String? = null
        var viewModelRenewText : LiveData<String?>? = null
        var ViewModelHintTextGetValue : String? = null
        var ViewModelSignLabelGetValue : String? = null
        var viewModelSignLabel : LiveData<String?>? = null
        var ViewModelReminderTextGetValue : String? = null
        var viewModelResendText : LiveData<String?>? = null
        var viewModelSignFlag : LiveData<Boolean>? = null
        var viewModelSignFlagGetValue : Boolean? = null
        var ViewModelDeleteTextGetValue : String? = null
        var ViewModelExpiryTextGetValue : String? = null
        var viewModelExpiryText : LiveData<String>? = null
        var viewModelMarkText : LiveData<String?>? = null
        var viewModelPrimaryActionVisible : LiveData<String>? = null
        var viewModelDeadlineText : LiveData<String>? = null
        var deadlineTextGetValue : String? = null
        var viewModelRecallText : LiveData<String?>? = null
        var recallTextGetValue : String? = null
        var viewModelSignButtonText : LiveData<String?>? = null
        var ViewModelPrimaryActionVisibleGetValue : String? = null
        var viewModelDeleteText : LiveData<String?>? = null
        var viewModelHintText : LiveData<String>? = null
        var viewModelReminderText : LiveData<String>? = null
        var viewModelContractLive : LiveData<Contract>? = null

        // 0x7ffff covers bits 0x1 through 0x40000, so this outer block runs whenever any flag at
        // all is set. Values in blocks that do not run keep their null or 0 defaults, and the
        // matching view updates below are skipped as well.
        if (dirtyFlags and 0x7ffffL != 0L) {
           // noteText and renewText are read together because sourceLabel's text joins both, so a
           // change to either has to fetch both values.
           if (dirtyFlags and 0x60041L  != 0L) {
               viewModelNoteText = mViewModel?.noteText
               viewModelRenewText = mViewModel?.renewText
               // Each registration links the LiveData to its local field id, so later changes
               // arrive at onFieldChange. Re-registering after a view model swap replaces the old
               // LiveData with the new one.
               updateLiveDataRegistration(0, viewModelNoteText)
               updateLiveDataRegistration(6, viewModelRenewText)
               ViewModelNoteTextGetValue = viewModelNoteText?.getValue()
               ViewModelRenewTextGetValue = viewModelRenewText?.getValue()
               // This inner test leaves out bit 0x1, so a change to noteText alone does not
               // recompute iconView's visibility.
               if ((dirtyFlags and 0x60040L) != 0L) {
                    viewModelRenewTextGetValueLength = if (ViewModelRenewTextGetValue?.length ?: 0 > 0) 1 else 0
                       if((dirtyFlags and 0x60040L) != 0L) {
                        if(viewModelRenewTextGetValueLength!=0) {
                            dirtyFlags = dirtyFlags or 0x100000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x80000L
                        }
                    }
                    // The visibility is GONE when the length flag is 0 and VISIBLE otherwise. The
                    // mask tested for iconView below is the same as this block's, so iconView
                    // never receives the default value.
                    viewModelRenewTextVisibility = if (viewModelRenewTextGetValueLength == 0) View.GONE else View.VISIBLE

               }
           }
           // Every mask from here on has the form 0x60000 plus the field's own bit, so a field is
           // re-read when its own LiveData changes, the view model changes, or everything is
           // invalidated.
           if (dirtyFlags and 0x60002L  != 0L) {
               viewModelReminderText = mViewModel?.reminderText
               updateLiveDataRegistration(1, viewModelReminderText)
               ViewModelReminderTextGetValue = viewModelReminderText?.getValue()
           }
           if (dirtyFlags and 0x60004L  != 0L) {
               viewModelSentFlag2 = mViewModel?.sentFlag2
               updateLiveDataRegistration(2, viewModelSentFlag2)
               viewModelSentFlag2GetValue = viewModelSentFlag2?.getValue()
           }
           if (dirtyFlags and 0x60008L  != 0L) {
               viewModelRecallText = mViewModel?.recallText
               updateLiveDataRegistration(3, viewModelRecallText)
               recallTextGetValue = viewModelRecallText?.getValue()
           }
           // Each step is a safe call, so a missing contract, termination or reason leaves
           // terminationReason null and titleLabel shows no text.
           if (dirtyFlags and 0x60010L  != 0L) {
               // Only contractLive is registered, so the termination chain is re-read only when
               // contractLive reports a change or the view model or full invalidation bit is set.
               viewModelContractLive = mViewModel?.contractLive
               updateLiveDataRegistration(4, viewModelContractLive)
               viewModelContractLiveGetValue = viewModelContractLive?.getValue()
               viewModelContractLiveGetValueTermination = viewModelContractLiveGetValue?.termination
               ViewModelContractLiveGetValueReason = viewModelContractLiveGetValueTermination?.reason
               terminationReason = ViewModelContractLiveGetValueReason?.terminationReason
           }
           if (dirtyFlags and 0x60020L  != 0L) {
               viewModelSecondaryText = mViewModel?.secondaryText
               updateLiveDataRegistration(5, viewModelSecondaryText)
               ViewModelSecondaryTextGetValue = viewModelSecondaryText?.getValue()
           }
           if (dirtyFlags and 0x60080L  != 0L) {
               viewModelSignButtonText = mViewModel?.signButtonText
               updateLiveDataRegistration(7, viewModelSignButtonText)
               viewModelSignButtonTextGetValue = viewModelSignButtonText?.getValue()
           }
           if (dirtyFlags and 0x60100L  != 0L) {
               viewModelDeleteText = mViewModel?.deleteText
               updateLiveDataRegistration(8, viewModelDeleteText)
               ViewModelDeleteTextGetValue = viewModelDeleteText?.getValue()
           }
           if (dirtyFlags and 0x60200L  != 0L) {
               viewModelSignFlag = mViewModel?.signFlag
               updateLiveDataRegistration(9, viewModelSignFlag)
               viewModelSignFlagGetValue = viewModelSignFlag?.getValue()
           }
           if (dirtyFlags and 0x60400L  != 0L) {
               viewModelMarkText = mViewModel?.markText
               updateLiveDataRegistration(10, viewModelMarkText)
               ViewModelMarkTextGetValue = viewModelMarkText?.getValue()
           }
           if (dirtyFlags and 0x60800L  != 0L) {
               viewModelDeadlineText = mViewModel?.deadlineText
               updateLiveDataRegistration(11, viewModelDeadlineText)
               deadlineTextGetValue = viewModelDeadlineText?.getValue()
           }
           // signLabel and hintText share one block and one mask (0x69000) because statusView's
           // text joins both values.
           if (dirtyFlags and 0x69000L  != 0L) {
               viewModelSignLabel = mViewModel?.signLabel
               viewModelHintText = mViewModel?.hintText
               updateLiveDataRegistration(12, viewModelSignLabel)
               updateLiveDataRegistration(15, viewModelHintText)
               ViewModelSignLabelGetValue = viewModelSignLabel?.getValue()
               ViewModelHintTextGetValue = viewModelHintText?.getValue()
           }
           if (dirtyFlags and 0x62000L  != 0L) {
               viewModelResendText = mViewModel?.resendText
               updateLiveDataRegistration(13, viewModelResendText)
               ViewModelResendTextGetValue = viewModelResendText?.getValue()
           }
           if (dirtyFlags and 0x64000L  != 0L) {
               viewModelPrimaryActionVisible = mViewModel?.primaryActionVisible
               updateLiveDataRegistration(14, viewModelPrimaryActionVisible)
               ViewModelPrimaryActionVisibleGetValue = viewModelPrimaryActionVisible?.getValue()
           }
           // 0x70000 is the view model bit, the invalidation bit and expiryText's own bit 0x10000.
           if (dirtyFlags and 0x70000L  != 0L) {
               viewModelExpiryText = mViewModel?.expiryText
               updateLiveDataRegistration(16, viewModelExpiryText)
               ViewModelExpiryTextGetValue = viewModelExpiryText?.getValue()
           }
       }
        // sourceLabel first gets the renew text through the adapter; the joined text further down
        // overwrites it whenever a renew or note change brings both blocks into the same pass.
        if ((dirtyFlags and 0x60040L) != 0L) {
                ViewBindingAdapters.setTextVisibleIfNotBlank(this.sourceLabel, ViewModelRenewTextGetValue);
                this.iconView.setVisibility(viewModelRenewTextVisibility);
        }
        // This block runs only on invalidateAll, which happens at construction; listeners are not
        // reattached on setViewModel because none are needed.
        if ((dirtyFlags and 0x40000L) != 0L) {
                this.sourceLabel.setOnClickListener(mCallback1);
                this.notesLabel.setOnClickListener(mCallback2);
        }
        // Runs after the block at 488, so the joined renew and note text replaces the text set
        // there; a blank renew text hides sourceLabel.
        if ((dirtyFlags and 0x60041L) != 0L) {
                // When renewText is blank the label is hidden and its previous text is kept.
                // Otherwise it shows the renew text followed directly by the note text; for
                // example, "Renews " and "soon" give "Renews soon".
                val labelOneElse :com.cynovia.view.widgets.ShellTextView = this.sourceLabel
                if (ViewModelRenewTextGetValue.isNullOrBlank()) {
                    labelOneElse.setVisibility(View.GONE)
                } else {
                    labelOneElse.setVisibility(View.VISIBLE)
                    labelOneElse.setText(ViewModelRenewTextGetValue+ViewModelNoteTextGetValue)
                }
        }
        // nameView shows the deleteText value.
        if ((dirtyFlags and 0x60100L) != 0L) {
                TextViewBindingAdapter.setText(this.nameView, ViewModelDeleteTextGetValue);
        }
        if ((dirtyFlags and 0x60020L) != 0L) {
                TextViewBindingAdapter.setText(this.addressLabel, ViewModelSecondaryTextGetValue);
        }
        // sourceView, statusView and phoneView share one visibility flag. statusView's text and
        // phoneView's text, icon and background come from other fields.
        if ((dirtyFlags and 0x60004L) != 0L) {
                ViewBindingAdapters.setVisibleIfTrue(this.sourceView, viewModelSentFlag2GetValue)
                ViewBindingAdapters.setVisibleIfTrue(this.statusView, viewModelSentFlag2GetValue)
                ViewBindingAdapters.setVisibleIfTrue(this.phoneView, viewModelSentFlag2GetValue)
        }
        // statusView shows the hint text followed by the sign label with no separator; for
        // example, "Due " and "Sign" give "Due Sign".
        if ((dirtyFlags and 0x69000L) != 0L) {
                this.statusView.setText(ViewModelHintTextGetValue+ViewModelSignLabelGetValue);
        }
        if ((dirtyFlags and 0x60080L) != 0L) {
                TextViewBindingAdapter.setText(this.statusLabel, viewModelSignButtonTextGetValue);
        }
        // contacts is the only view driven by signFlag.
        if ((dirtyFlags and 0x60200L) != 0L) {
                ViewBindingAdapters.setVisibleIfTrue(this.contacts, viewModelSignFlagGetValue)
        }
        if ((dirtyFlags and 0x60002L) != 0L) {
                // phoneView is driven by four fields: reminderText picks its icon, expiryText its
                // text, deadlineText its background and sentFlag2 its visibility.
                val labelSevenElseIf :androidx.appcompat.widget.AppCompatTextView = this.phoneView
                // "LOSS" and "GAIN" each set a start drawable. Any other value, including null,
                // leaves whatever icon phoneView already has.
                if(ViewModelReminderTextGetValue == "LOSS" ) {
                    labelSevenElseIf.setCompoundDrawablesWithIntrinsicBounds(2131231035, 0, 0, 0)
                }
                else if(ViewModelReminderTextGetValue == "GAIN" ) {
                    labelSevenElseIf.setCompoundDrawablesWithIntrinsicBounds(2131231034, 0, 0, 0)
                }
        }
        // phoneView's text and background are updated separately, each only when its own LiveData
        // changes.
        if ((dirtyFlags and 0x70000L) != 0L) {
                TextViewBindingAdapter.setText(this.phoneView, ViewModelExpiryTextGetValue);
        }
        if ((dirtyFlags and 0x60800L) != 0L) {
                ApprovalViewBindings.bindStatusColorBackground(this.phoneView, deadlineTextGetValue);
        }
        // notesView shows the markText value.
        if ((dirtyFlags and 0x60400L) != 0L) {
                TextViewBindingAdapter.setText(this.notesView, ViewModelMarkTextGetValue);
        }
        // notesLabel is also the view that carries mCallback2, so this text sits on the label that
        // starts the letter download.
        if ((dirtyFlags and 0x64000L) != 0L) {
                TextViewBindingAdapter.setText(this.notesLabel, ViewModelPrimaryActionVisibleGetValue);
        }
        if ((dirtyFlags and 0x60008L) != 0L) {
                // addressView gets its text here, and the adapter calls then set addressView's and
                // phoneLabel's visibility from the same recall text.
                TextViewBindingAdapter.setText(this.addressView, recallTextGetValue);
                // Both views take their visibility from the recall text, so a blank recall text
                // hides addressView and phoneLabel together.
                ViewBindingAdapters.setTextVisibleIfNotBlank(this.addressView, recallTextGetValue);
                ViewBindingAdapters.setTextVisibleIfNotBlank(this.phoneLabel, recallTextGetValue);
        }
        // terminationReason is null whenever any link in the contract chain is missing, so
        // titleLabel then gets null text.
        if ((dirtyFlags and 0x60010L) != 0L) {
                TextViewBindingAdapter.setText(this.titleLabel, terminationReason);
        }
        // titleView shows the resendText value.
        if ((dirtyFlags and 0x62000L) != 0L) {
                TextViewBindingAdapter.setText(this.titleView, ViewModelResendTextGetValue);
        }
    }

    /**
     * The position is the index each IndexClickListener was built with: 1 comes from sourceLabel's
     * listener and 2 from notesLabel's. Any other value does nothing.
     */
    public override fun select(position : Int) {
            when(position) {
            1 -> {
                // mViewModel is read at click time, so clicks follow the latest setViewModel. A
                // click that arrives while no view model is set is ignored.
                val ViewModel : app.contract.viewmodel.ContractViewModel2? = mViewModel
                if (ViewModel != null) {
                    // The termination detail work is started as a coroutine in the view model's
                    // viewModelScope, so it is tied to the view model's lifetime and not to this
                    // binding's.
                    ViewModel.viewModelScope.launch(block = ShowTerminationDetailLambda(ViewModel, null))
                }

            }
            2 -> {
                val ViewModel : app.contract.viewmodel.ContractViewModel2? = mViewModel
                if (ViewModel != null) {
                    // The download runs directly on the current view model, with no coroutine
                    // launched here.
                    ViewModel.downloadTerminationLetter()
                }
            }
            else -> {

            }
        }
        return
    }

}
