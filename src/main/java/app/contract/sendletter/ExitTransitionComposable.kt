/*
 * Wraps an ExitSlideOffset in x0_2, pairs it with the spec from m_2.d(300, 0, null, 6) in Q0_2,
 * and returns that inside U0_2 and D0_2.
 */
package app.contract.sendletter

import A.D0_2
import A.Q0_2
import A.U0_2
import A.d0_2
import A.t_2
import A.x0_2
import B.W0_2
import B.m_2

class ExitTransitionComposable : (t_2) -> D0_2 {

    override fun invoke(scope: t_2): D0_2 {
        val spec: W0_2 = m_2.d(300, 0, null, 6)
        val offset = ExitSlideOffset()
        val defaultValue = d0_2.a_5
        val slide = x0_2(offset)
        return D0_2(U0_2(null, Q0_2(slide, spec), null, null, false, null, 61))
    }
}
