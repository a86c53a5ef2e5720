/*
 * Builds the signer expiry-date screen from three parts: a scaffold whose top bar holds the submit
 * button, a read-only field that opens a Material 3 date picker dialog, and a rule that keeps past
 * days out of that picker. A picked day arrives as UTC millis and goes to the DatePickerListener
 * built in dateSelectionField. That listener also holds the selectedMillis and showPicker state.
 * Dates leave the field through the SignerScreenCallback that the screen builds around its
 * textState. The submit button reads textState, so it stays disabled until a non-blank value is
 * there. The dialog is composed only while showPicker is true.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import app.contract.viewmodel.SignersViewModel
import app.ui3.UiUtils.appFontFamily
import com.zoho.contract.R
import androidx.compose.material3.Text
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object ManageSignersComposables {

    /**
     * Shows the picker in a dialog that can be closed by back press or by a tap outside, and that
     * does not use the platform default width. It also turns the current selection into a header
     * string and hands that string, the picker state and both callbacks to SignerFooterContent.
     * The picker state starts with selectedMillis as its selection and the current time as its
     * displayed month.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showDatePicker(
        onDateSelected: (Int, Int, Int) -> Unit,
        onDismissRequest: () -> Unit,
        initialMillis: Long,
        selectedMillis: Long?
    ) {
        val buttonColor = Color(4282602937L)
        // Calendar field 1 is YEAR, so the picker lists this year through the next 100 years, 101
        // years in all.
        val currentYear = Calendar.getInstance().get(1)
        val currentTimeMillis: Long? = Calendar.getInstance().timeInMillis
        val yearRange = IntRange(currentYear, currentYear + 100)
        // Remembered so that the picker state receives the same SelectableDates instance on every
        // recomposition.
        val selectableDates = remember { SignerSelectableDates() }
        val pickerState = rememberDatePickerState(
            selectedMillis, currentTimeMillis, yearRange, DisplayMode.Picker, selectableDates
        )
        // Reading selectedDateMillis here makes the header recompose each time the user taps a
        // different day.
        val selected = pickerState.selectedDateMillis
        val selectedDate: String
        if (selected != null) {
            val millis = selected.toLong()
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = millis
            // Picker millis mark UTC midnight of the chosen day, so formatting in UTC keeps that
            // day. In a zone behind UTC, the default zone would show the day before. In an English
            // locale, the output looks like "Tue, Mar 05".
            selectedDate = SimpleDateFormat("EEE, MMM dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(calendar.time)
                ?: "Select Date"
        } else {
            selectedDate = "Select Date"
        }
        Dialog(onDismissRequest, DialogProperties(true, true, false)) {
            SignerFooterContent(buttonColor, selectedDate, pickerState, onDismissRequest, onDateSelected)
        }
    }

    /**
     * Read-only date field. Tapping the field or its calendar icon sets showPicker, which composes
     * showDatePicker. The result of a pick is handled by DatePickerListener, which receives a
     * calendar, the dd/MM/yyyy format, the caller's callback and both state holders.
     */
    @JvmStatic
    @Composable
    fun dateSelectionField(onDateSelected: (String) -> Unit) {
        // Null until a date is picked. It drives both the field text and the picker's initial
        // selection.
        val selectedMillis = remember { mutableStateOf<Long?>(null) }
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // Used only for the visible field text, in the device's default time zone. The dd/MM/yyyy
        // format above is the one handed to the listener.
        val displayFormat: Format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val initialCalendar = Calendar.getInstance()
        // Set to true by the box click and by the trailing icon, and to false by the dialog's
        // dismiss request. It decides whether the dialog exists at all.
        val showPicker = remember { mutableStateOf(false) }
        if (showPicker.value) {
            val onPicked = remember(onDateSelected, calendar, dateFormat) {
                DatePickerListener(calendar, onDateSelected, dateFormat, showPicker, selectedMillis)
            }
            // selectedMillis.value seeds the picker's selection.
            showDatePicker(onPicked, { showPicker.value = false }, initialCalendar.timeInMillis, selectedMillis.value)
        }
        Column(Modifier.padding(horizontal = 16.dp)) {
            Box(Modifier.fillMaxWidth().clickable { showPicker.value = true }) {
                val fieldBackground = Color.Transparent
                // Colours are looked up by resource id. Because the field is always disabled, the
                // disabled entries are the ones shown: black text, a border in the hint colour,
                // and the accent colour for the label and the trailing icon.
                val strokeColor = colorResource(2131100799)
                val hintColor = colorResource(2131100653)
                val accentColor = colorResource(2131099742)
                val fieldColors = OutlinedTextFieldDefaults.colors(
                    disabledTextColor = Color.Black,
                    disabledBorderColor = hintColor,
                    disabledLabelColor = accentColor,
                    disabledTrailingIconColor = accentColor,
                    unfocusedTextColor = Color.Black,
                    focusedContainerColor = fieldBackground,
                    unfocusedContainerColor = fieldBackground,
                    disabledContainerColor = fieldBackground,
                    errorContainerColor = fieldBackground,
                    focusedBorderColor = hintColor,
                    unfocusedBorderColor = hintColor,
                    focusedLabelColor = accentColor,
                    unfocusedLabelColor = accentColor,
                    focusedTrailingIconColor = accentColor,
                    unfocusedTrailingIconColor = strokeColor,
                    cursorColor = strokeColor
                )
                // Empty until a date is picked. After that, the stored millis are formatted with
                // displayFormat on every recomposition.
                val fieldText = selectedMillis.value?.let { displayFormat.format(it.toLong()) } ?: ""
                // The field is disabled and typed edits are ignored, so clicks reach the box and
                // the text shown is always the one derived from selectedMillis.
                OutlinedTextField(
                    value = fieldText,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    label = SignerComposableSingletons2.SubtitleTextContent,
                    trailingIcon = {
                        // Acts on the same showPicker flag as the field's click handler.
                        IconButton(onClick = { showPicker.value = true }) {
                            Icon(Icons.Filled.DateRange, contentDescription = null)
                        }
                    },
                    colors = fieldColors
                )
            }
        }
    }

    /**
     * A scaffold with a top bar holding the title, subtitle and close callbacks, a snackbar host,
     * and the date field, whose pick goes to textState.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun manageSignersScreen(
        viewModel: SignersViewModel,
        navController: NavHostController,
        title: String?,
        subtitle: String?,
        onClose: () -> Unit,
        onCloseSuccess: () -> Unit,
        onShowError: () -> Unit
    ) {
        // Holds the date string delivered through the field's callback. A blank value means
        // nothing is chosen, which disables submit and dims its label.
        val textState = remember { mutableStateOf("") }
        // The snackbar host state is created once; the submit action and the host share it.
        val snackbarHostState = remember { SnackbarHostState() }
        // Scope tied to this composition and passed to SubmitExpiryDate so that it can launch its
        // work there.
        val coroutineScope = rememberCoroutineScope()
        Scaffold(
            topBar = {
                TopAppBar(
                    title = SignerComposableSingletons2.HeaderTextContent,
                    navigationIcon = {
                        IconButton(onClick = onClose, content = SignerComposableSingletons2.IconButtonContent)
                    },
                    actions = {
                        // Uses the same blank check as the label dimming.
                        val enabled = !textState.value.isNullOrBlank()
                        val onSubmit = remember(viewModel, title, subtitle, onCloseSuccess, onShowError, coroutineScope) {
                            // snackbarHostState and textState are left out of the remember keys
                            // because remember returns the same instances for the life of the
                            // screen. A null title or subtitle reaches SubmitExpiryDate as an
                            // empty string.
                            SubmitExpiryDate(
                                viewModel, snackbarHostState, textState, title.orEmpty(), subtitle.orEmpty(),
                                onCloseSuccess, onShowError, coroutineScope
                            )
                        }
                        TextButton(onClick = onSubmit, enabled = enabled) {
                            // Label is the submit string in upper case; dimmed while no date is set.
                            Text(
                                stringResource(R.string.submit).uppercase(),
                                Modifier.alpha(if (textState.value.isNullOrBlank()) 0.5f else 1f),
                                colorResource(2131099795),
                                14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = appFontFamily
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        colorResource(2131099835), colorResource(2131099835)
                    )
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) { padding ->
            Column(Modifier.padding(padding).padding(top = 16.dp)) {
                // The date field reports its picks through a SignerScreenCallback built from
                // textState and 0. That is the same state the submit button checks.
                dateSelectionField(SignerScreenCallback(textState, 0))
            }
        }
    }

}

/**
 * Days before today cannot be picked: an expiry can only move to today or later.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SignerSelectableDates : SelectableDates {
    /**
     * The picker passes each day as UTC midnight millis, so the check compares against today's UTC
     * midnight. The cell for today equals the cutoff and passes, while the cell 86,400,000 ms
     * earlier fails.
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // Built in UTC so the cutoff lines up with the picker's UTC day boundaries rather than
        // with the device's time zone.
        val today = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"))
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)
        return utcTimeMillis >= today.timeInMillis
    }

    /**
     * Uses the device's time zone, unlike isSelectableDate. Together with the picker's yearRange,
     * only the current year and later years can be chosen.
     */
    override fun isSelectableYear(year: Int): Boolean =
        year >= Calendar.getInstance().get(Calendar.YEAR)
}
