/*
 * Base exception for fragment policy violations, carrying the offending fragment.
 */
package app.fragment.violation

import androidx.fragment.app.Fragment

public abstract class FragmentViolation(public val fragment: Fragment, message: String?) :
    RuntimeException(message)
