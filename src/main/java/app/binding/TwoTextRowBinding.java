/*
 * Binds a row layout with an icon and four text views, handing two of the texts to
 * TwoTextBindingBase. Nothing is observed and no variable is kept. executeBindings just clears the
 * flag set by the constructor and invalidateAll, and hasPendingBindings reports whether that flag
 * is still set.
 */
package app.binding;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public final class TwoTextRowBinding extends TwoTextBindingBase {
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids;
      (ids = new SparseIntArray()).put(2131364147, 1);
      ids.put(2131363730, 2);
      ids.put(2131362470, 3);
      ids.put(2131362500, 4);
      ids.put(2131362496, 5);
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
    public TwoTextRowBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: one per mapped view plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private TwoTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 goes to firstText and slot 4 to secondText; the casts throw ClassCastException if
        // the layout's view types differ.
        this(bindingComponent, root, (ShellTextView) bindings[5], (ShellTextView) bindings[4]);
        ShellTextView messageText = (ShellTextView) bindings[3];
        ShellTextView secondActionText = (ShellTextView) bindings[5];
        ShellTextView firstActionText = (ShellTextView) bindings[4];
        ShellImageView iconView = (ShellImageView) bindings[2];
        ShellTextView titleText = (ShellTextView) bindings[1];
        // Replaced by invalidateAll's 1 just below, so the row reports pending work until its
        // first pass.
        this.dirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


   public TwoTextRowBinding(androidx.databinding.DataBindingComponent component, View view, ShellTextView firstText, ShellTextView secondText) {
      super(component, view, firstText, secondText);
   }
}
