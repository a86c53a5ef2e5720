package app.databinding

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.contract.viewmodel.ContractViewModel2
import app.ui3.UiUtils
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.cynovia.view.widgets.ShellTextView
import com.zoho.contract.model.contractdetail.Contract

class ContractDetailBindingImpl(
      bindingComponent: DataBindingComponent?,
      root: View,
      summaryBinding: ConstraintLayout,
      summaryBinding21: TextView,
      summaryBinding33: ShellTextView,
      summaryBinding42: ShellTextView,
      summaryBinding51: ShellTextView,
      summaryBinding6: ShellTextView
) : ContractDetailBinding(bindingComponent, root, summaryBinding, summaryBinding21,
      summaryBinding33, summaryBinding42, summaryBinding51, summaryBinding6) {
   // Bit 1: notify text, bit 2: contract, bit 4: view model, bit 16: full rebind.
   @JvmField
   var mDirtyFlags: Long = 0L

   override fun invalidateAll() {
      synchronized(this) {
         // Assignment, not OR: bit 16 alone is set, and both masks include it, so e() recomputes
         // everything.
         mDirtyFlags = 16L
      }
      requestRebind()
   }

   override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         // Any nonzero flag means a rebind is still pending.
         if (mDirtyFlags != 0L) {
            return true
         }
      }

      return false
   }

   /**
    * Id 0 is notify text and id 1 the contract, as registered in executeBindings(); only fieldId 0 marks them
    * dirty.
    */
   override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
      if (localFieldId == 0) {
         if (fieldId == 0) {
            synchronized(this) {
               mDirtyFlags = mDirtyFlags or 1L
            }
            return true
         }
         return false
      }
      if (localFieldId == 1) {
         if (fieldId == 0) {
            synchronized(this) {
               mDirtyFlags = mDirtyFlags or 2L
            }
            return true
         }
         return false
      }
      return false
   }

   override fun setVariable(variableId: Int, variable: Any?): Boolean {
      var variableSet = true
      if (78 == variableId) {
         this.setViewModel(variable as ContractViewModel2?)
      } else if (79 == variableId) {
         // The cast throws if a value of another type is passed for id 79.
         variable as Contract?
      } else {
         variableSet = false
      }

      return variableSet
   }

   public override fun setViewModel(viewModel: ContractViewModel2?) {
      this.mViewModel = viewModel
      synchronized(this) {
         mDirtyFlags = mDirtyFlags or 4L
      }

      this.notifyPropertyChanged(78)
      requestRebind()
   }

   override fun executeBindings() {
      var dirtyFlags: Long = 0L
      synchronized(this) {
         // Flags are read and cleared under the lock, so changes arriving mid-rebind set bits for
         // the next pass.
         dirtyFlags = mDirtyFlags
         mDirtyFlags = 0L
      }

      val viewModel: ContractViewModel2? = this.mViewModel
      var amountType: Int? = null
      var noTaxVisibility = 0
      var taxVisibility = 0
      var taxOptionString: String? = null
      var notifyTextValue: String? = null
      var amount: Float? = null
      // 0x17 covers bits 1, 2, 4 and 16, and any of them rereads both live values.
      if ((dirtyFlags and 0x17L) != 0L) {
         val notifyText: M_2<String>?
         val contractLive: M_2<Contract>?
         if (viewModel != null) {
            notifyText = viewModel.notifyText
            contractLive = viewModel.contractLive
         } else {
            contractLive = null
            notifyText = null
         }
         // Registration lets later changes reach n() and set bits 1 and 2.
         updateLiveDataRegistration(0, notifyText)
         updateLiveDataRegistration(1, contractLive)
         notifyTextValue = notifyText?.getValue()
         val contract: Contract? = contractLive?.getValue()
         amount = contract?.amount
         // 0x16 leaves out bit 1, so a notify-text change alone skips all tax views.
         val taxDirtyFlags = dirtyFlags and 0x16L
         if (taxDirtyFlags != 0L) {
            var taxOption: Int? = null
            if (contract != null) {
               taxOption = contract.taxOption
               amountType = contract.amountType
            }
            val taxOptionIsNull = taxOption == null
            val taxOptionIsNotNull = taxOption != null
            val taxOptionSafeUnbox = ViewDataBinding.q(taxOption)
            if (taxDirtyFlags != 0L) {
               dirtyFlags = dirtyFlags or (if (taxOptionIsNull) 1024L else 512L)
            }
            if ((dirtyFlags and 0x16L) != 0L) {
               dirtyFlags = dirtyFlags or (if (taxOptionIsNotNull) 64L else 32L)
            }
            // 0 is View.VISIBLE and 8 View.GONE: a null tax option shows only the no-tax text.
            noTaxVisibility = if (taxOptionIsNull) 0 else 8
            taxVisibility = if (taxOptionIsNotNull) 0 else 8
            val taxOptionIsOne = taxOptionSafeUnbox == 1
            if ((dirtyFlags and 0x16L) != 0L) {
               dirtyFlags = dirtyFlags or (if (taxOptionIsOne) 256L else 128L)
            }
            val resources: Resources
            val resourceId: Int
            if (taxOptionIsOne) {
               resources = this.taxOptionText.resources
               resourceId = 2131951835
            } else {
               resources = this.taxOptionText.resources
               resourceId = 2131951696
            }
            taxOptionString = resources.getString(resourceId)
         }
      }

      if ((dirtyFlags and 0x16L) != 0L) {
         this.noTaxText.visibility = noTaxVisibility
         this.amountTypeText.visibility = taxVisibility
         // A null amountType, or any value other than 0, picks the first string.
         this.amountTypeText.text = if (amountType == null || amountType != 0) this.amountTypeText.context.getString(2131951727) else this.amountTypeText.context.getString(2131951726)
         this.taxOptionText.visibility = taxVisibility
         TextViewBindingAdapter.setText(this.taxOptionText, taxOptionString)
         this.amountText.visibility = taxVisibility
         this.taxLabel.visibility = taxVisibility
      }

      if ((dirtyFlags and 0x17L) != 0L) {
         // If notify text is "Total" and formatFloat returns "12.50", this shows "Total 12.50"; a
         // null notify text prints "null".
         this.amountText.text = "$notifyTextValue ${UiUtils.formatFloat(amount)}"
      }
   }
}
