package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.counterparty.CounterPartyViewModel;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

/**
 * Uses only a full-rebind bit (2): n() marks nothing and e() just clears the flags, so no view is
 * written from here.
 */
public final class DatePickerFormBinding extends ActivityCounterpartyFilterBinding {
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids;
      (ids = new SparseIntArray()).put(2131364171, 1);
      ids.put(2131363606, 2);
      ids.put(2131362784, 3);
      ids.put(2131363022, 4);
      ids.put(2131362614, 5);
      ids.put(2131363017, 6);
      ids.put(2131362610, 7);
      ids.put(2131363015, 8);
      ids.put(2131362608, 9);
      ids.put(2131362848, 10);
      ids.put(2131364378, 11);
      viewIds = ids;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Accepts 193, the view model id, and declines other ids. The value is cast but not kept, so
      // a value of another type throws ClassCastException, and null passes.
      boolean handled;
      if (193 == variableId) {
         CounterPartyViewModel viewModel = (CounterPartyViewModel)variable;
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public DatePickerFormBinding(androidx.databinding.DataBindingComponent component, View view, MaterialAutoCompleteTextView firstDropdown, MaterialAutoCompleteTextView secondDropdown, MaterialAutoCompleteTextView thirdDropdown, GenericDateSpinner dateSpinner, TextInputLayout firstLayout, TextInputLayout secondLayout, TextInputLayout thirdLayout, FrameLayout container) {
      // The arguments go to the parent in the same order they arrive.
      super(component, view, firstDropdown, secondDropdown, thirdDropdown, dateSpinner, firstLayout, secondLayout, thirdLayout, container);
   }
}
