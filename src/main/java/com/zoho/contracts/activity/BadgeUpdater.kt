/*
 * Collects an integer count and shows it on the bottom navigation badge of the rejected, void or
 * revoked contracts tab. A positive count shows the badge with that number, and any other value
 * hides it.
 */
package com.zoho.contracts.activity

import androidx.core.content.ContextCompat
import com.zoho.contracts.R
import kotlinx.coroutines.flow.FlowCollector

class BadgeUpdater(private val activity: MainActivity) :
    FlowCollector<Int> {

    override suspend fun emit(value: Int) {

        if (value > 0) {

            val bottomNavigationView     = activity.mDataBinding.contentMain.bottomNavigation
            val badgeDrawable     = bottomNavigationView.getOrCreateBadge(R.id.rejectedOrVoidOrRevokedContractsList)

            badgeDrawable.backgroundColor =
                ContextCompat.getColor(bottomNavigationView.context, R.color.red_notification)
            badgeDrawable.badgeTextColor =
                ContextCompat.getColor(bottomNavigationView.context, R.color.white)
            // The text is limited to three characters, so a count such as 1500 is shortened by the
            // badge instead of widening it.
            badgeDrawable.maxCharacterCount = 3
            badgeDrawable.horizontalOffset = 14
            badgeDrawable.isVisible = true
            badgeDrawable.number = value
        } else {

            // Zero or negative counts never create a badge; if none exists yet, there is nothing
            // to hide.
            val badgeDrawable = activity.mDataBinding.contentMain.bottomNavigation.getBadge(R.id.rejectedOrVoidOrRevokedContractsList) ?: return
            badgeDrawable.isVisible = false
            badgeDrawable.clearNumber()
        }
    }
}
