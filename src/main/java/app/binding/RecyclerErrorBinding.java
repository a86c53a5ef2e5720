/*
 * Binds a layout with a recycler view and an error layout whose empty-state title and description
 * follow two string variables. setTitle and setMessage store the value, set a dirty bit and
 * request a rebind. executeBindings then passes only the changed strings to the error layout
 * through ErrorViewBindings. An included child layout is bound once at construction.
 */
package app.binding;

import app.databinding2.ActivityBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import android.widget.ScrollView;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import app.errorview.ErrorViewBindings;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public final class RecyclerErrorBinding extends RecyclerErrorBindingBase {
   public static final SparseIntArray viewIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids;
      (ids = new SparseIntArray()).put(2131364171, 2);
      ids.put(2131363606, 3);
      ids.put(2131362784, 4);
      ids.put(2131362260, 5);
      viewIds = ids;
   }
    public RecyclerErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private RecyclerErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellRecyclerView) bindings[5], (CustomErrorLayout) bindings[1]);
        ShellRecyclerView recyclerView = (ShellRecyclerView) bindings[5];
        CustomErrorLayout errorLayout = (CustomErrorLayout) bindings[1];
        ShellConstraintLayout contentLayout = (ShellConstraintLayout) bindings[4];
        ScrollView scrollView = (ScrollView) bindings[3];
        Object includedView = bindings[2];
        if (includedView != null) {
          ActivityBinding.bind((View) includedView);
        }
        this.dirtyFlags = -1L;
        // The error layout and the root only carried tags so mapBindings could find them, so both
        // tags are cleared once the views are held.
        this.errorLayout.setTag(null);
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


   public RecyclerErrorBinding(androidx.databinding.DataBindingComponent component, View view, ShellRecyclerView recyclerView, CustomErrorLayout errorLayout) {
      super(component, view, recyclerView, errorLayout);
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      String title = this.title;
      String message = this.message;
      // Flag bits: 0x2 title, 0x4 message, 0x8 full invalidation. Example: setMessage alone leaves
      // 0x4, so 0xa & 0x4 is zero and only setEmptyDesc runs; after invalidateAll the flags are
      // 0x8 and both calls run.
      long messageDirty = flags & 0xcL;
      if ((0xaL & flags) != 0L) {
         ErrorViewBindings.setEmptyTitle(this.errorLayout, title);
      }
      if (messageDirty != 0L) {
         ErrorViewBindings.setEmptyDesc(this.errorLayout, message);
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
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Ids 72 and 70 go to setTitle and setMessage, and unknown ids return false; a value of the
      // wrong type throws ClassCastException.
      if (71 == variableId) {
         Integer value = (Integer)variable;
      } else if (72 == variableId) {
         this.setTitle((String)variable);
      } else {
         if (70 != variableId) {
            return false;
         }

         this.setMessage((String)variable);
      }

      return true;
   }

   @Override
   public final void setMessage(String message) {
      // Bit 0x4 is set before requestRebind so the scheduled pass sees it; property 70 is notified
      // to any observer of this binding.
      this.message = message;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(70);
      this.requestRebind();
   }

   @Override
   public final void setTitle(String title) {
      // Same order as setMessage, using bit 0x2 and property 72.
      this.title = title;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(72);
      this.requestRebind();
   }
}
