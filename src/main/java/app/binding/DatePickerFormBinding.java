/*
 * Binds a form layout whose views are handed to ActivityCounterpartyFilterBinding: three dropdowns
 * with their input layouts, a date spinner and a frame, plus an included child layout. The view
 * model can be set through setVariable or setViewModel, but executeBindings pushes nothing to the
 * views. It only clears the dirty flags that the constructor and invalidateAll set, so
 * hasPendingBindings reports true from construction until the first binding pass.
 */
package app.binding;

import app.databinding2.ActivityBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import android.widget.ScrollView;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.counterparty.CounterPartyViewModel;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner;

public final class DatePickerFormBinding extends ActivityCounterpartyFilterBinding {
   /**
    * Maps eleven view ids to slots 1 through 11; slot 0 holds the root, which mapBindings locates
    * separately.
    */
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
         // Bit 2 is the only flag ever set; nothing in executeBindings tests it, so it only marks
         // the binding as pending until the next pass clears it.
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
      // Accepts 193, the view model id, and declines other ids. A value of another type throws
      // ClassCastException, and null passes.
      boolean handled;
      if (193 == variableId) {
         setViewModel((CounterPartyViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
   @Override
   public final void setViewModel(CounterPartyViewModel viewModel) {
      // Only stores the model: no dirty bit is set and no rebind is requested, which matches an
      // executeBindings that reads no variable.
      this.mViewModel = viewModel;
   }

    public DatePickerFormBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 and the eleven mapped ids after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private DatePickerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 7 and 5 become the first, second and third dropdown, slots 8, 6 and 4 the
        // first, second and third input layout, slot 10 the date spinner and slot 11 the frame. A
        // cast throws ClassCastException if a view in the layout has a different type.
        this(bindingComponent, root, (MaterialAutoCompleteTextView) bindings[9], (MaterialAutoCompleteTextView) bindings[7], (MaterialAutoCompleteTextView) bindings[5], (GenericDateSpinner) bindings[10], (TextInputLayout) bindings[8], (TextInputLayout) bindings[6], (TextInputLayout) bindings[4], (FrameLayout) bindings[11]);
        MaterialAutoCompleteTextView thirdAutoCompleteView = (MaterialAutoCompleteTextView) bindings[9];
        MaterialAutoCompleteTextView secondAutoCompleteView = (MaterialAutoCompleteTextView) bindings[7];
        MaterialAutoCompleteTextView firstAutoCompleteView = (MaterialAutoCompleteTextView) bindings[5];
        ShellConstraintLayout contentLayout = (ShellConstraintLayout) bindings[3];
        GenericDateSpinner dateSpinner = (GenericDateSpinner) bindings[10];
        TextInputLayout thirdInputLayout = (TextInputLayout) bindings[8];
        TextInputLayout secondInputLayout = (TextInputLayout) bindings[6];
        TextInputLayout firstInputLayout = (TextInputLayout) bindings[4];
        ScrollView scrollView = (ScrollView) bindings[2];
        Object includedView = bindings[1];
        // The included layout at slot 1 gets its own binding; the slot is null when mapBindings
        // found no view for that id.
        if (includedView != null) {
          ActivityBinding.bind((View) includedView);
        }
        FrameLayout frameLayout = (FrameLayout) bindings[11];
        // Overwritten by invalidateAll just below, which leaves the flags at 2.
        this.dirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


   public DatePickerFormBinding(androidx.databinding.DataBindingComponent component, View view, MaterialAutoCompleteTextView firstDropdown, MaterialAutoCompleteTextView secondDropdown, MaterialAutoCompleteTextView thirdDropdown, GenericDateSpinner dateSpinner, TextInputLayout firstLayout, TextInputLayout secondLayout, TextInputLayout thirdLayout, FrameLayout container) {
      super(component, view, firstDropdown, secondDropdown, thirdDropdown, dateSpinner, firstLayout, secondLayout, thirdLayout, container);
   }
}
