/*
 * Rejects a whole insertion if any inserted character falls into one of the three categories, so
 * the field is left unchanged.
 */
package app.ui2

import android.text.InputFilter
import android.text.Spanned

/**
 * An [InputFilter] that rejects input containing [Character.NON_SPACING_MARK],
 * [Character.SURROGATE] or [Character.OTHER_SYMBOL] characters.
 */
class ControlCharFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        for (index in start until end) {
            when (Character.getType(source[index])) {
                // A lone surrogate half counts, so any character outside the Basic Multilingual
                // Plane, such as many emoji, blocks the edit.
                Character.NON_SPACING_MARK.toInt(),
                Character.SURROGATE.toInt(),
                Character.OTHER_SYMBOL.toInt() -> return ""
            }
        }
        return null
    }
}
