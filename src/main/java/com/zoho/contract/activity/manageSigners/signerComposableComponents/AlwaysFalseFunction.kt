/*
 * Function object for Material 3 sheet values that returns false for every SheetValue it receives.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
class AlwaysFalseFunction : (SheetValue) -> Boolean {

    override fun invoke(value: SheetValue): Boolean = false
}
