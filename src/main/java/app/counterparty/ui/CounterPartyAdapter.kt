/*
 * Binds each CounterPartyModel in counterParties to one row of a single layout and gives every row
 * the shared view model to reach. It also holds a String extension that parses a month-name
 * timestamp into a Date using the device locale.
 */
package app.counterparty.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CounterPartyBinding
import app.counterparty.CounterPartyViewModel
import app.filter.FilterItem
import com.zoho.common.model.CounterPartyModel
import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CounterPartyAdapter(private val cpViewModel: CounterPartyViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list does not notify the adapter; getItemCount reads its size directly.
     */
    var counterParties: List<CounterPartyModel> = ArrayList()
    val parsedItems = arrayListOf<FilterItem>()
    val counterpartyUsers = arrayListOf<Counterpartyuser>()

    override fun getItemCount(): Int {
        return counterParties.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds while the adapter has
        // only one view type.
        with((holder as CounterPartyViewHolder)) {
            this.view.counterParty = counterParties[position]
            this.view.viewModel = cpViewModel
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        @Suppress("DuplicatedCode")
        return CounterPartyViewHolder(
            CounterPartyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class CounterPartyViewHolder(val view: CounterPartyBinding) :
        RecyclerView.ViewHolder(view.root)

    fun String.parseDate(): Date? {
        val dateString = this
        val dateFormats = arrayOf(
            "MMM d, yyyy h:mm a",  // Short month name, unpadded day
            "MMM dd, yyyy h:mm a", // Short month name, two-digit day
            "MMMM d, yyyy h:mm a", // Full month name, unpadded day
            "MMMM dd, yyyy h:mm a" // Full month name, two-digit day
        )

        // Only the first pattern is tried; on failure the "Sept" fallback decides.
        for (format in dateFormats) {
            try {
                // Strict parsing rejects out-of-range fields instead of rolling them over into the
                // next unit.
                val formatter = SimpleDateFormat(format, Locale.getDefault())
                formatter.isLenient = false
                return formatter.parse(dateString)
            } catch (e: ParseException) {
                val fallback = SimpleDateFormat("MMMM d, yyyy h:mm a", Locale.getDefault())
                // The fallback rewrites "Sep" to "Sept" and parses with the full-month,
                // unpadded-day pattern. If that parse also fails, its ParseException is not caught
                // and reaches the caller.
                val modifiedDateString = dateString.replace("Sep", "Sept");
                return fallback.parse(modifiedDateString)
            }
        }

        return null
    }

}
