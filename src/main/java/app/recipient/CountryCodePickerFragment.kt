/*
 * Shows a bottom sheet that lists country dialling codes loaded from a bundled JSON asset, lets
 * the user filter them through a search box and hands the chosen entry to countrySelectedListener.
 * onCreateView inflates the layout and builds the binding; onViewCreated then creates the adapter,
 * loads the list and attaches the search listener, in that order. CountrySearchListener,
 * CountryListRevealer and CountrySelectionHandler each hold this fragment and work through its
 * binding, countries and showCountries. countries keeps the full list, while searches pass
 * filtered copies to showCountries.
 */
package app.recipient

import com.google.gson.Gson
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CountryCodeAdapter
import app.binding2.SearchHeaderBinding
import app.dialog3.BaseBottomSheetFragment
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.creator.model.CountryCode
import com.zoho.sign.sdk.creator.model.CountryCodePicker
import com.zoho.sign.sdk.extension.readAssetFile
import androidx.viewbinding.ViewBindings
import com.zoho.sign.sdk.R

class CountryCodePickerFragment : BaseBottomSheetFragment() {
    /**
     * Null until onCreateView builds it; every helper reaches the views through safe calls on it.
     */
    var binding: SearchHeaderBinding? = null
    lateinit var adapter: CountryCodeAdapter
    var countrySelectedListener: ((CountryCode) -> Unit)? = null
    /**
     * Full, unfiltered list that search results are filtered from.
     */
    val countries = arrayListOf<CountryCode>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_country_picker, container, false)
        // Look up every required child view and report the first one that is missing
        var missingId = 2131362358
        val countryEmptyMessage = ViewBindings.findChildViewById<View>(view, 2131362358) as MaterialTextView?
        if (countryEmptyMessage != null) {
            missingId = 2131362365
            val countryRecyclerView = ViewBindings.findChildViewById<View>(view, 2131362365) as RecyclerView?
            if (countryRecyclerView != null) {
                missingId = 2131362366
                val searchView = ViewBindings.findChildViewById<View>(view, 2131362366) as SearchView?
                if (searchView != null) {
                    missingId = 2131362367
                    // This view is only checked for presence and is not kept in the binding.
                    if (ViewBindings.findChildViewById<View>(view, 2131362367) as MaterialTextView? != null) {
                        // The layout's root must be a CoordinatorLayout or this cast throws.
                        val layout = view as CoordinatorLayout
                        binding = SearchHeaderBinding(layout, countryEmptyMessage, countryRecyclerView, searchView)
                        return layout
                    }
                }
            }
        }
        // missingId was advanced before each lookup, so it holds the id of the lookup that came
        // back null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize adapter first
        adapter = CountryCodeAdapter(CountrySelectionHandler(this))
        // showCountries below calls adapter.submitList, so the adapter has to be set before the
        // list is loaded.
        binding?.countryRecyclerView?.adapter = adapter

        // Then load countries
        countries.clear()
        // Clearing first keeps a recreated view from doubling the list.
        countries.addAll(Gson().fromJson(this@CountryCodePickerFragment.requireContext().readAssetFile("jsons/CountriesWithEmojis.json"), CountryCodePicker::class.java).countryCodeList)
        showCountries(countries, false)

        // Finally set up search listener
        binding?.searchView?.setOnQueryTextListener(CountrySearchListener(this))
    }

    /**
     * fromSearch is true for search results, so narrowing to, say, 3 matches doesn't hide the box
     * being typed in; for the full list, 11 or more entries show the search box and 10 or fewer
     * hide it.
     */
    fun showCountries(list: ArrayList<CountryCode>, fromSearch: Boolean) {
        // The search box is only offered for long lists and is left alone while searching
        if (!fromSearch) binding?.searchView?.isVisible = list.size > 10
        // Once the adapter applies the list, CountryListRevealer undoes the empty-result state the
        // search listener may have set.
        adapter.submitList(list, CountryListRevealer(this))
    }
}
