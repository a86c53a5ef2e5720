/*
 * Shows the contract activity list and opens a separate filter screen that starts from the current
 * filter. onCreate registers a fragment result listener and an activity result launcher.
 * onCreateView then inflates the binding and wires observers on ContractActivityViewModel.
 * Activity users emitted by the view model are copied into activityUsers. When showProgress turns
 * true and the network is up, that list is sent to the filter screen together with the filter
 * fields. Both pull-to-refresh and tapping the empty state refetch activities; the tap first
 * resets the filter.
 */
package app.contract.ui2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.ActivityFilter
import app.contract.viewmodel.ContractActivityViewModel
import app.databinding.RecyclerListBinding
import app.contract.viewmodel.fetchActivityUsers
import app.filter.FilterItem
import app.resources.AppResources
import com.zoho.contract.activity.ContractActivityFilter
import com.zoho.contract.model.filteractivityuser.Activityuser
import kotlinx.coroutines.launch

class FilterFragment : SignersHiltBase() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: RecyclerListBinding
    var selectedPosition: Int? = null
    lateinit var startForResult: ActivityResultLauncher<Intent>
    var loaded: Boolean = false
    val viewModel: ContractActivityViewModel by viewModels()
    /**
     * Kept as an ArrayList because putParcelableArrayListExtra needs one; it is refilled on every
     * emission of the view model's user list.
     */
    val activityUsers = ArrayList<FilterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener("RefreshActivityPage", ArgumentsLoader3(this))

        // Activity result launchers have to be registered during creation, before the fragment is
        // started, so this cannot move into onCreateView.
        startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityFilterResultCallback(this)
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            2131558602,
            container,
            false,
            null
        )
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        viewModel.errorMessage.observe(viewLifecycleOwner) { Toast.makeText(requireContext().applicationContext, it, Toast.LENGTH_LONG).show() }
        // true means a filter is applied. The count text is built from selectedPosition, e.g. 3
        // gives " (3)".
        viewModel.showRetry.observe(viewLifecycleOwner, Observer<Boolean> { isEmpty ->
            if (isEmpty) {
                binding.emptyState.root.setVisibility(View.VISIBLE)
                binding.emptyState.secondText.setText(" (" + selectedPosition + ")")
            } else {
                binding.emptyState.root.setVisibility(View.GONE)
            }
        })
        viewModel.activityUsers.observe(viewLifecycleOwner, Observer<List<Activityuser>> { list ->
            activityUsers.clear()
            // A null list leaves activityUsers empty, and zuid is passed as a string.
            list?.forEach { activityUsers.add(FilterItem(it.displayName, it.emailId, it.zuid.toString())) }
        })
        viewModel.showProgress.observe(viewLifecycleOwner, Observer<Boolean> { show ->
            // A null value counts as false and nothing happens.
            if (show == true) {
                val networkAvailable = AppResources.isNetworkAvailable()
                if (networkAvailable) {
                    val i = Intent(activity, ContractActivityFilter::class.java)
                    i.putParcelableArrayListExtra("ACTIVITYUSERSLIST", activityUsers)
                    // The current filter's types, users and dates go along, so the filter screen
                    // opens in its present state.
                    i.putParcelableArrayListExtra("activity task type key", viewModel.activityFilter.activityTypes)
                    i.putParcelableArrayListExtra("activity assigned to key", viewModel.activityFilter.activityUserNames)
                    i.putExtra("activity display date key", viewModel.activityFilter.displayDate)
                    i.putExtra("activity date option key", viewModel.activityFilter.dateOption)
                    i.putExtra("activity start date key", viewModel.activityFilter.startDate)
                    i.putExtra("activity end date key", viewModel.activityFilter.endDate)
                    i.putExtra("activity specified date key", viewModel.activityFilter.specificDate)
                    startForResult.launch(i)
                    // Reset so the observer does not launch the screen again when a recreated view
                    // receives the latest value once more.
                    viewModel.showProgress.value = false
                } else {
                    // showProgress stays true here, so the launch is tried again the next time the
                    // value is delivered.
                    val message = getString(2131952879)
                    Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_LONG).show()
                }
            }
        })
        binding.emptyState.rootLayout.setOnClickListener {
            // The filter is cleared and the empty state hidden before refetching, so the new
            // request runs without the old filter.
            viewModel.activityFilter = ActivityFilter()
            viewModel.showRetry.value = false
            viewModel.fetchActivities()
        }

        binding.refreshLayout.setOnRefreshListener {
            // The built-in refresh spinner stops at once, and loading4 is set to true for the rest
            // of the refresh.
            binding.refreshLayout.isRefreshing = false
            viewModel.fetchActivities()
            viewModel.loading4.value = true
            // The users are fetched in the view model's scope, so the request is not tied to the
            // view's lifecycle.
            viewModel.viewModelScope.launch { fetchActivityUsers(viewModel) }
        }
        return binding.root


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
