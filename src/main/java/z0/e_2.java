/*
 * Declares a scope's drawing primitives for shapes, lines, paths, images and arcs, each taking
 * every argument explicitly, plus static helpers that let callers omit some of them. Each helper
 * reads a bit mask, substitutes a fixed default for each checked bit that is set, and calls the
 * matching primitive, usually with alpha 1, filter null and blend mode 3. b and i1 derive sizes
 * and centers from Q0().e(), and A0 computes remaining extents.
 */
package z0;

import app.density.r_2;

import w0.k_2;
import w0.l_2;

import x0.F1_2;
import x0.Q_2;
import x0.Z_2;
import x0.g0_2;
import x0.n1_2;
import x0.p0_2;
import x0.u1_2;

public interface e_2 extends m1.c_2 {
   /**
    * Subtracts the offset from the size component by component: size 100 by 80 and offset (10, 20)
    * give 90 by 60; A0 does not check for negative results.
    */
   static long A0(long size, long offset) {
      return l_2.a(k_2.d(size) - w0.e_2.d(offset), k_2.b(size) - w0.e_2.e(offset));
   }

   // The static helpers below fill in default arguments for every bit set in the mask.
   static void C(float alpha, int mask, long color, long size, e_2 scope) {
      scope.w1(color, 0L, (mask & 4) != 0 ? A0(scope.b(), 0L) : size, (mask & 8) != 0 ? 1.0F : alpha, h_2.a, null,
            (mask & 0x40) != 0 ? 3 : 0);
   }

   /**
    * Bits 8, 0x10 and 0x20 reset width to 0, cap to 0 and effect to null.
    */
   static void E(e_2 scope, long color, long start, long end, float width, int cap, Q_2 effect, int mask) {
      scope.d1(color, start, end, (mask & 8) != 0 ? 0.0F : width, (mask & 0x10) != 0 ? 0 : cap,
            (mask & 0x20) != 0 ? null : effect, 1.0F, null, 3);
   }

   /**
    * Only bit 2 is read, placing the shape at 0; style passes through unchanged.
    */
   static void H0(e_2 scope, long color, long topLeft, long size, long cornerRadius, f_2 style, int mask) {
      scope.c1(color, (mask & 2) != 0 ? 0L : topLeft, size, cornerRadius, style, 1.0F, null, 3);
   }

   /**
    * Bit 4 sets alpha to 1, bit 8 style to h_2.a, and bit 0x20 picks blend mode 3 over 0.
    */
   static void K0(e_2 scope, u1_2 path, g0_2 brush, float alpha, i_2 style, int mask) {
      scope.h0(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? h_2.a : style, null,
            (mask & 0x20) != 0 ? 3 : 0);
   }

   /**
    * Bit 0x10 copies srcSize into dstSize; bit 0x200 sets quality to 1 and bit 0x100 blend mode to
    * 3.
    */
   static void M0(e_2 scope, n1_2 image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha,
         f_2 style, p0_2 filter, int blendMode, int quality, int mask) {
      scope.q1(image, (mask & 2) != 0 ? 0L : srcOffset, srcSize, (mask & 8) != 0 ? 0L : dstOffset,
            (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha,
            (mask & 0x40) != 0 ? h_2.a : style, filter, (mask & 0x100) != 0 ? 3 : blendMode,
            (mask & 0x200) != 0 ? 1 : quality);
   }

   /**
    * Only bit 0x40 is read, for alpha; cap is 0 and effect null.
    */
   static void P(c_2 scope, g0_2 brush, long start, long end, float width, float alpha, int mask) {
      scope.y0(brush, start, end, width, 0, null, (mask & 0x40) != 0 ? 1.0F : alpha, null, 3);
   }

   static void Y(e_2 scope, u1_2 path, long color, float alpha, i_2 style, int mask) {
      scope.k0(path, color, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? h_2.a : style, null, 3);
   }

   /**
    * topLeft is reset first so the size default uses it: with bits 2 and 4 the size is the whole
    * scope; with bit 4 alone, topLeft (10, 10) in 100 by 100 gives 90 by 90.
    */
   static void Z(c_2 scope, F1_2 brush, long topLeft, long size, long cornerRadius, f_2 style, int mask) {
      if ((mask & 2) != 0) {
         topLeft = 0L;
      }
      scope.V0(brush, topLeft, (mask & 4) != 0 ? A0(scope.b(), topLeft) : size, cornerRadius, 1.0F,
            (mask & 0x20) != 0 ? h_2.a : style, null, 3);
   }

   static void c0(c_2 scope, n1_2 image, Z_2 filter) {
      scope.e0(image, 0L, 1.0F, h_2.a, filter, 3);
   }

   /**
    * Same reset-before-size order as Z; bit 8 also sets alpha to 1 and bit 0x10 the style.
    */
   static void m0(c_2 scope, g0_2 brush, long topLeft, long size, float alpha, f_2 style, int mask) {
      if ((mask & 2) != 0) {
         topLeft = 0L;
      }
      scope.n1(brush, topLeft, (mask & 4) != 0 ? A0(scope.b(), topLeft) : size, (mask & 8) != 0 ? 1.0F : alpha,
            (mask & 0x10) != 0 ? h_2.a : style, null, 3);
   }

   /**
    * Only bit 0x40 is read; style passes through unchanged.
    */
   static void s1(e_2 scope, long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha,
         i_2 style, int mask) {
      scope.w0(color, startAngle, sweepAngle, topLeft, size, (mask & 0x40) != 0 ? 1.0F : alpha, style, null, 3);
   }

   /**
    * Bit 4 replaces center with scope.i1().
    */
   static void u1(float radius, int mask, long color, long center, e_2 scope) {
      scope.D0(color, radius, (mask & 4) != 0 ? scope.i1() : center, 1.0F, h_2.a, null, 3);
   }

   default long b() {
      return Q0().e();
   }

   default long i1() {
      return l_2.b(Q0().e());
   }

   /**
    * Passes everything to M0 with mask 512, which replaces quality with 1; M0 then calls q1 on
    * this scope.
    */
   default void q1(n1_2 image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, f_2 style,
         p0_2 filter, int blendMode, int quality) {
      M0(this, image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, filter, blendMode, 0, 512);
   }

   void D0(long color, float radius, long center, float alpha, f_2 style, p0_2 filter, int blendMode);

   a_2$b Q0();

   void V0(g0_2 brush, long topLeft, long size, long cornerRadius, float alpha, f_2 style, p0_2 filter,
         int blendMode);

   void c1(long color, long topLeft, long size, long cornerRadius, f_2 style, float alpha, p0_2 filter,
         int blendMode);

   void d1(long color, long start, long end, float width, int cap, Q_2 effect, float alpha, p0_2 filter,
         int blendMode);

   void e0(n1_2 image, long topLeft, float alpha, f_2 style, p0_2 filter, int blendMode);

   r_2 getLayoutDirection();

   void h0(u1_2 path, g0_2 brush, float alpha, f_2 style, p0_2 filter, int blendMode);

   void k0(u1_2 path, long color, float alpha, f_2 style, p0_2 filter, int blendMode);

   void n1(g0_2 brush, long topLeft, long size, float alpha, f_2 style, p0_2 filter, int blendMode);

   void w0(long color, float startAngle, float sweepAngle, long topLeft, long size, float alpha, f_2 style,
         p0_2 filter, int blendMode);

   void w1(long color, long topLeft, long size, float alpha, f_2 style, p0_2 filter, int blendMode);

   void y0(g0_2 brush, long start, long end, float width, int cap, Q_2 effect, float alpha, p0_2 filter,
         int blendMode);
}
