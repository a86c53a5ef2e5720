package contractdetail

import android.app.Activity
import android.content.DialogInterface
import com.google.android.material.chip.Chip
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.sheets.DelegateSelectionBottomSheet
import auth.session2.AuthState
import app.filter.SearchableAdapter
import approval.myPlace
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.activity.DelegateUserListActivity
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.startSignedIn

/**
 * On the detail of a contract waiting on the user's approval, the actions
 * menu's Delegate shows the delegate alert; its OK opens the delegation sheet, whose Delegate To
 * field picks one of the org's users, and sending with a message records the delegation, with the
 * message, on the user's place in the waiting approver group.
 */
@RunWith(RobolectricTestRunner::class)
class DelegateApprovalTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun delegatingFromTheDetailHandsTheApprovalOn() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val screen = openContractDetail("Globex") { waitFor(it) }
        waitFor { screen.optionsMenu?.findItem(R.id.menuDelegate)?.isVisible == true }
        screen.optionsMenu!!.performIdentifierAction(R.id.menuDelegate, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is DelegateSelectionBottomSheet && it.view != null } }
        val sheet = screen.supportFragmentManager.fragments.first { it is DelegateSelectionBottomSheet } as DelegateSelectionBottomSheet
        waitFor { sheet.users.isNotEmpty() }

        sheet.binding.endInput.performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(DelegateUserListActivity::class.java.name, asked.component!!.className)
        // The picker lists the users the sheet loaded: a tap on a row puts the user's chip up, and a tap on the chip
        // hands that user back.
        val picker = Robolectric.buildActivity(DelegateUserListActivity::class.java, asked).setup().get()
        val list = picker.ownedFragment!!
        waitFor { list.binding.recyclerView.childCount > 0 }
        val rows = (0 until list.binding.recyclerView.childCount)
            .map { list.binding.recyclerView.getChildViewHolder(list.binding.recyclerView.getChildAt(it)) as SearchableAdapter.ItemViewHolder }
        rows.first { it.binding.subtitleText.text == "Mei Lin" }.binding.frameLayout.performClick()
        (list.binding.chipGroup.getChildAt(0) as Chip).performCloseIconClick()
        val picked = shadowOf(picker).resultIntent
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, picked)
        sheet.binding.startInput.setText("Out this week")
        sheet.binding.startHelper.performClick()
        waitFor { myPlace(server).getAsJsonArray("delegation")?.size() == 1 }

        val delegation = myPlace(server).getAsJsonArray("delegation").single().asJsonObject
        assertEquals("61000003", delegation.getAsJsonObject("to").get("id").asString)
        assertEquals("Out this week", delegation.get("message").asString)
    }

    /** Turning the device while the delegation sheet is up brings the sheet back on the new screen. */
    @Test
    fun delegationSheetComesBackAfterARotation() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val screen = openContractDetail("Globex") { waitFor(it) }
        waitFor { screen.optionsMenu?.findItem(R.id.menuDelegate)?.isVisible == true }
        screen.optionsMenu!!.performIdentifierAction(R.id.menuDelegate, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is DelegateSelectionBottomSheet && it.view != null } }

        screen.recreate()
        ShadowLooper.idleMainLooper()
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ContractDetailActivity>().single()
        assertTrue(turned.supportFragmentManager.fragments.any { it is DelegateSelectionBottomSheet })
    }
}
