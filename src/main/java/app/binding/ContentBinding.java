/*
 * Binds a layout with seven view slots that has no variables and no observed data. The
 * two-argument constructor gathers the views with mapBindings, binds any included child layout,
 * clears the root's binding tag and marks the whole binding dirty. After that, executeBindings
 * only clears the dirty flags. So hasPendingBindings is true from construction until the first
 * pass, and each invalidateAll makes it true again.
 */
package app.binding;

import app.databinding2.ActivityBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import android.widget.ScrollView;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.AppCompatSpinner;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

public final class ContentBinding extends EmptyBindingBase {
   /**
    * Keys are layout view ids and values are slot indexes in the array mapBindings returns; slot 0
    * is the root and slots 1 through 6 come from this table.
    */
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids;
      (ids = new SparseIntArray()).put(2131364171, 1);
      ids.put(2131363606, 2);
      ids.put(2131362784, 3);
      ids.put(2131362345, 4);
      ids.put(2131363003, 5);
      ids.put(2131363564, 6);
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
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
    public ContentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 for the root plus the six mapped ids; an id absent from the layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0);
        AppCompatSpinner spinner = (AppCompatSpinner) bindings[4];
        ShellConstraintLayout contentLayout = (ShellConstraintLayout) bindings[3];
        TextInputLayout inputLayout = (TextInputLayout) bindings[5];
        MaterialAutoCompleteTextView autoCompleteView = (MaterialAutoCompleteTextView) bindings[6];
        ScrollView scrollView = (ScrollView) bindings[2];
        Object includedView = bindings[1];
        // The included layout sits in slot 1 and gets its own binding; the check covers a layout
        // where mapBindings found no view for that id.
        if (includedView != null) {
          ActivityBinding.bind((View) includedView);
        }
        // The -1 is replaced at once by invalidateAll's value of 1, so a fresh binding reports
        // pending work until its first executeBindings.
        this.dirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


   public ContentBinding(Object component, View view, int observableCount) {
      super(component, view, observableCount);
   }
}
