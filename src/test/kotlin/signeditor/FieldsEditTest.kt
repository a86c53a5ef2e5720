package signeditor

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding2.ActionItemBinding
import app.editor.listeners.DateFormatClickListener
import app.editor.listeners.FieldsEditActionClick
import app.signing.ui.SpinnerListFragment
import app.signing2.SignRepository
import app.ui.adapter.SpinnerOptionAdapter
import app.ui.adapter.SpinnerOptionViewHolder
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.editor.findContainerView
import com.zoho.sign.sdk.editor.findTextView
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.profile.fragments.ZSSDKFontPickerView
import com.zoho.sign.sdk.util.SignUtils2
import kotlinx.coroutines.runBlocking
import sign.field.model.SignFieldModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sign.flow2.DomainUserSettingsCallback
import standin.server.StandInServer
import support.startSignedIn
import support.startSignSdk
import support.connectWifi

/**
 * In the sign editor (sender mode) a placed Name field's popup opens the field editor on it; a colour, a font (searched in the font list),
 * the bold style and the Email validation are picked, save returns 80, and the editor keeps the new text properties
 * and validation on the signer's field and shows them on the field.
 */
@RunWith(RobolectricTestRunner::class)
class FieldsEditTest {
    private lateinit var server: StandInServer
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun startServer() {
        ZSSDK.instance = null
        SignRepository.instance = null
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        // Destroyed here even when a step fails, so no editor keeps loading into later tests.
        screens.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun placedFieldsPropertiesAreEditedAndKept() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val dependencies = startSignSdk(app, serviceUrl = true)
        // The app fetches the sign account's settings before it opens the editor (contract detail's
        // UserSettingsFetcher); the editor reads them from the SDK's table.
        runBlocking { dependencies.signSdk.getUserSettings(DomainUserSettingsCallback({}, {})) }
        connectWifi(app)
        // A draft sign request whose first signer has a Name field placed beside the signature (as the stand-in
        // keeps a saved draft's fields), opened as ContractEditorLaunchListener opens it.
        val request = server.data().getAsJsonObject("sign").getAsJsonArray("requests").map { it.asJsonObject }
            .first { it.get("request_id").asString == "sr-6001" }
        request.addProperty("request_status", "draft")
        val seeded = request.getAsJsonArray("actions")[0].asJsonObject.getAsJsonArray("fields")
        seeded.add(seeded[0].deepCopy().asJsonObject.apply {
            addProperty("field_id", "fl-2"); addProperty("field_type_id", "ft5"); addProperty("field_type_name", "Name")
            addProperty("field_category", "textfield"); addProperty("field_label", "Name"); addProperty("field_name", "Name")
            addProperty("is_mandatory", false); addProperty("y_value", 40.0); addProperty("is_resizable", true)
        })
        val opened = Intent(app, ZSSDKEditorActivity::class.java).putExtra("request_id", "sr-6001")
            .putExtra("isNewRequest", true).putExtra("isRequestCreated", true).putExtra("show_widgets", true)
        val editor = Robolectric.buildActivity(ZSSDKEditorActivity::class.java, opened).setup().visible().also { screens += it }.get()
        val vm = editor.editorViewModel
        waitFor { vm.currentFields.size == 2 }
        val fieldView = editor.findViewById<View>(vm.currentFields.entries.single { it.value?.fieldType == "Name" }.key)!!

        // A tap on the placed field shows its popup; its value item (onCancel) opens the field editor on the field.
        val now = SystemClock.uptimeMillis()
        fieldView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        fieldView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        waitFor { editor.popupWindow?.isShowing == true }
        DataBindingUtil.getBinding<ActionItemBinding>(editor.popupWindow!!.contentView)!!.valueText.performClick()
        val edit = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(ZSSDKFieldsEditActivity::class.java.name, edit.component!!.className)
        val field = SignUtils2.getInstance().apiHelper!!
        assertEquals("Name", field.fieldType)

        // The field editor edits that same field: colour circle 3 (blue), the LiberationSerif font tab (its preview
        // loads the font from the assets), bold, the Email validation.
        val form = Robolectric.buildActivity(ZSSDKFieldsEditActivity::class.java, edit).setup().visible().also { screens += it }.get()
        assertSame(field, form.viewModel.config)
        form.binding.optionThree.root.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, form.binding.optionThree.tickIcon.visibility)
        assertEquals(View.GONE, form.binding.optionOne.tickIcon.visibility)
        // The font list filters by the typed text; the one LiberationSerif row picks that font (its tab is selected).
        val picker = form.findViewById<ZSSDKFontPickerView>(com.zoho.sign.sdk.R.id.font_picker)!!
        picker.binding.searchInput.setText("serif")
        picker.binding.resultsList.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertEquals(1, picker.binding.resultsList.childCount)
        picker.binding.resultsList.getChildAt(0).performClick()
        assertTrue(form.binding.sendButton.isSelected)
        form.binding.removeButton.performClick()
        form.showSpinnerBottomSheet(SpinnerTag.TEXT_VALIDATION.tagName)
        ShadowLooper.idleMainLooper()
        val sheet = form.supportFragmentManager.fragments.filterIsInstance<SpinnerListFragment>().last()
        val list = sheet.requireView().findViewById<RecyclerView>(com.zoho.sign.sdk.R.id.spinner_list_recycler)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        ShadowLooper.idleMainLooper()
        (list.findViewHolderForAdapterPosition(3) as SpinnerOptionViewHolder).binding.container.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, form.binding.emailRow.thumbnailView.visibility)

        // Save (FieldsEditActionClick; no view of the tree carries it): result 80 with the field's new text properties and
        // the Email row's validation under the server's name.
        FieldsEditActionClick(form).onClick(null)
        assertEquals(80, shadowOf(form).resultCode)
        assertTrue(form.isFinishing)
        assertEquals("1e88e5", field.textProperty!!.fontColor)
        assertTrue(field.textProperty!!.isBold)
        assertEquals("LiberationSerif", field.textProperty!!.font)
        assertEquals("MAIL", field.validation!!.validationType)
        assertEquals(22f, field.textProperty!!.fontSize) // the default 12 scaled to the page's points (maxFontSize)

        // The editor applies 80: the field stays on the signer with the new properties; apiHelper is cleared.
        shadowOf(editor).receiveResult(edit, 80, null)
        ShadowLooper.idleMainLooper()
        assertEquals(null, SignUtils2.getInstance().apiHelper)
        val kept = editor.editorViewModel.recipientList[editor.editorViewModel.currentRecipientIndex].recipientFields
            .values.filterNotNull().single { it.fieldType == "Name" }
        assertEquals("1e88e5", kept.textProperty!!.fontColor)
        assertEquals("LiberationSerif", kept.textProperty!!.font)
        assertEquals(0xFF1E88E5.toInt(), fieldView.findContainerView().findTextView().currentTextColor)

        // The popup's Delete (onDone) takes the field off the page and marks it removed on the signer.
        val t = SystemClock.uptimeMillis()
        fieldView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        fieldView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        waitFor { editor.popupWindow?.isShowing == true }
        DataBindingUtil.getBinding<ActionItemBinding>(editor.popupWindow!!.contentView)!!.labelText.performClick()
        assertTrue(kept.dirty)
        assertEquals(null, fieldView.parent)
    }

    @Test
    fun dateFieldsFormatPickerListsTheDateFormats() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        startSignSdk(app, serviceUrl = true)
        // The field editor on a Date field: its date-format picker (DateFormatClickListener) lists the date patterns.
        SignUtils2.getInstance().apiHelper = SignFieldModel().apply { fieldType = "Date" }
        val form = Robolectric.buildActivity(ZSSDKFieldsEditActivity::class.java).setup().visible().also { screens += it }.get()
        DateFormatClickListener(form).onClick(form.binding.root)
        ShadowLooper.idleMainLooper()
        val sheet = form.supportFragmentManager.fragments.filterIsInstance<SpinnerListFragment>().last()
        val list = sheet.requireView().findViewById<RecyclerView>(com.zoho.sign.sdk.R.id.spinner_list_recycler)!!
        assertEquals(form.resources.getStringArray(com.zoho.sign.sdk.R.array.date_formats).toList(), (list.adapter as SpinnerOptionAdapter).currentList)
    }

    @Test
    fun customValidationRowPicksTheCustomType() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        startSignSdk(app, serviceUrl = true)
        // The field editor on a text field: a tap on the Custom validation row moves the tick there and picks that type.
        SignUtils2.getInstance().apiHelper = SignFieldModel().apply { fieldType = "Textfield" }
        val form = Robolectric.buildActivity(ZSSDKFieldsEditActivity::class.java).setup().visible().also { screens += it }.get()
        form.binding.emailRow.root.performClick()
        form.binding.nameRow.root.performClick()
        assertEquals(View.GONE, form.binding.emailRow.thumbnailView.visibility)
        assertEquals(View.VISIBLE, form.binding.nameRow.thumbnailView.visibility)
        assertEquals(4, form.viewModel.typeIndex)
    }
}
