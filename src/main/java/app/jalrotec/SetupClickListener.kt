package app.jalrotec

import android.view.View

/** Returns to the first page. */
internal class SetupClickListener(private val owner: EngagementStats) : View.OnClickListener {
    /**
     * The clicked view is ignored; any click resets the owner to page 0.
     */
    override fun onClick(view: View?) {
        owner.showPage(0)
    }
}
