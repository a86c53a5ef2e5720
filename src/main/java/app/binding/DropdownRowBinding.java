package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.counterparty.CounterPartyViewModel;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class DropdownRowBinding extends DropdownBindingBase {
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids;
      (ids = new SparseIntArray()).put(2131364171, 1);
      ids.put(2131363606, 2);
      ids.put(2131362784, 3);
      ids.put(2131363036, 4);
      ids.put(2131362629, 5);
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
         // Bit 2 is the only flag this class sets. Since n() adds nothing, k() is the only way i()
         // turns true.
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
      // Reports 193, the view model id, as handled and every other id as unhandled. The value is
      // only cast: a non-CounterPartyViewModel throws ClassCastException, and null passes.
      boolean handled;
      if (193 == variableId) {
         CounterPartyViewModel viewModel = (CounterPartyViewModel)variable;
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public DropdownRowBinding(View view, androidx.databinding.DataBindingComponent component, MaterialAutoCompleteTextView dropdown, TextInputLayout inputLayout) {
      super(view, component, dropdown, inputLayout);
   }
}
