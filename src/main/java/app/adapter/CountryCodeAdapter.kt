/*
 * Shows country names and dial codes in a RecyclerView, each row built as a ThreeTextViewHolder.
 * As a ListAdapter, it diffs every submitted list with DIFF_CALLBACK, so rows are matched by
 * country code and rebound only when the CountryCode values differ. A tap on a row's layout passes
 * that row's CountryCode to the CountrySelectionHandler through a CountryCodeClickListener.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recipient.CountrySelectionHandler
import app.recipients.adapter.CountryCodeClickListener
import app.recipients.adapter.ThreeTextViewHolder
import com.zoho.sign.sdk.creator.model.CountryCode

class CountryCodeAdapter(private val listener: CountrySelectionHandler) :
        ListAdapter<CountryCode, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ThreeTextViewHolder.
        val binder = holder as ThreeTextViewHolder
        val item = getItem(position)
        val binding = binder.binding
        binding.countryName.text = item.name
        binding.countryDialCode.text = item.dialCode
        // The flag and its placeholder are set from the same null-or-empty test, so exactly one of
        // the two is shown.
        binding.countryFlag.visibility = if (!item.flag.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Placeholder shown in place of the flag when none is available
        binding.emptyCountryFlag.visibility = if (!item.flag.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.countryFlag.text = item.flag
        // A new listener is set on each bind, so a recycled row never keeps the previous country.
        binding.countryLayout.setOnClickListener(CountryCodeClickListener(listener, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ThreeTextViewHolder(parent)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CountryCode>() {
            override fun areContentsTheSame(oldItem: CountryCode, newItem: CountryCode) =
                oldItem == newItem

            // Identity is the code alone: two entries with the same code count as one row even if
            // name or dial code differ, and areContentsTheSame then decides whether to rebind it.
            override fun areItemsTheSame(oldItem: CountryCode, newItem: CountryCode) =
                oldItem.code == newItem.code
        }
    }
}
