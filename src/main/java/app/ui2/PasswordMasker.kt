/*
 * Shows a password as asterisks by returning a view over the source text that keeps its length but
 * reads every character as '*'; slices stay masked because subSequence wraps the sliced source.
 */
package app.ui2

import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordMasker : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence = MaskedCharSequence(source)

    inner class MaskedCharSequence(val source: CharSequence) : CharSequence {
        override val length: Int get() = source.length
        override fun get(index: Int): Char = '*'
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = MaskedCharSequence(source.subSequence(startIndex, endIndex))
    }
}
