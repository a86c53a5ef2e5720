/*
 * Holds one function class that does one of two jobs, picked by kind. Kind 0 casts its input to
 * SheetValue and answers false. Any other kind casts to String and returns Unit.
 */
package app.approvals.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
class ChoiceLambda(val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                value as SheetValue
                false
            }
            else -> {
                value as String
                Unit
            }
        }
    }
}
