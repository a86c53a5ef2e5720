package app.onboarding

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivity
import com.zoho.contracts.onboarding.InviteRouteContent
import com.zoho.contracts.onboarding.JoinScreenContent
import com.zoho.contracts.onboarding.OrgScreenContent
import kotlin.jvm.internal.Ref

/**
 * Builder for the onboarding NavHost graph.
 *
 * Registers all three navigation destinations:
 *   1. createOrJoinOrganizationScreen
 *   2. orgCreationScreen
 *   3. invalidLinkScreen
 */
internal class OnboardingNavGraph(
    private val activity: CreateOrJoinOrganizationActivity,
    private val pendingIntentHolder: Ref.ObjectRef<String?>,
    private val navController: NavHostController,
    private val screenState: MutableState<Boolean>,
    private val isNavigated: Ref.BooleanRef,
) : Function1<NavGraphBuilder, Unit> {

    /**
     * Routes are plain strings; any navigate call must use exactly these literals.
     * pendingIntentHolder (the invite URL) and isNavigated are shared mutable boxes, so a write made by one
     * destination is seen by the others. Passing null transitions for orgCreationScreen leaves its
     * animations to the host's defaults.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // 1 — Create or join organization
        builder.composable(
            route = "createOrJoinOrganizationScreen"
        ) {
            InviteRouteContent(
                activity = activity,
                inviteUrlRef = pendingIntentHolder,
                navController = navController,
                joinFlag = screenState
            )
        }

        // 2 — Organisation creation
        builder.composable(
            route = "orgCreationScreen",
            enterTransition = null,
            exitTransition = null
        ) {
            OrgScreenContent(
                activity = activity,
                navController = navController
            )
        }

        // 3 — Invalid link
        builder.composable(
            route = "invalidLinkScreen"
        ) {
            JoinScreenContent(
                activity = activity,
                inviteUrlRef = pendingIntentHolder,
                joinFlag = isNavigated
            )
        }
    }
}
