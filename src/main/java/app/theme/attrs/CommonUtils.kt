package app.theme.attrs

import androidx.fragment.app.a_2
import base.ActivityHolder
import app.scope.JobScopedActivity
import app.setup.SetupFragment

internal fun ActivityHolder.switchFragment(
    fragmentToShow: JobScopedActivity,
    fragmentToHide: SetupFragment,
) {
    a_2(supportFragmentManager).apply {
        l(fragmentToHide)
        o(fragmentToShow)
        i()
    }
}
