/*
 * Hosts the obligation list: it binds the layout to a fragment-scoped ObligationViewModel, fills
 * two spinners from string arrays, and keeps the category and assignee choice lists in step with
 * the view model's LiveData. Filtering is a round trip: FilterClickListener launches the filter
 * screen through filterLauncher, whose result rebuilds filterData, updates isSaving and refreshes.
 * Arguments are read by ArgumentsLoader2 when a RefreshObligationFlow fragment result arrives.
 * Swipe refresh and the header's clear action also end in viewModel.refresh(). The view model is
 * created lazily on first access, and the activity-scoped ContractViewModel2 needs an attached
 * activity when onCreateView first reads it.
 */
package app.contract.ui2

import android.app.Activity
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
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.contract.ui4.ContractSpinnerAdapter
import app.contract.viewmodel.ObligationFilter
import app.contract.viewmodel.ObligationViewModel
import app.contract.viewmodel.ContractViewModel2
import app.databinding.ErrorListBinding2
import app.filter.FilterItem
import app.resources.AppResources
import com.zoho.common.model.dropdowndata.SpinnerDataClass

class ObligationFragment : ObligationHiltFragment() {

    lateinit var binding: ErrorListBinding2
    var ownerUserId: String? = null
    var optionalId: Int? = null
    val categoryItems = ArrayList<FilterItem>()
    val assignedToItems = ArrayList<FilterItem>()
    /**
     * Registered during construction, since the result API requires registration before the
     * fragment is created. The callback acts only on RESULT_OK with data, so a cancelled filter
     * screen leaves filterData unchanged.
     */
    val filterLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val intent = result.data
        if (result.resultCode == Activity.RESULT_OK && intent != null) {
            viewModel.filterData = ObligationFilter()
            val category =
                intent.getParcelableArrayListExtra<FilterItem>(" obligation category")
            val priority =
                intent.getParcelableArrayListExtra<FilterItem>(" obligation priority")
            val taskType =
                intent.getParcelableArrayListExtra<FilterItem>(" obligation task type")
            val assignedTo =
                intent.getParcelableArrayListExtra<FilterItem>(" obligation assigned to")
            val displayDate = intent.getStringExtra(" obligation display date")
            // -1 marks a missing date option and becomes null below, so it does not count as an
            // active filter.
            val id = intent.getIntExtra("obligation date option", -1)
            val startDate = intent.getStringExtra("obligation start date")
            val endDate = intent.getStringExtra("obligation end date")
            val specificDate = intent.getStringExtra("obligation specific date")
            // Defaults to 0 when the filter screen sends no total count.
            optionalId =
                intent.getIntExtra("obligationTotalFilterCount", 0)

            viewModel.filterData = ObligationFilter(
                category,
                priority,
                taskType,
                assignedTo,
                specificDate,
                startDate,
                endDate,
                if (id == -1) null else id,
                displayDate
            )
            val viewModel = viewModel
            try {
                // isSaving becomes true if any list is non-empty or a date option is set, checked
                // left to right: with two categories it is true at once. A null list before the
                // first non-empty one makes !! throw, the empty catch swallows it, and isSaving
                // keeps its old value.
                viewModel.isSaving.setValue(
                    viewModel.filterData.category?.size!! > 0 ||
                            viewModel.filterData.priority?.size!! > 0 ||
                            viewModel.filterData.taskType?.size!! > 0 ||
                            viewModel.filterData.assignedTo?.size!! > 0 ||
                            viewModel.filterData.dateOption != null
                )
            } catch (e: Exception) {

            }
            // Refresh runs even when the isSaving update was skipped.
            viewModel.refresh()
        }
    }
    private val detailViewModel: ViewModelLazy<ObligationViewModel>
    private val signersViewModel: ViewModelLazy<ContractViewModel2>
    var argumentsLoaded = false

    /**
     * First access creates or fetches the fragment-scoped view model through detailViewModel;
     * later reads return the same instance.
     */
    val viewModel: ObligationViewModel
        get() {
            val detailViewModel = this.detailViewModel
            return detailViewModel.value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ArgumentsLoader2 runs for each RefreshObligationFlow result but copies arguments only
        // once, guarded by argumentsLoaded.
        setFragmentResultListener("RefreshObligationFlow", ArgumentsLoader2(this))
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reading signersViewModel here gets the activity's shared ContractViewModel2, so the
        // fragment must be attached; its activeFlag seeds the selected filter.
        viewModel.selectedFilter = signersViewModel.value.activeFlag
        val viewBinding: ErrorListBinding2 = DataBindingUtil.inflate(inflater, 2131558635, parent, false, null)
        binding = viewBinding
        binding.setViewModel(viewModel)
        // Lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        // Null when the activity or its intent lacks the extra; the view model then gets a null
        // currentUser.
        ownerUserId = activity?.intent?.getStringExtra("owner user id")
        viewModel.currentUser = ownerUserId
        val categoryList = ArrayList<SpinnerDataClass>()
        val categoryLabels = resources.getStringArray(2130903073)
        // Each label becomes one SpinnerDataClass, keeping the array's order.
        for (i in categoryLabels.indices) {
            val elements = listOf(SpinnerDataClass(categoryLabels[i]))
            categoryList.addAll(elements)
        }
        val firstSpinner = binding.firstSpinner
        val adapter = ContractSpinnerAdapter(firstSpinner, requireContext(), categoryList, 3, 0)
        binding.firstSpinner.setAdapter(adapter)
        val sortingList = ArrayList<SpinnerDataClass>()
        val sortingLabels = resources.getStringArray(2130903075)
        for (i in sortingLabels.indices) {
            val elements = listOf(SpinnerDataClass(sortingLabels[i]))
            sortingList.addAll(elements)
        }
        val secondSpinner = binding.secondSpinner
        val sortingAdapter = ContractSpinnerAdapter(secondSpinner, requireContext(), sortingList, 3, 0)
        binding.secondSpinner.setAdapter(sortingAdapter)
        binding.imageView.setOnClickListener(FilterClickListener(this))
        // Clearing here resets filterData to an empty ObligationFilter and sets isSaving to false
        // directly, without the checks used after the filter screen returns.
        binding.headerBinding.rootLayout.setOnClickListener {
            viewModel.filterData = ObligationFilter()
            viewModel.refresh()
            viewModel.isSaving.value = false
        }
        binding.refreshLayout.setOnRefreshListener {
            // The swipe indicator is hidden at once whether or not a refresh starts; offline, only
            // a toast appears.
            binding.refreshLayout.isRefreshing = false
            if (AppResources.isNetworkAvailable()) {
                viewModel.refresh()
            } else {
                val msg = getString(R.string.no_internet_connection)
                Toast.makeText(requireContext().applicationContext, msg, Toast.LENGTH_LONG).show()
            }
        }
        // These observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again on the next onCreateView.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer(ToastMessageCallback(this)))
        viewModel.isRefreshing.observe(viewLifecycleOwner, Observer(LoadingVisibilityCallback(this)))
        viewModel.isSaving.observe(viewLifecycleOwner, Observer(FilterBadgeCallback(this)))
        viewModel.categoryList.observe(viewLifecycleOwner, Observer { list ->
            // A null category list is accepted and adds nothing. Each delivery replaces whatever
            // the list already holds.
            categoryItems.clear()
            list?.obligations?.forEach { categoryItems.add(FilterItem(it.displayName, it.apiName, null)) }
        })
        viewModel.activeUser.observe(viewLifecycleOwner, Observer { response ->
            // A null response or a null user list adds no items. Each response replaces the
            // previous items. Zuid becomes a string for the item id.
            assignedToItems.clear()
            response?.activeusers?.forEach { user ->
                assignedToItems.add(FilterItem(user.displayName, user.emailId, user.zuid.toString()))
            }
        })
        return binding.root
    }

    // Fragment-scoped ObligationViewModel and activity-scoped ContractViewModel2.
    init {
        // The fragment itself is the store owner; the lazy wrapper defers reading it until a
        // producer runs.
        val ownerProducer = fun(): ObligationFragment {
            return this
        }
        val lazyViewModel = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { ownerProducer() }
        val key = ObligationViewModel::class
        val storeProducer = fun(): ViewModelStore {
            val viewModelStore = lazyViewModel.value.viewModelStore
            return viewModelStore
        }
        // Uses the owner's default factory when the owner offers a non-null one, and this
        // fragment's default factory otherwise.
        val factoryProducer = fun(): ViewModelProvider.Factory {
            val owner = lazyViewModel.value
            var factory: ViewModelProvider.Factory? = null
            if (owner is HasDefaultViewModelProviderFactory) {
                factory = owner.defaultViewModelProviderFactory
            }
            if (factory != null) {
                return factory
            }
            val defaultFactory = this.defaultViewModelProviderFactory
            return defaultFactory
        }
        // Extras follow the same rule but fall back to CreationExtras.Empty.
        val extrasProducer = fun(): CreationExtras {
            val owner = lazyViewModel.value
            var extras: CreationExtras? = null
            if (owner is HasDefaultViewModelProviderFactory) {
                extras = owner.defaultViewModelCreationExtras
            }
            if (extras != null) {
                return extras
            }
            val defaultExtras = CreationExtras.Empty
            return defaultExtras
        }
        // ViewModelLazy runs the producers only on first access, not in this constructor.
        this.detailViewModel = ViewModelLazy(key, storeProducer, factoryProducer, extrasProducer)
        // These producers call requireActivity(), which throws if the fragment is not attached
        // when the view model is first read.
        val activityStoreProducer = fun(): ViewModelStore {
            val activity = this.requireActivity()
            val viewModelStore = activity.viewModelStore
            return viewModelStore
        }
        val activityExtrasProducer = fun(): CreationExtras {
            val activity = this.requireActivity()
            val defaultExtras = activity.defaultViewModelCreationExtras
            return defaultExtras
        }
        val activityFactoryProducer = fun(): ViewModelProvider.Factory {
            val activity = this.requireActivity()
            val defaultFactory = activity.defaultViewModelProviderFactory
            return defaultFactory
        }
        this.signersViewModel = ViewModelLazy(ContractViewModel2::class, activityStoreProducer, activityFactoryProducer, activityExtrasProducer)
    }
}
