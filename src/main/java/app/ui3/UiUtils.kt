/*
 * Holds shared UI helpers used from both Kotlin and Java. These include a Compose font family and
 * a ripple-free clickable modifier, date and number formatting, download path building, initials,
 * and styled dialogs and snackbars. The showAlertDialog method attaches a DialogButtonStyler,
 * which in turn calls styleButton on the dialog's buttons. Most of the helpers keep no state and
 * only read their arguments and app resources.
 */
package app.ui3

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.resources.AppResources
import com.google.android.material.snackbar.Snackbar
import com.zoho.common.model.spinnerdataclass.SpinnerItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object UiUtils {
    /**
     * Common font family with the app's font weights
     */
    @JvmField
    val appFontFamily: FontFamily = FontFamily(
        Font(
            R.font.zohopuvi_blackitalic,
            FontWeight.Black,
        ),
        Font(
            R.font.zohopuvi_bold,
            FontWeight.Bold,
        ),
        Font(
            R.font.zohopuvi_light,
            FontWeight.Light,
        ),
        Font(
            R.font.zohopuvi_regular,
            FontWeight.Normal,
        ),
    )

    /**
     * Parses a date string in UTC, returns the time in millis or null if it can't be parsed
     */
    @JvmStatic
    fun parseDateToMillis(dateString: String, format: String = "yyyy-MM-dd"): Long? {
        // Locale.ENGLISH keeps month and day names parsing the same on every device. UTC makes the
        // result independent of the device time zone.
        val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        var millis: Long? = null
        try {
            // A string that does not match the format throws ParseException, which is swallowed so
            // the method returns null.
            val date = dateFormat.parse(dateString)
            if (date != null) {
                millis = date.time
            }
        } catch (e: ParseException) {
        }
        return millis
    }

    /**
     * Formats a float without the decimal part when it is a whole number
     */
    @JvmStatic
    fun formatFloat(value: Float?): String {
        if (value != null) {
            // A whole value drops its decimals, so 3.0f gives "3", while 2.5f gives "2.5". A null
            // value gives an empty string.
            return if (value % 1 == 0f) value.toInt().toString() else value.toString()
        }
        return ""
    }

    /**
     * Builds the download API path for the given endpoint type
     */
    @JvmStatic
    fun getDownloadUrl(
        contractApiName: String,
        endpointType: String,
        amendmentApiName: String? = null,
        amendmentType: String? = null,
        amendmentNumber: Int? = null,
        revisionNumber: Int? = null,
        format: String? = null,
        amendmentAgreementId: String? = null,
    ): String {
        // Each endpoint type uses only some of the optional parameters. A Kotlin string template
        // writes a null one as the text "null", so callers must pass the parameters their type
        // needs. For example, contractApiName "c1" with "contractdocument" gives
        // "api/v1/download/contracts/c1/contractdocument". An unknown type throws
        // IllegalArgumentException.
        return when (endpointType) {
            "contractamendmentletter" ->
                "api/v1/download/contracts/$contractApiName/amendments/$amendmentApiName/contractamendmentletter"

            "amendmentagreements" ->
                "api/v1/download/contracts/$contractApiName/amendments/$amendmentAgreementId/agreements"

            "amendmentletter" ->
                "api/v1/download/contracts/$contractApiName/amendments/$amendmentApiName/amendmentletter"

            "renewaldetail" ->
                "api/v1/download/contracts/$contractApiName/amendments/$amendmentApiName/renewaldetail"

            "renewalletter" ->
                "api/v1/download/contracts/$contractApiName/amendments/$amendmentApiName/renewalletter"

            "contractdocument" ->
                "api/v1/download/contracts/$contractApiName/contractdocument"

            "amendmenttype" ->
                "api/v1/download/contracts/$contractApiName/amendments/$amendmentApiName/$amendmentType"

            "terminationdetail" ->
                "api/v1/download/contracts/$contractApiName/terminationdetail"

            "terminationletter" ->
                "api/v1/download/contracts/$contractApiName/terminationletter"

            "amendmentrevision" ->
                "api/v1/download/contracts/$contractApiName/amendments/$amendmentNumber/revisions/$revisionNumber?format=$format"

            "extensiondetail" ->
                "api/v1/download/contracts/$contractApiName/amendments/$amendmentApiName/extensiondetail"

            "extensionletter" ->
                "api/v1/download/contracts/$contractApiName/amendments/$amendmentApiName/extensionletter"

            else -> throw IllegalArgumentException("Invalid download type: $endpointType")
        }
    }

    /**
     * To hide the keyboard
     */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view
        // Does nothing when the fragment has no view or is not attached to an activity.
        if (view != null) {
            fragment.activity?.let {
                (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    view.getWindowToken(),
                    0,
                )
            }
        }
    }

    /**
     * Format relative date
     * Shows today, yesterday, or the date for older days
     */
    @JvmStatic
    fun formatRelativeDate(timestamp: Long): String {
        // These formatters and calendars use the device's default locale and time zone, unlike
        // parseDateToMillis.
        val dateFormat = java.text.SimpleDateFormat("MMM dd, yyyy")
        val todayFormat = java.text.SimpleDateFormat("MMM dd")

        val messageCalendar = java.util.Calendar.getInstance().apply {
            timeInMillis = timestamp
        }

        val todayCalendar = java.util.Calendar.getInstance()
        val yesterdayCalendar = java.util.Calendar.getInstance().apply {
            add(
                java.util.Calendar.DAY_OF_MONTH,
                -1,
            )
        }

        // A timestamp on the current day gives the localized "today" string, and one on the
        // previous day gives "yesterday". Any other day in the current year gives "MMM dd", and
        // earlier years add ", yyyy". Yesterday's calendar comes from subtracting one day, so the
        // comparison also works across a year boundary.
        return when {
            messageCalendar.get(java.util.Calendar.YEAR) == todayCalendar.get(java.util.Calendar.YEAR) &&
                messageCalendar.get(java.util.Calendar.DAY_OF_YEAR) == todayCalendar.get(
                    java.util.Calendar.DAY_OF_YEAR,
                )
                -> AppResources.getString(R.string.ziapp_chat_date_today)

            messageCalendar.get(java.util.Calendar.YEAR) == yesterdayCalendar.get(java.util.Calendar.YEAR) &&
                messageCalendar.get(java.util.Calendar.DAY_OF_YEAR) == yesterdayCalendar.get(
                    java.util.Calendar.DAY_OF_YEAR,
                )
                -> AppResources.getString(R.string.ziapp_chat_date_yesterday)

            messageCalendar.get(java.util.Calendar.YEAR) == todayCalendar.get(java.util.Calendar.YEAR)
                -> todayFormat.format(messageCalendar.time)

            else -> dateFormat.format(messageCalendar.time)
        }
    }

    @JvmStatic
    fun formatTimeAgo(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        val todayCalendar = Calendar.getInstance()

        // Only timestamps on the current calendar day get a relative label. Any other day shows
        // just its clock time, with no date.
        return if (calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) &&
            calendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR)
        ) {
            // Timestamp is today
            val timeDiffMillis = todayCalendar.timeInMillis - timestamp
            // Integer division truncates, so 90 minutes gives 1 hour and the text "1 hour ago". A
            // timestamp later than now gives a negative difference and falls into "Just now".
            val timeDiffMinutes = timeDiffMillis / (60 * 1000)
            val timeDiffHours = timeDiffMinutes / 60

            when {
                timeDiffMinutes < 1 -> "Just now"
                timeDiffMinutes == 1L -> "1 minute ago"
                timeDiffMinutes < 60 -> "$timeDiffMinutes minutes ago"
                timeDiffHours == 1L -> "1 hour ago"
                timeDiffHours < 24 -> "$timeDiffHours hours ago"
                else -> "Today"
            }
        } else {
            val sdf = SimpleDateFormat("hh:mm aa") // Use "hh:mm aa" for 12-hour format
            sdf.format(calendar.time)
        }
    }

    @JvmStatic
    fun getInitials(name: String): String {
        if (name.isBlank()) return ""
        // Splits on single spaces after trimming. For "Mary Ann Lee", the part before the last
        // word is "Mary Ann" and the last word is "Lee", so the result is "ML". A single word
        // gives just its first letter.
        val parts = name.trim().split(" ")
        val initials: String
        if (parts.size == 1) {
            initials = parts[0].substring(0, 1).uppercase()
        } else {
            val combinedStr = parts.dropLast(1).joinToString(" ")
            val last = parts.last()
            initials = ("${combinedStr[0]}${last[0]}").uppercase()
        }
        return initials
    }

    // Common modifier for safe clickable with ripple disabled
    @SuppressLint("ModifierFactoryUnreferencedReceiver")
    @JvmStatic
    fun addClickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.composed {
        this.clickable(
            onClick = { onClick() },
            indication = null, // Disables ripple effect
            interactionSource = remember { MutableInteractionSource() },
        )
    }

    /**
     * Add text style (Bold) to the spannable text
     */
    @JvmStatic
    fun makeBold(spannableText: SpannableString) {
        // Changes the given SpannableString in place so the whole text is bold. An empty string
        // gets a zero-length span.
        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spannableText.length,
            0,
        )
    }

    /** Helper method to create Button styles */
    @JvmStatic
    fun styleButton(button: Button, ctxt: Context) {
        // Set font color
        button.setTextColor(ContextCompat.getColor(ctxt, R.color.ziapp_brand_primary_50))

        // Set font family
        button.setTypeface(ResourcesCompat.getFont(ctxt, R.font.zohopuvi_regular))

        // Set text to uppercase
        button.isAllCaps = true

        // Set Font size
        button.textSize = 14f
    }

    /* To show the alert Dialog box */
    @JvmStatic
    fun showAlertDialog(
        contextWrapper: ContextWrapper,
        title: String,
        message: String,
        positiveButtonTitle: String,
        positiveButtonAction: () -> Unit,
        negativeButtonTitle: String?,
        negativeBtnFun: (() -> Unit)?,
        ctxt: Context,
    ) {
        // The context wrapper builds the dialog, while ctxt is used only for button colors and
        // fonts.
        val builder = AlertDialog.Builder(contextWrapper)

        // Set dialog title and message
        builder.setTitle(title)
        builder.setMessage(message)

        // Positive button
        builder.setPositiveButton(positiveButtonTitle) { _, _ ->
            positiveButtonAction()
        }

        // Negative button (optional)
        if (negativeButtonTitle != null) {
            // The negative button is added only when it has a title. A null action still lets the
            // button close the dialog.
            builder.setNegativeButton(negativeButtonTitle) { _, _ ->
                negativeBtnFun?.invoke()
            }
        }

        // Create the dialog
        val dialog = builder.create()

        // Apply button styling
        dialog.setOnShowListener(DialogButtonStyler(dialog, ctxt))

        // Show the dialog
        dialog.show()
    }

    /**
     * Show Snackbar
     * @param viewItem: view item
     * @param msg: Message
     */
    @JvmStatic
    fun showSnackbar(viewItem: View, msg: String, context: Context, colorInt: Int) {
        val snackbar = Snackbar.make(
            viewItem,
            msg,
            Snackbar.LENGTH_SHORT,
        )

        val snackbarView = snackbar.view

        // Apply margins
        val params = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins takes raw pixels, so these values do not scale with screen density.
        val margin = 12
        val bottomMargin = 24
        params.setMargins(margin, margin, margin, bottomMargin)
        snackbarView.layoutParams = params

        // Set tinted background
        val drawable = ContextCompat.getDrawable(context, R.drawable.ziapp_chat_profile_back)?.mutate()
        if (drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(context, colorInt), PorterDuff.Mode.SRC_IN)
            snackbarView.background = drawable
        }

        // The elevation adds a shadow under the custom background.
        ViewCompat.setElevation(snackbarView, 6f)

        snackbar.show()
    }

    @JvmStatic
    fun moveSpinnerItemToTop(items: ArrayList<SpinnerItem>): List<SpinnerItem?> {
        // Find the "all" item
        val itemWithRuleMinusOne = items.find {
            // The "all" label comes from a localized resource, and the comparison ignores case.
            // find keeps only the first match.
            it.text.equals(AppResources.getString(R.string.ziapp_contract_filter_all), ignoreCase = true)
        }

        // Create a new list without the "all" item
        val remainingItems = items.filter {
            // filter removes every matching item, so any extra "all" entries after the first are
            // dropped from the result.
            !it.text.equals(AppResources.getString(R.string.ziapp_contract_filter_all), ignoreCase = true)
        }

        // Returns a new list with the "all" item first when one exists and the rest in their
        // original order. The input list is left unchanged.
        return (listOfNotNull(itemWithRuleMinusOne) + remainingItems)
    }

    /** The initials of a name, as getInitials(name). */
    @JvmName("initialsOf")
    fun String.getInitials(): String = getInitials(this)
}
