/*
 * Selects style index 2 on the fragment when the view is clicked.
 */
package app.jalrotec

import android.view.View

class SelectStyleTwoListener(private val fragment: EngagementStats) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectStyle(2)
    }
}
