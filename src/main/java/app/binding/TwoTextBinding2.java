package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

/**
 * This binding's e() only clears dirtyFlags. It reads no variables or observables, so a pass just
 * consumes the flag that k() set.
 */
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
   public final void e() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean i() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void k() {
      synchronized (this) {
         // Bit 1 is the only flag this class sets. Any nonzero value makes i() report pending
         // work.
         this.dirtyFlags = 1L;
      }
      this.p();
   }

   @Override
   public final boolean n(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean u(int variableId, Object variable) {
      return true;
   }

   public TwoTextBinding2(b2.e_2 component, View view, ShellTextView firstText, ShellTextView secondText) {
      super(component, view, firstText, secondText);
   }
}
