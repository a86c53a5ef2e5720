package app.contract.ui2

import androidx.fragment.app.Fragment

/**
 * Its refresh and result callbacks now stand at their call sites (FilterFragment, PlanFragment).
 */
class RefreshResultObserver(
        private val host: Fragment
) {
}
