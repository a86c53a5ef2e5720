/*
 * Forwards the route entry and composer to content and drops the scope. For example, changed = 112
 * becomes (112 shr 3) and 14 = 14.
 */
package app.contract.sendletter

class ComposableRouteContent(
    private val content: l0.a_2
) : Function4<A.r_2, B2.k_2, d0.m_2, Int, Unit> {
    override fun invoke(
        composableScope: A.r_2,
        entry: B2.k_2,
        composer: d0.m_2,
        changed: Int
    ) {
        val normalizedChange = (changed shr 3) and 14
        content.invoke(entry, composer, normalizedChange)
    }
}
