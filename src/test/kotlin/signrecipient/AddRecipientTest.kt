package signrecipient

import android.content.Intent
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding2.RecipientFormBinding
import app.recipient.ActionTypeFragment
import app.recipient.AddRecipientFragment
import app.signing2.SignRepository
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.network.NetworkProvider
import eb.ConfigurationSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.startSignSdk

/**
 * In the request creator the sender taps "Add recipient", types part of an e-mail address, taps the
 * matching contact the form suggests (it fills the e-mail and name), picks the View action on the action sheet, gives the host phone the form asks for and saves:
 * the recipient shows in the creator's recipient list.
 */
@RunWith(RobolectricTestRunner::class)
class AddRecipientTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        ZSSDK.instance = null
        SignRepository.instance = null
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
        NetworkProvider.clearAllNetwork()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun addedRecipientShowsInCreatorList() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        runBlocking { app.iamManager.requestToken(ConfigurationSetup.LOCAL_ACME, server.baseUrl()) }
        app.getSharedPreferences("accounts_client", 0).edit().putString("zuid", "71000001")
            .putString("email", "priya.raman@northwind.example").putString("access_token", "at-signed-in")
            .putLong("expires_at", System.currentTimeMillis() + 3_600_000).commit()
        startSignSdk(app, serviceUrl = true)

        Robolectric.buildActivity(ZSSDKCreatorActivity::class.java, Intent(app, ZSSDKCreatorActivity::class.java))
            .setup().visible().use { controller ->
                val creator = controller.get()
                creator.binding.actionButton.performClick()
                ShadowLooper.idleMainLooper()
                val form = creator.supportFragmentManager.findFragmentByTag("addRecipientTag") as AddRecipientFragment
                val binding = DataBindingUtil.findBinding<RecipientFormBinding>(form.requireView())!!
                assertEquals(app.getString(com.zoho.sign.sdk.R.string.add_new_recipient), binding.titleText.text.toString())

                // Typing part of an address looks up the sign account's contacts that match it.
                binding.recipientEmailAutoTV.setText("hank")
                waitFor("contact suggestions") { form.viewModel.contactsState.value?.map { it.email } == listOf("hank@globex.example") }
                // Tapping the suggestion fills the address and the name from the contact.
                waitFor("suggestion list") { binding.recipientEmailAutoTV.isPopupShowing && binding.recipientEmailAutoTV.adapter?.count == 1 }
                // A tap on the dropdown's first row reaches the field's item-click listener with its position.
                binding.recipientEmailAutoTV.onItemClickListener.onItemClick(null, null, 0, 0L)
                assertEquals("hank@globex.example", binding.recipientEmailAutoTV.text.toString())
                assertEquals("Hank Scorpio", binding.recipientNameAutoTV.text.toString())
                binding.actionTypeField.performClick()
                ShadowLooper.idleMainLooper()
                val actions = form.childFragmentManager.findFragmentByTag("recipient_action_bottom_sheet") as ActionTypeFragment
                actions.binding.thirdButton.rootLayout.performClick()
                ShadowLooper.idleMainLooper()
                assertEquals(app.getString(com.zoho.sign.sdk.R.string.request_deatails_action_view), binding.actionTypeField.text.toString())
                binding.hostPhoneField.setText("5550100")
                binding.saveButton.performClick()
                waitFor("form closed") { creator.supportFragmentManager.findFragmentByTag("addRecipientTag") == null }

                val added = creator.recipientDetailsAdapter.currentList.single() as RecipientDetails
                assertEquals("hank@globex.example", added.recipientEmail)
                assertEquals("Hank Scorpio", added.recipientName)
                assertEquals(RecipientActionType.VIEW, added.actionType)
                // The list page shows the row in place of the empty message.
                creator.handleViewAction()
                waitFor("recipient row") { creator.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
                val row = creator.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
                assertEquals("Hank Scorpio", row.findViewById<android.widget.TextView>(com.zoho.sign.sdk.R.id.recipient_row_name)!!.text.toString())
                assertEquals(android.view.View.GONE, creator.binding.recipientEmpty.visibility)
            }
    }
}
