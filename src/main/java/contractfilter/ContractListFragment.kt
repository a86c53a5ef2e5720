/*
 * Shows one page of the activities list, with its paging flags and filter criteria fixed when the
 * page is built. In onCreateView, every value given to the constructor is copied onto the view
 * model before loadActivities runs, so the load uses this page's filters; the binding then gets
 * the view model and this fragment as its lifecycle owner. onViewCreated attaches observers for
 * messages, an access-refresh flag and the loading flag, and onDestroyView drops the binding.
 */
package contractfilter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.contract.detail.ActivitiesViewModel2
import app.databinding3.AbstractActivityListBinding
import app.resources.AppResources
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.contract.R

class ContractListFragment : Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView; listeners and observers reach it
     * through safe calls.
     */
    private var binding: AbstractActivityListBinding? = null


    /**
     * These values are held until onCreateView hands them to the view model, and none of them
     * change after construction.
     */
    private val isFirstPage: Boolean
    private val isLoaded: Boolean
    private val searchText: String?
    private val statusFilter: String?
    private val typeFilter: String?
    private val ownerFilter: String?
    private val dateFilter: String?
    private val startDate: String?
    private val endDate: String?
    private val sortBy: String?
    private val categoryFilter: String?
    private val pageLimit: Int?
    private val accountId: String?
    private val keyword: String?
    private val contractId:String?


    // Built by the activity's Hilt factory (its key set names ActivitiesViewModel2), kept in this
    // page's own store.
    private val viewModel: ActivitiesViewModel2 by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })


        /**
         * All fifteen arguments are positional, and the one named category is stored in
         * categoryFilter.
         */
        constructor(isFirstPage: Boolean, isLoaded: Boolean, searchText: String?, statusFilter: String?, typeFilter: String?, ownerFilter: String?, dateFilter: String?, startDate: String?, endDate: String?, sortBy: String?, category: String?, pageLimit: Int?, accountId: String?, keyword: String?, contractId: String?) : super() {
        this.isFirstPage = isFirstPage
        this.isLoaded = isLoaded
        this.searchText = searchText
        this.statusFilter = statusFilter
        this.typeFilter = typeFilter
        this.ownerFilter = ownerFilter
        this.dateFilter = dateFilter
        this.startDate = startDate
        this.endDate = endDate
        this.sortBy = sortBy
        this.categoryFilter = category
        this.pageLimit = pageLimit
        this.accountId = accountId
        this.keyword = keyword
        this.contractId=contractId

    }

    // The fragment manager recreates a saved page through this constructor. ActivitiesFragment's
    // pager keeps no saved state, so the pages it shows are built anew with the filters in effect.
    constructor() : this(false, false, null, null, null, null, null, null, null, null, null, null, null, null, null)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = AbstractActivityListBinding.inflate(inflater, container, false)

            // isFirstPage also sets whether paging items are selectable, and isLoaded sets
            // readOnly, so the two flags drive both the view model and its paging state.
            viewModel.isFirstPage = isFirstPage
           viewModel.activityPagingState.selectable  = isFirstPage
            viewModel.isLoaded = isLoaded
             viewModel.activityPagingState.readOnly = isLoaded
            // Only searchText is trimmed, e.g. "  lease " is searched as "lease"; the other
            // filters pass through unchanged, nulls included.
            viewModel.searchText = searchText?.trim()
            viewModel.statusFilter = statusFilter
            viewModel.typeFilter = typeFilter
            viewModel.ownerFilter = ownerFilter
            viewModel.dateFilter = dateFilter
            viewModel.startDate = startDate
             viewModel.endDate = endDate
            viewModel.sortBy = sortBy
            viewModel.categoryFilter = categoryFilter
              viewModel.pageLimit = pageLimit
            viewModel.accountId = accountId
            viewModel.keyword = keyword
            viewModel.contractId = contractId
            viewModel.loadActivities()
              // Copies activityListState's current value into activityListLiveData right after the
              // load call.
              viewModel.activityListLiveData.value = viewModel.activityListState.value
             // The swipe spinner is stopped at once; a reload happens only when the network is
             // available, otherwise a long toast shows the no-network text.
             binding?.refreshLayout?.setOnRefreshListener {
               binding?.refreshLayout?.isRefreshing = false
                if (AppResources.isNetworkAvailable()) {
                  viewModel.loadActivities()
                 } else {
                   val message =  getString(R.string.no_network_simple)
                   val context = requireContext()
                    Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
                 }
            }
             // binding was inflated at the top of this method, so the non-null assertions hold
             // here.
             binding!!.setViewModel(viewModel)
              binding!!.lifecycleOwner = this
            return binding!!.root
        }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         // An exception anywhere in this block is swallowed, and any observer after the failing
         // step is then not attached.
         try {
              // Null messages are ignored, and every non-null message is shown as a long toast.
              viewModel.messageLiveData.observe(viewLifecycleOwner) { t ->
                val message = t as String?
                if (message != null) {
                   val context = requireContext()
                  Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
                }
            }

             viewModel.loadActivities()

             // When the flag turns true, a local "ACCESS DENIED RECEIVER" broadcast with isTrue
             // set to true goes out, and the flag is reset to false so that re-observing the same
             // value does not broadcast again.
             viewModel.refreshNeeded?.observe(viewLifecycleOwner) { t ->
                if (t as Boolean? == true) {
                    val context = this.requireContext()
                    val intent = Intent("ACCESS DENIED RECEIVER")
                    intent.putExtra("isTrue", true)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                     viewModel.refreshNeeded?.value = false
                }
            }

             // Loading changes show or stop the refresh spinner. No observer is attached if loading
             // is null.
             viewModel.loading?.observe(viewLifecycleOwner, Observer { busy -> binding?.refreshLayout?.isRefreshing = busy == true })
        }catch (e : Exception){}
     }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
