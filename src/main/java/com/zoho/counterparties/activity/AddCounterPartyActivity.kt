/*
 * Drives a form for adding or updating a counterparty: onCreate fills the fields from intent
 * extras, loads a stored country list to populate the region and state pickers, and wires text
 * validation, dropdown callbacks and view-model observers. The region selection decides which of
 * the building, state and note sections are visible, through updateRegionFields, and the state
 * picker text is filled from the intent state code by updateStateSelection. The intent values and
 * option lists are kept as fields because the country list arrives asynchronously and both update
 * methods are run again once it does. validateForm checks the counterparty type, the name and the
 * website URL on demand. onUserAdded keeps addedUsers and the chip group in step.
 */
package com.zoho.counterparties.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.zoho.common.model.addcounterpartypayload.AddedUser
import com.zoho.common.model.countrylistdata.CountryListResponse
import app.contacts.activity.AddCounterPartyBackClickListener
import app.contacts.activity.AddCounterPartyNoOpLambda
import app.contacts.activity.AddCounterPartyOpenFragmentClickListener
import app.contacts.activity.AddCounterPartyReloadLambda
import app.contacts.activity.AddCounterPartyRefreshLambda
import app.contacts.activity.AddCounterPartySaveLambda
import app.contacts.activity.AddedUserContactClickListener
import app.contacts.activity.AddCounterpartyResultHandler
import app.contacts.activity.CounterPartySaveResultHandler
import app.contacts.activity.CounterpartyActionListener
import app.contacts.activity.InjectableAddCounterPartyActivity
import app.contacts.activity.RemoveChipClickListener
import app.counterparty.CounterpartyListener
import app.counterparty.CounterPartyViewModel
import app.binding.ContainerTextBinding
import app.binding.FormBinding
import app.filter.FilterItem
import app.resources.AppResources
import app.resources.SignerStore
import datespinner.DateChangeListener
import app.ui3.UiUtils
import app.ui3.buildCountryOptions
import app.ui3.buildIndianStateOptions
import app.ui3.buildUsStateOptions
import app.ui3.getIndianStateName
import app.ui3.getUsStateName
import app.ui3.StatusBarKt.setStatusBarColor2
import json.JsonParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Also acts as the CounterpartyListener, so added users are reported back to this activity through
 * onUserAdded.
 */
class AddCounterPartyActivity : InjectableAddCounterPartyActivity(),
    CounterpartyListener {
    /**
     * Assigned in onCreate before any other member touches the views, so every method below
     * assumes onCreate has run.
     */
    lateinit var binding: FormBinding
    /**
     * Stays null until the stored country list has been read and parsed; state names cannot be
     * resolved before then.
     */
    var countryListResponse: CountryListResponse? = null
    var name: String?= null
    var typeName: String?= null
    var typeApiName: String?= null
    var countryName: String?= null
    var countryApiName: String?= null
    var address: String?= null
    var city: String?= null
    var state: String?= null
    var zipCode: String?= null
    var website: String?= null
    var building: String?= null

    val viewModel: CounterPartyViewModel by viewModels()
    /**
     * Compared case-insensitively against the add1 string to pick the action label, and also
     * placed in front of the footer text.
     */
    var addOrUpdateKey: String = ""
    var typeList: ArrayList<FilterItem> = ArrayList()
    var countryOptions: ArrayList<FilterItem> = ArrayList()
    var usStateOptions: ArrayList<FilterItem> = ArrayList()
    var indianStateOptions: ArrayList<FilterItem> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setStatusBarColor2(this,AppResources.getColor(R.color.light_theme_color))

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.fragment_add_counterparty
        )
        binding.lifecycleOwner = this
        addOrUpdateKey = intent.getStringExtra("add or update key").toString()
        typeList.clear()
        // The "CPTYPELIST" extra is required; if it is missing, the !! throws and the activity
        // fails while starting.
        typeList = intent.getParcelableArrayListExtra("CPTYPELIST")!!
       // Drops later items whose value repeats an earlier one, keeping the first occurrence, so
       // type items with values A, B, A become A, B.
       val  seenKeys = HashSet<String>()
       val  uniqueTypes = ArrayList<FilterItem>()
        for (item in typeList) {
            if (seenKeys.add(item.value)) {
                uniqueTypes.add(item)
            }
        }
        typeList = uniqueTypes
        cpApiName = intent.getStringExtra("CPAPINAME").toString()
        // Runs in the activity's lifecycle scope, so the collection below keeps going while the
        // activity lives and stops when it is destroyed.
        lifecycleScope.launch {
            val countryListKey = stringPreferencesKey("CountryListPref")
            val response: Flow<String?> =
                SignerStore.dataStore.data.catch {
                    if (it is IOException) {
                        emit(emptyPreferences())
                    } else {
                        throw it
                    }
                }.map { pref ->
                    pref[countryListKey]
                }
            // Each stored value is parsed again, so a later change to the saved country list
            // rebuilds every option list and refreshes the region and state pickers.
            response.collect { jsonString ->
                if (jsonString != null) {
                    val result: CountryListResponse? = JsonParser.fromJson(CountryListResponse::class.java, jsonString)
                    result?.let { r ->
                        countryListResponse = r
                        countryOptions = buildCountryOptions(r)
                        usStateOptions = buildUsStateOptions(r)
                        indianStateOptions = buildIndianStateOptions(r)
                        binding.regionSpinner.setData(countryOptions)
                        // The intent state may already have been applied before the list arrived,
                        // so the state text and the region sections are recomputed with the loaded
                        // data.
                        updateStateSelection()
                        updateRegionFields()
                    }
                }
            }
        }
        name = intent.getStringExtra("CPNAME")
        typeName = intent.getStringExtra("CPTYPENAME")
        typeApiName = intent.getStringExtra("CPTYPEAPINAME")
        countryName = intent.getStringExtra("CPCOUNTRY")
        countryApiName = intent.getStringExtra("CPCOUNTRYAPINAME")
        address = intent.getStringExtra("CPADDRESS")
        city = intent.getStringExtra("CPCITY")
        state = intent.getStringExtra("CPSTATE")
        zipCode = intent.getStringExtra("CPZIPCODE")
        website = intent.getStringExtra("CPWEBSITE")
        building = intent.getStringExtra("CPBUILDING")
        name?.let { binding.accountDropdown.setText(it) }
        typeName?.let {
            binding.layoutCpType.setDisplayText(it)
            binding.layoutCpType.selectedData = it
            binding.layoutCpType.selectedApiData = typeApiName
        }
        countryName?.let {
            binding.regionSpinner.setDisplayText(it)
            binding.regionSpinner.selectedData = it
            binding.regionSpinner.selectedApiData = countryApiName
            // Must run before the building check below, because that check reads the building
            // section's visibility, which only a "US" country makes visible.
            updateRegionFields()
        }
        if (building != null && binding.layoutCpBuilding.visibility == View.VISIBLE) {
            binding.categoryDropdown.setText(building)
        }
        address?.let { binding.statusDropdown.setText(it) }
        city?.let { binding.typeDropdown.setText(it) }
        state?.let { binding.currencyDropdown.setText(it) }
        // Called here and again after the country list loads; if the list has not been read yet,
        // the state picker gets a null display text for now.
        updateStateSelection()
        zipCode?.let { binding.methodDropdown.setText(it) }
        website?.let { binding.paymentDropdown.setText(it) }
        // Any other key, including the text "null" produced when the extra is absent, shows the
        // update label.
        if (addOrUpdateKey.equals(getString(R.string.add1), true)) {
            binding.text.text = getString(R.string.add1)

        } else {
            binding.text.text = getString(R.string.updatee)
        }
        binding.footerText.setText("$addOrUpdateKey ${getString(R.string.organization)}")
        binding.layoutCpType.fragmentManager = supportFragmentManager
        binding.regionSpinner.fragmentManager = supportFragmentManager
        binding.layoutCpStateSpinner.fragmentManager = supportFragmentManager
        // The type picker lists only the deduplicated items built above.
        binding.layoutCpType.setData(typeList)

        binding.clearButton.setOnClickListener(AddCounterPartyBackClickListener(this))
        binding.accountDropdown.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The name error is cleared only when layoutCpName has children and the text is
                // not blank; otherwise the name error is shown.
                if (binding.layoutCpName.childCount != 0 && !binding.accountDropdown.text.isNullOrBlank()) {
                    binding.layoutCpName.setErrorEnabled(false)
                } else {
                    binding.layoutCpName.error = getString(R.string.please_select_the_payee_name)
                }
            }


            override fun afterTextChanged(s: Editable?) {
                // no-op
            }
        })
        binding.paymentDropdown.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // not needed
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // not needed
            }

            // The URL is trimmed first, and an empty field counts as valid, so clearing the
            // website removes its error.
            override fun afterTextChanged(s: Editable?) {
                val email = s.toString().trim()

                if (email.isEmpty() || Patterns.WEB_URL.matcher(email).matches()) {
                    binding.emailLayout.setErrorEnabled(false)
                } else {
                    binding.emailLayout.error = getString(R.string.please_enter_the_valid_url)
                }
            }
        })



        // Uses safe calls, so no observer is registered when the view model exposes a null value.
        viewModel.isEditable?.observe( this, AddCounterpartyResultHandler(this))
        viewModel.isDeleteEnabled?.observe( this, CounterPartySaveResultHandler(this))

        binding.text.setOnClickListener(CounterpartyActionListener (this, 0))
        binding.chip.setOnClickListener(AddCounterPartyOpenFragmentClickListener(this))

        binding.layoutCpType.setOnDropdownClick(AddCounterPartyRefreshLambda(this))
        binding.layoutCpStateSpinner.setOnDropdownClick(AddCounterPartyReloadLambda(this))

        binding.regionSpinner.setOnDropdownClick(AddCounterPartySaveLambda(this))
        // Whenever the region spinner fires this callback, the section visibility and state
        // options are applied again for the new selection.
        binding.regionSpinner.listener = object : DateChangeListener {
            override fun onDateChanged() {
                updateRegionFields()
            }
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Turns a null Editable into an empty string instead of the text "null".
         */
        fun Editable?.toText(): String =
            this?.toString().orEmpty()
    }

    /**
     * Its order must match the order of the user chips at the start of chipGroup, because
     * onUserAdded uses a list index as a child index.
     */
    val addedUsers: ArrayList<AddedUser> = ArrayList()

    var cpApiName = ""
    override fun onUserAdded(data: AddedUser) {
        // Users are matched by emailId alone, so adding a user with an email already present
        // updates that user instead of adding a second chip.
        val ind = addedUsers.indexOfFirst {
            it.emailId == data.emailId
        }
        if (ind != -1) {
            // Relies on the chip for entry ind sitting at child index ind of chipGroup; the update
            // replaces the stored user, the chip text and the click listener with the new data.
            val chip = binding.chipGroup.getChildAt(ind) as Chip
            addedUsers[ind] = data
            chip.text = data.displayName
            chip.setOnClickListener(AddedUserContactClickListener(data, this))

        } else {
            addedUsers.add(data)
            // Builds the chip icon by inflating a small layout, writing the name initials into it
            // and drawing it onto a bitmap.
            val chip = Chip(this, null, R.style.CustomChipStyle).apply {
                text = data.displayName
                val view : ContainerTextBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(this@AddCounterPartyActivity), R.layout.cutom_chip_icon_layout,null,false)

                view.textView.text =
                    UiUtils.getInitials(data.displayName)
                view.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,9f)

                // The icon is 35 by 35 pixels, and the text view is laid out to the same bounds so
                // its drawing fills the bitmap.
                val bitmap = Bitmap.createBitmap(
                    35, 35,
                    Bitmap.Config.ARGB_8888
                )
                val canvas =
                    Canvas(bitmap)

                view.textView.background.draw(canvas)
                view.textView.layout(0, 0, 35, 35)
                view.textView.draw(canvas)


                chipIcon = BitmapDrawable(this@AddCounterPartyActivity.resources, bitmap)

                isCloseIconVisible = true
                setCloseIconResource(R.drawable.ic_close)
                textSize = 14f
            }

            // Inserted just before the group's last child, so whatever view sits last in the chip
            // group stays last.
            binding.chipGroup.addView(chip, binding.chipGroup.childCount - 1)
            chip.setOnCloseIconClickListener(RemoveChipClickListener(this,chip,
                data))
            chip.setOnClickListener(AddedUserContactClickListener(data, this))

            // Scrolls to the bottom so the new chip is visible.
            binding.scrollView.scrollTo(0, binding.scrollView.bottom)

        }
    }

    fun updateStateSelection() {
        // Does nothing while the state picker is hidden or when no state came from the intent.
        if (binding.layoutCpStateSpinner.visibility != View.VISIBLE) return
        val stateText = state ?: return

        // Uses the intent country code, matched exactly, to turn the stored state value into a
        // display name; any other country gives a null display text, while the raw state value is
        // still kept as the API data.
        val displayState = when (countryApiName) {
            "US" -> countryListResponse?.let { getUsStateName(it, stateText) }
            "IN" -> countryListResponse?.let { getIndianStateName(it, stateText) }
            else -> null
        }

        binding.layoutCpStateSpinner.setDisplayText(displayState)
        binding.layoutCpStateSpinner.selectedData = displayState
        binding.layoutCpStateSpinner.selectedApiData = state
    }

    fun clearAllFocus() {
        if (currentFocus != null) {
            val imm =
                getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the soft keyboard for the window that has focus, passing DEFAULT_INDEX (0) as
            // the flags, before focus is cleared from the seven text fields.
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, DEFAULT_INDEX)
        }
        binding.accountDropdown.clearFocus()
        binding.statusDropdown.clearFocus()
        binding.typeDropdown.clearFocus()
        binding.currencyDropdown.clearFocus()
        binding.methodDropdown.clearFocus()
        binding.paymentDropdown.clearFocus()
        binding.categoryDropdown.clearFocus()
    }

    fun updateRegionFields() {
        val apiData = binding.regionSpinner.selectedApiData
        // Country codes are compared ignoring case, and a null selection counts as neither "US"
        // nor "IN": "US" shows building and state, "IN" shows only state, and any other value
        // shows only the note.
        binding.layoutCpBuilding.visibility = if (apiData.equals("US", true)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.layoutCpStateSpinner.visibility = if (apiData.equals("US", true) || apiData.equals("IN", true)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.noteLayout.visibility = if (apiData.equals("US", true) || apiData.equals("IN", true)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // For any other country the state picker keeps its previous option list, but it is hidden
        // then.
        if (apiData.equals("US", true)) {
            binding.layoutCpStateSpinner.setData(usStateOptions)
        } else if (apiData.equals("IN", true)) {
            binding.layoutCpStateSpinner.setData(indianStateOptions)
        }
    }

    /**
     * Shows every error only when all three checks fail; otherwise it stops at the first failure
     * in the order type, name, URL. For example, with an empty type, a filled name and an invalid
     * URL, only the type error appears and false is returned. The URL error shows up once the type
     * is chosen.
     */
    fun validateForm(): Boolean {

        // 1️⃣ Counterparty type validation
        val isCurrencyEmpty =
            binding.layoutCpType.selectedData?.isEmpty() != false ||
                    binding.layoutCpType.childCount == 0 ||
                    binding.layoutCpType.selectedData == null ||
                    binding.layoutCpType.selectedApiData == null

        // 2️⃣ Payee Name Validation
        val isPayeeNameEmpty =
            binding.accountDropdown.text.isNullOrBlank()

        // 3️⃣ Website URL validation (an empty field is accepted)
        val isEmailInvalid =
            !binding.paymentDropdown.text.isNullOrBlank() &&
                    !Patterns.WEB_URL
                        .matcher(binding.paymentDropdown.text.toString())
                        .matches()

        // ✅ Step 1 — If ALL checks fail → Show all errors
        if (isCurrencyEmpty && isPayeeNameEmpty && isEmailInvalid) {

            // The type error is set on the text input layout inside the type picker's own binding,
            // not on an outer layout.
            binding.layoutCpType.binding.textInputLayout.error =
                binding.layoutCpType.context.getString(R.string.please_select_counterparty_type)

            binding.layoutCpName.error =
                getString(R.string.please_select_the_payee_name)

            binding.emailLayout.error =
                getString(R.string.please_enter_the_valid_url)

            return false
        }

        // ✅ Step 2 — Counterparty type empty
        if (isCurrencyEmpty) {

            binding.layoutCpType.binding.textInputLayout.error =
                binding.layoutCpType.context.getString(R.string.please_select_counterparty_type)
            return false
        }

        // ✅ Step 3 — Counterparty type valid, payee name empty
        if (isPayeeNameEmpty) {

            binding.layoutCpName.error =
                getString(R.string.please_select_the_payee_name)

            return false
        }

        // ✅ Step 4 — Website URL invalid
        if (isEmailInvalid) {

            binding.emailLayout.error =
                getString(R.string.please_enter_the_valid_url)

            return false
        }

        // ✅ Step 5 — Clear all errors if valid
        binding.layoutCpType.binding.textInputLayout.isErrorEnabled = false
        // All three error states are switched off only when every check passes.
        binding.emailLayout.isErrorEnabled = false
        binding.layoutCpName.isErrorEnabled = false

        return true
    }

    override fun onBackPressed() {

        val message = getString(R.string.are_you_sure)
        val title = getString(R.string.quit)
        // The activity is left only through the dialog's confirm action, which calls the
        // superclass back handling; the cancel action gets AddCounterPartyNoOpLambda.
        UiUtils.showAlertDialog(
            this, "", message, title, {
                super.onBackPressed()
            },
            getString(R.string.cancel), AddCounterPartyNoOpLambda(), this
        )

    }
}
