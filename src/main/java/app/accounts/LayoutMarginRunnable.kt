/*
 * Gives the owner fragment's content view full-size CoordinatorLayout params with a bottom margin
 * equal to the given layout's height.
 */
package app.accounts

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zoho.accounts.zohoaccounts.SignInFragment

internal class LayoutMarginRunnable(
    private val layout: LinearLayout,
    private val owner: SignInFragment,
) : Runnable {

    override fun run() {
        val marginLayout = CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        // The height is read when run executes; before that layout is measured it is 0, which
        // gives no margin.
        marginLayout.setMargins(
            0,
            0,
            0,
            layout.height,
        )

        owner.contentView!!.layoutParams = marginLayout
    }
}
