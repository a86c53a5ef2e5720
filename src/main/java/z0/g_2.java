/*
 * Implements every i0_2 operation by throwing UnsupportedOperationException, so it keeps no state
 * and any call on it fails at once.
 */
package z0;

import x0.N_2;
import x0.i0_2;
import x0.n1_2;
import x0.u1_2;

public final class g_2 implements i0_2 {
   @Override
   public final void a(float x, float y) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void b(float degrees) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void d(n1_2 image, long offset, N_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void e() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void f() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void g(float left, float top, float right, float bottom, float radiusX, float radiusY, N_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void h(u1_2 path, int mode) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void i(long start, long end, N_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void k(float[] matrix) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void l(w0.g_2 bounds, N_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void m(u1_2 path, N_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void n(float radius, long center, N_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void o(n1_2 image, long srcOffset, long srcSize, long dstOffset, long dstSize, N_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void p(float left, float top, float right, float bottom, int mode) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void q(float dx, float dy) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void r(float left, float top, float right, float bottom, N_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void s() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void t(float left, float top, float right, float bottom, float startAngle, float sweepAngle, N_2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void v() {
      throw new UnsupportedOperationException();
   }
}
