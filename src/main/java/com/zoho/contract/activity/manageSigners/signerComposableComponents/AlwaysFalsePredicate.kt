/*
 * Predicate over sheet states that answers false for every SheetValue it receives.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
class AlwaysFalsePredicate  : (SheetValue) -> Boolean {
    override fun invoke(p1: SheetValue): Boolean = false
}
