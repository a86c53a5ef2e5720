/*
 * Sets the fragment's theme colour from a third fixed colour resource when clicked.
 */
package app.jalrotec

import android.view.View

class SetColorTertiaryListener(private val fragment: EngagementStats) : View.OnClickListener {
    override fun onClick(v: View?) {
        // colour resource id
        fragment.setThemeColor(2131100870)
    }
}
