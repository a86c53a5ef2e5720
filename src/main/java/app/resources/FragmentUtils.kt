/*
 * Adds a fragment to the main activity's container only when it is neither added nor resumed,
 * committing with state loss allowed. Any exception is swallowed, so a failed add leaves no trace.
 */
package app.resources

import androidx.fragment.app.commit
import app.scope.JobScopedActivity
import app.setup.SetupFragment
import com.zoho.contracts.activity.MainActivity

fun MainActivity.commitFragment(fragment: JobScopedActivity) {
    try {
        if (!fragment.isAdded && !fragment.isResumed) {
            supportFragmentManager.commit(true) {
                // Container view id
                add(2131362842, fragment)
                // The same transaction also attaches the fragment after adding it. The dialog
                // variant below only adds.
                attach(fragment)
            }
        }
    } catch (e: Exception) {
    } finally {
    }
}

fun MainActivity.commitDialogFragment(fragment: SetupFragment) {
    try {
        if (!fragment.isAdded && !fragment.isResumed) {
            supportFragmentManager.commit(true) {
                // Container view id
                add(2131362842, fragment)
            }
        }
    } catch (e: Exception) {
    } finally {
    }
}
