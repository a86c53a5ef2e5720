/*
 * Swaps two fragments of an AppCompatActivity by building a_2 on its supportFragmentManager and
 * calling l on the hidden fragment, o on the shown one, then i.
 */
package app.theme.attrs

import androidx.fragment.app.a_2
import androidx.appcompat.app.AppCompatActivity
import app.scope.JobScopedActivity
import app.setup.SetupFragment

internal fun AppCompatActivity.switchFragment(
    fragmentToShow: JobScopedActivity,
    fragmentToHide: SetupFragment,
) {
    a_2(supportFragmentManager).apply {
        l(fragmentToHide)
        o(fragmentToShow)
        i()
    }
}
