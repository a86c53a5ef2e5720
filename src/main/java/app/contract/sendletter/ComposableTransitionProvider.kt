/*
 * Returns a new transition object on every call, built from a fresh SlideOffsetProvider wrapped in
 * A.x0_2 and the spec from B.m_2.d(300, 0, null, 6). The scope argument is not read.
 */
package app.contract.sendletter

import A.Q0_2
import A.U0_2

class ComposableTransitionProvider : Function1<A.t_2, Any> {
    override fun invoke(composableScope: A.t_2): Any {
        val animationSpec = B.m_2.d(300, 0, null, 6)
        val offsetProvider = SlideOffsetProvider()
        val slideTransition = A.x0_2(offsetProvider)
        return A.D0_2(
            U0_2(
                null,
                Q0_2(slideTransition, animationSpec),
                null,
                null,
                false,
                null,
                61
            )
        )
    }
}
