package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

/**
 * Nothing is bound here: e() only clears dirtyFlags, and u() accepts any variable id without
 * storing the value.
 */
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
         // Bit 1 marks a full rebind. Since n() never adds bits, k() is the only way i() turns
         // true.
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

   public TwoTextRowBinding(b2.e_2 component, View view, ShellTextView firstText, ShellTextView secondText) {
      super(component, view, firstText, secondText);
   }
}
