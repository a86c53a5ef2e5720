package app.onboarding

import B2.a0_2
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivity
import com.zoho.contracts.onboarding.InviteFlowContent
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
    private val pendingIntentHolder: Ref.ObjectRef<Intent?>,
    private val navController: a0_2,
    private val screenState: MutableState<*>,
    private val isNavigated: Ref.BooleanRef,
) : Function1<NavGraphBuilder, Unit> {

    /**
     * Routes are plain strings; any navigate call must use exactly these literals.
     * pendingIntentHolder and isNavigated are shared mutable boxes, so a write made by one
     * destination is seen by the others. Passing null transitions for orgCreationScreen leaves its
     * animations to the host's defaults.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // 1 — Create or join organization
        builder.composable(
            route = "createOrJoinOrganizationScreen",
            content = InviteFlowContent(
                activity = activity,
                pendingIntentHolder = pendingIntentHolder,
                navController = navController,
                screenState = screenState
            )
        )

        // 2 — Organisation creation
        builder.composable(
            route = "orgCreationScreen",
            enterTransition = null,
            exitTransition = null,
            content = OrgScreenContent(
                activity = activity,
                navController = navController
            )
        )

        // 3 — Invalid link
        builder.composable(
            route = "invalidLinkScreen",
            content = JoinScreenContent(
                activity = activity,
                pendingIntentHolder = pendingIntentHolder,
                isNavigated = isNavigated
            )
        )
    }
}
