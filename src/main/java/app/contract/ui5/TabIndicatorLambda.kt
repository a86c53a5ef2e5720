/*
 * Indicator content that looks up the entry at selectedTabState's current index, then passes a
 * modifier built from that entry, 5f and the color to U.P3_2.a.b; there is no changed/t() check
 * here.
 */
package app.contract.ui5

/**
 * Renders the tab indicator at the position of the selected tab.
 */
class TabIndicatorLambda(
    val selectedTabState: d0.u0_2<Int>
) : (List<U.N3_2>, d0.m_2, Int) -> Unit {
    override fun invoke(tabPositions: List<U.N3_2>, composer: d0.m_2, changed: Int) {
        val indicator = U.P3_2.a
        val color = U0.b_2.a(2131099835, composer)

        // The index must lie within tabPositions; any other value throws
        // IndexOutOfBoundsException.
        val currentTabPosition = tabPositions[selectedTabState.value]

        indicator.b(
            androidx.compose.foundation.layout.g_2.e(
                androidx.compose.ui.e_2.a(
                    androidx.compose.ui.g_2.a_2.a,
                    Q0.h1_2.a_5,
                    U.R3_2(currentTabPosition)
                ),
                5f
            ),
            0.0f,
            color,
            composer,
            0,
            2
        )
    }
}
