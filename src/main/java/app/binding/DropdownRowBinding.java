/*
 * Binds a layout with six slots: the root, an included child layout and four looked-up views, of
 * which the dropdown and its input layout go to the base. It observes nothing and pushes nothing
 * to the views, so executeBindings only clears the flags that the constructor and invalidateAll
 * set.
 */
package app.binding;

import app.databinding2.ActivityBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import android.widget.ScrollView;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import app.counterparty.CounterPartyViewModel;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class DropdownRowBinding extends DropdownBindingBase {
   /**
    * View ids for slots 1 through 5; slot 0 is the root.
    */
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
      // Accepts id 193 as handled and rejects the rest; a value that is not a
      // CounterPartyViewModel throws ClassCastException.
      boolean handled;
      if (193 == variableId) {
         CounterPartyViewModel viewModel = (CounterPartyViewModel)variable;
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
    public DropdownRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private DropdownRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the base's dropdown and slot 4 its input layout; the argument order is
        // view first, then component.
        this(root, bindingComponent, (MaterialAutoCompleteTextView) bindings[5], (TextInputLayout) bindings[4]);
        MaterialAutoCompleteTextView autoCompleteView = (MaterialAutoCompleteTextView) bindings[5];
        ShellConstraintLayout contentLayout = (ShellConstraintLayout) bindings[3];
        TextInputLayout inputLayout = (TextInputLayout) bindings[4];
        ScrollView scrollView = (ScrollView) bindings[2];
        // Included layout, bound separately
        Object includedView = bindings[1];
        if (includedView != null) {
          ActivityBinding.bind((View) includedView);
        }
        // Replaced at once by invalidateAll's 2, so the binding reports pending work until its
        // first pass.
        this.dirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


   public DropdownRowBinding(View view, androidx.databinding.DataBindingComponent component, MaterialAutoCompleteTextView dropdown, TextInputLayout inputLayout) {
      super(view, component, dropdown, inputLayout);
   }
}
