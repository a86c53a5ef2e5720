package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * e() only clears dirtyFlags, and u() accepts any id without storing the value, so this binding
 * writes nothing to its views.
 */
public final class ContentBinding extends EmptyBindingBase {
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
         // Bit 1 marks a full rebind, and it is the only bit this class ever sets.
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

   public ContentBinding(Object component, View view, int observableCount) {
      super(component, view, observableCount);
   }
}
