/*
 * Turns each call into calls on the i0_2 returned by the holder's a(), looked up afresh every
 * time. d and e bracket one operation between a shift by the pivot and the opposite shift, and c
 * also stores a reduced size on the holder before shifting.
 */
package z0;

import w0.k_2;
import w0.l_2;
import x0.P_2;
import x0.i0_2;

public final class b_2 {
   public final a_2$b a;

   public b_2(a_2$b holder) {
      this.a = holder;
   }

   public final void a(P_2 shape, int mode) {
      this.a.a().h(shape, mode);
   }

   public final void b(float left, float top, float right, float bottom, int mode) {
      this.a.a().p(left, top, right, bottom, mode);
   }

   // Applies the insets to the current size; insets that leave a negative size are rejected.
   public final void c(float left, float top, float right, float bottom) {
      a_2$b holder = this.a;
      i0_2 canvas = holder.a();
      // For a stored size of 100 by 50 and insets left 10, top 5, right 20, bottom 5, the new size
      // is 70 by 40; right plus left above 100 would throw.
      long insetSize = l_2.a(k_2.d(holder.e()) - (right + left), k_2.b(holder.e()) - (bottom + top));
      // Written as a negated >= test, so a NaN component is rejected as well as a negative one.
      if (!(k_2.d(insetSize) >= 0.0F) || !(k_2.b(insetSize) >= 0.0F)) {
         throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
      }
      // Nothing changes unless the check passes; the size is stored before the shift by (left,
      // top).
      holder.j(insetSize);
      canvas.q(left, top);
   }

   public final void d(float angle, long pivot) {
      i0_2 canvas = this.a.a();
      // Shift, b, then the negated shift; keep this order so the pivot acts as the center.
      canvas.q(w0.e_2.d(pivot), w0.e_2.e(pivot));
      canvas.b(angle);
      canvas.q(-w0.e_2.d(pivot), -w0.e_2.e(pivot));
   }

   public final void e(float scaleX, float scaleY, long pivot) {
      i0_2 canvas = this.a.a();
      canvas.q(w0.e_2.d(pivot), w0.e_2.e(pivot));
      canvas.a(scaleX, scaleY);
      canvas.q(-w0.e_2.d(pivot), -w0.e_2.e(pivot));
   }

   public final void f(float dx, float dy) {
      this.a.a().q(dx, dy);
   }
}
