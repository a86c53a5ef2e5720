/*
 * Draws a row of evenly spaced circles, one for each whole dash-plus-gap step that fits in the
 * length read from the scope.
 */
package app.contract.ui

class CanvasPatternDrawer(private val dashLength: Float, private val gapLength: Float) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val drawScope = p1 as z0.e_2
        val width = drawScope.L0(dashLength) / 5
        val y = drawScope.L0(gapLength)
        // Truncation drops a partial step: a length of 100 with a step of 15 gives 6 circles, at
        // offsets 0 to 75.
        val totalCircles =
            (w0.k_2.b(drawScope.b()) / (drawScope.L0(dashLength) + y)).toInt()
        for (i in 0 until totalCircles) {
            val startY = (drawScope.L0(dashLength) + y) * i
            // radius, default-argument mask, color, center, scope
            z0.e_2.u1(width, 120, x0.o0_2.b, w0.f_2.a(width, startY + width), drawScope)
        }
    }

}
