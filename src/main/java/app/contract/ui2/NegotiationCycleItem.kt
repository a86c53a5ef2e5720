/*
 * Shows, for one negotiation cycle, an accept-comments section when its status is 2, then one
 * summary comment section for each code-3 action of each user.
 */
package app.contract.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.R
import app.resources.AppResources
import app.text.StringJoiner
import com.zoho.contract.model.negotiatorcycleresponse.NegotiationCycle

class NegotiationCycleItem(private val cycle: NegotiationCycle) {
    @Composable
    operator fun invoke(p0: LazyItemScope) {
        if (cycle.status==2) CommentSection(AppResources.getString(R.string.acceptComments))
        cycle.cycleUsers.forEach { cycleUser ->
            cycleUser.negotiatorAction?.forEach {
                // The label joins the user's display name, the agreed text and the action time
                // without its last eight characters; a user with two code-3 actions gets two
                // sections.
                if (it.action==3) CommentSection(
                    StringJoiner.join(
                        cycleUser.displayName,
                        AppResources.getString(R.string.agreed),
                        it.actionTime.dropLast(8)
                    ),summary = true, cycle)
            }
        }

    }
}
