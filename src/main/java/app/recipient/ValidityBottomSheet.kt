/*
 * Bottom sheet for choosing a validity date, either on a calendar alone or with extra shortcut
 * rows for one week, two weeks and end of month. Launcher.show packs the options into arguments,
 * onCreate unpacks them, and onViewCreated wires up the pages and seeds the picker with the
 * preselected date. Two calendars hold state: the shortcut listeners mutate shortcutCalendar and
 * report through notifySelection, while selectedCalendar follows the picker and is reported by the
 * done button. Both paths give the listener epoch millis plus the format pattern, then dismiss the
 * sheet.
 */
package app.recipient

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.binding2.DatePickerBinding
import app.dialog3.BaseBottomSheetFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.createCheckableDrawable
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.parseDateToMillis
import java.util.Calendar

class ValidityBottomSheet : BaseBottomSheetFragment() {
    lateinit var binding: DatePickerBinding
    private var title: String? = null
    private var onlyCalendar = false
    /**
     * This default lasts only when there are no arguments; otherwise onCreate replaces it, and -1
     * means no minimum is set on the picker.
     */
    private var minDate: Long = System.currentTimeMillis()
    private var selectedDate: String? = null
    /**
     * 0 means no preselected instant; a non-zero value overrides selectedDate in onViewCreated.
     */
    private var selectedDateMillis: Long = 0L
    private var dateFormat: String = ""
    /**
     * Starts at today 23:59:59.999 when the sheet is constructed; the shortcut listeners change it
     * in place and then read back its millis.
     */
    val shortcutCalendar: Calendar =
        Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
    /**
     * Value the done button reports; it is replaced by the preselected date and again on every
     * picker change.
     */
    private var selectedCalendar: Calendar =
        Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
    var listener: DateSelectionListener? = null

    /**
     * Receives the millis and the sheet's pattern, not a formatted string.
     */
    interface DateSelectionListener {
        fun onDateSelected(dateTime: Long, dateFormat: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its declared value, so dateFormat keeps its initial
        // value rather than getting the dd/MM/yyyy fallback below.
        val args = arguments ?: return
        args.getString("arg_request_code")
        title = args.getString("arg_title")
        onlyCalendar = args.getBoolean("arg_show_only_calendar")
        // Falls back to -1 only when the key is missing from the bundle.
        minDate = args.getLong("arg_min_date", -1L)
        selectedDate = args.getString("arg_selected_date")
        selectedDateMillis = args.getLong("arg_selected_date_in_long")
        // A null or empty format falls back to dd/MM/yyyy, and that same pattern is later used to
        // parse selectedDate.
        dateFormat = args.getString("arg_date_format").orEmpty().ifEmpty { "dd/MM/yyyy" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<DatePickerBinding>(inflater, R.layout.bottom_sheet_date_picker, container, false)
        // Stores the local binding in the lateinit property that every later method reads.
        this@ValidityBottomSheet.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.let { binding.titleText.apply { setText(it); setVisibility(View.VISIBLE) } }
        // Both modes open on the calendar page without animation; only the full mode sets the
        // rows' icons, titles and click handlers and shows the range toggler.
        if (onlyCalendar) {
            showPage(binding.customDatePicker, false)
        } else {
            showPage(binding.customDatePicker, false)
            binding.firstPicker.setIcon(createCheckableDrawable(requireContext(), R.drawable.ic_calendar))
            binding.fifthPicker.setIcon(createCheckableDrawable(requireContext(), R.drawable.ic_zs_majore_colour_fill))
            binding.thirdPicker.setIcon(createCheckableDrawable(requireContext(), R.drawable.ic_close_svgrepo_com))
            binding.secondPicker.setIcon(createCheckableDrawable(requireContext(), R.drawable.ic_link))
            binding.fourthPicker.setIcon(createCheckableDrawable(requireContext(), R.drawable.ic_default))
            binding.firstPicker.setTitle(getString(R.string.sign_form_date_picker_arrow_title))
            binding.fifthPicker.setTitle(getString(R.string.sign_form_date_picker_solution_title))
            binding.secondPicker.setTitle(getString(R.string.sign_form_date_picker_yearbook_title))
            binding.thirdPicker.setTitle(getString(R.string.sign_form_date_picker_full_stop_title))
            binding.fourthPicker.setTitle(getString(R.string.sign_form_date_picker_full_stop_title))
            // Registers a checked-button listener on the range toggler
            binding.dateRangeToggler.apply {
                visibility = View.VISIBLE
                addOnButtonCheckedListener(DateRangeToggleListener(binding, this@ValidityBottomSheet))
            }
            // firstPicker flips back to the calendar with a transition, and fourthPicker switches
            // to linearLayout, which hides the done button. fifth, second and third apply the
            // one-week, two-week and end-of-month shortcuts and close the sheet at once.
            binding.firstPicker.rootLayout.setOnClickListener { showPage(binding.customDatePicker, true) }
            binding.fifthPicker.rootLayout.setOnClickListener(ShortcutClickListener(this, 0))
            binding.secondPicker.rootLayout.setOnClickListener(TwoWeeksClickListener(this))
            binding.thirdPicker.rootLayout.setOnClickListener(EndOfMonthClickListener(this))
            binding.fourthPicker.rootLayout.setOnClickListener { showPage(binding.linearLayout, true) }
        }
        binding.doneBtn.setOnClickListener {
            // Reports selectedCalendar, not shortcutCalendar, so shortcut taps never reach this
            // path.
            listener?.onDateSelected(selectedCalendar.getTimeInMillis(), dateFormat)
            dismiss()
        }
        // Skipped for -1; any other value, including the default of the current time, becomes the
        // picker's lower bound.
        if (minDate != -1L) {
            binding.customDatePicker.setMinDate(minDate)
        }
        // Parsed before the millis check below, so when both are given the millis overwrite the
        // parsed value.
        if (!selectedDate.isNullOrEmpty()) {
            try {
                // The calendar is replaced before parsing, so if parseDateToMillis throws it stays
                // at the current moment instead of end of day.
                selectedCalendar = Calendar.getInstance()
                selectedCalendar.timeInMillis =
                    parseDateToMillis(
                        dateFormat,
                        selectedDate.getOrDefault(""),
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (selectedDateMillis != 0L) {
            try {
                selectedCalendar = Calendar.getInstance()
                selectedCalendar.setTimeInMillis(selectedDateMillis)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Calendar.MONTH is zero-based, which is also what DatePicker.init expects.
        val year = selectedCalendar.get(Calendar.YEAR)
        val month = selectedCalendar.get(Calendar.MONTH)
        val day = selectedCalendar.get(Calendar.DAY_OF_MONTH)
        binding.customDatePicker.init(
            year,
            month,
            day,
            DatePicker.OnDateChangedListener { _, newY, newM, newD ->
                selectedCalendar =
                    Calendar.getInstance().apply {
                        set(Calendar.YEAR, newY)
                        set(Calendar.MONTH, newM)
                        set(Calendar.DAY_OF_MONTH, newD)
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                        set(Calendar.MILLISECOND, 999)
                    }
            },
        )
    }

    override fun isExpandable(): Boolean = true

    fun showPage(
        page: View,
        useTransition: Boolean,
    ) {
        if (useTransition) {
            // Animates the flip inside rootLayout's parent, which must be a ViewGroup or the cast
            // throws.
            TransitionManager.beginDelayedTransition(binding.rootLayout.getParent() as ViewGroup)
        }
        binding.flipper.displayedChild = binding.flipper.indexOfChild(page)
        // The done button is shown for every page except linearLayout.
        binding.doneBtn.visibility =
            if (page != binding.linearLayout) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Shortcut listeners call this with their own millis; it adds the sheet's dateFormat, reports
     * both and closes the sheet.
     */
    fun notifySelection(dateTime: Long) {
        listener?.onDateSelected(dateTime, dateFormat)
        dismiss()
    }

    companion object Launcher {
        /**
         * The minDate default is evaluated on each call, so it means "now" at the moment the sheet
         * is requested.
         */
        fun show(
            fragmentManager: FragmentManager,
            title: String?,
            onlyCalendar: Boolean = false,
            selectedDate: String? = null,
            selectedDateMillis: Long? = null,
            dateFormat: String?,
            minDate: Long = System.currentTimeMillis(),
        ) {
            val sheet = ValidityBottomSheet()
            val args = Bundle()
            // The title is stored only when non-null, so onCreate leaves it null and the title
            // text is never made visible.
            title?.let { args.putString("arg_title", it) }
            args.putBoolean("arg_show_only_calendar", onlyCalendar)
            // Always written, so a sheet built here skips the picker minimum only if the caller
            // passes -1.
            args.putLong("arg_min_date", minDate)
            args.putString("arg_selected_date", selectedDate)
            // A null selectedDateMillis is stored as 0, which onViewCreated treats as no
            // preselected instant.
            args.putLong("arg_selected_date_in_long", selectedDateMillis ?: 0L)
            // A null dateFormat is stored as is; onCreate replaces it with dd/MM/yyyy.
            args.putString("arg_date_format", dateFormat)
            sheet.arguments = args
            sheet.show(fragmentManager, "sign_form_validity_bottom_sheet")
        }
    }
}
