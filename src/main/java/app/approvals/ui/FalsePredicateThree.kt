package app.approvals.ui

import U.m2_2

/**
 * Predicate that rejects every m2_2 value, whatever it holds.
 */
class FalsePredicateThree : (m2_2) -> Boolean {
    override fun invoke(it: m2_2): Boolean {
        return false
    }
}
