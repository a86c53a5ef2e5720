/*
 * Binds a layout with a handle, an icon and three text views, passing two of the texts to
 * TwoTextBinding. It has no variables and observes nothing: setVariable reports every id as
 * handled, and executeBindings only clears the flag that the constructor and invalidateAll set.
 */
package app.binding;

import com.cynovia.view.widgets.ShellImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public final class TwoTextBinding2 extends TwoTextBinding {
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids;
      (ids = new SparseIntArray()).put(2131363587, 1);
      ids.put(2131362208, 2);
      ids.put(2131361928, 3);
      ids.put(2131361933, 4);
      ids.put(2131361931, 5);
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
    public TwoTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private TwoTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the base's first text and slot 4 its second, in that order.
        this(bindingComponent, root, (ShellTextView) bindings[5], (ShellTextView) bindings[4]);
        ShellTextView titleText = (ShellTextView) bindings[3];
        ShellTextView secondOptionText = (ShellTextView) bindings[5];
        ShellTextView firstOptionText = (ShellTextView) bindings[4];
        ShellImageView iconView = (ShellImageView) bindings[2];
        View handleView = (View) bindings[1];
        // Immediately replaced by invalidateAll's 1; the binding stays pending until
        // executeBindings clears it.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


   public TwoTextBinding2(androidx.databinding.DataBindingComponent component, View view, ShellTextView firstText, ShellTextView secondText) {
      super(component, view, firstText, secondText);
   }
}
