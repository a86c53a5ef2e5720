/*
 * Writes the low 32 bits of coordinates.a() into widthState, so 0x1900000038 stores 0x38, that is
 * 56.
 */
package app.preview

import d0.u0_2

class WidthStateUpdater(private val widthState: u0_2<Int>) : (N0.u_2) -> Unit {

    override fun invoke(coordinates: N0.u_2) {
        widthState.value = (coordinates.a() and 0xffffffffL).toInt()
    }
}
