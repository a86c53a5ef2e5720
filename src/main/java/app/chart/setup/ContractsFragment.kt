/*
 * Drives a contracts dashboard screen. It binds a parent-fragment-scoped view model to the layout,
 * wires user, period, amount and series spinners, and observes LiveData from that model and an
 * activity-scoped model to fill cards and charts. Every spinner listener consults the shared
 * selectionStates map, keyed by view id, so the first selection callback per id is dropped and
 * only later changes launch a load in the view lifecycle scope. Series choice lives in
 * selectedStatuses, matched by index to statusOptions. onCreateView wires the refresh, error and
 * user-list handlers, and onViewCreated finds the views, attaches adapters and observes data.
 */
package app.chart.setup

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.chart.tooltip.BarChartSetup
import app.chart.tooltip.ChartDataHolder
import app.chart.tooltip.HighlightTooltipState
import app.chart.tooltip.LineSeriesAdder
import app.chart.tooltip.TooltipState
import app.contracts.CheckableSpinnerAdapter
import app.contracts.DashboardUserSpinnerAdapter
import app.contracts.PeriodModelAdapter
import app.dashboard.DashboardViewModel
import app.dashboard.DashboardViewModel2
import app.filter.AssignedToSelectionListener
import app.filter.FilterItem
import app.resources.AppResources
import app.ui.binding.ContractsFragmentBinding
import contract.status.ContractStatuses
import chart.data.DataSet
import chart.data.Entry
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.common.model.ContractsActivityList
import com.zoho.common.model.CreatedPeriodModel
import com.zoho.common.model.TotalContractValueList1
import com.zoho.common.model.UserModel
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The AssignedToSelectionListener callbacks below are implemented with empty bodies, so filter
 * selections delivered through that interface change nothing here.
 */
class ContractsFragment : HiltInjectableFeatureFragment(), AssignedToSelectionListener {

    /**
     * Assigned in onCreateView; later code reaches it only through safe calls, so updates made
     * while it is null are skipped.
     */
    var binding: ContractsFragmentBinding? = null

    /**
     * getSelectedUserEmail looks up positions in this adapter's items whichever spinner it is
     * asked about, and returns "all-users" while this is null.
     */
    var userAdapter: DashboardUserSpinnerAdapter? = null

    var contractAdapter: DashboardUserSpinnerAdapter? = null
    var renewalAdapter: DashboardUserSpinnerAdapter? = null

    var userSpinner: Spinner? = null
    var statusPeriodSpinner: Spinner? = null
    var contractsSpinner: Spinner? = null
    var pendingSpinner: Spinner? = null
    var renewalSpinner: Spinner? = null
    var renewalPeriodSpinner: Spinner? = null
    var totalValueSpinner: Spinner? = null
    var amountTypeSpinner: Spinner? = null
    var amountSpinner: Spinner? = null
    var seriesSpinner: Spinner? = null
    var activitySpinner: Spinner? = null

    var periodCard: View? = null
    var pendingCard: View? = null
    var renewalCard: View? = null
    var totalValueCard: View? = null
    var contractsCard: View? = null
    var amountCard: View? = null
    var seriesCard: View? = null
    var cardView: View? = null
    var pendingView: View? = null
    var sellBuyView: View? = null
    var totalsView: View? = null

    var statusPeriodAdapter: PeriodModelAdapter? = null

    var pendingAdapter: PeriodModelAdapter? = null
    var renewalPeriodAdapter: PeriodModelAdapter? = null
    var totalValueAdapter: PeriodModelAdapter? = null
    var activityPeriodAdapter: PeriodModelAdapter? = null
    var seriesAdapter: CheckableSpinnerAdapter? = null
    var amountTypeAdapter: PeriodModelAdapter? = null

    var filterTextView: TextView? = null

    /**
     * One flag for the whole fragment, not one per chart entry: consecutive toggleSeries calls
     * alternate between hiding and showing, whichever label they name.
     */
    var isChartHighlighted = false

    /**
     * These lateinit factories must be assigned before use; the totalContractValue1 observer reads
     * groupedBarChartHelperFactory, and reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var barChartHelperFactory: TooltipState.TooltipStateFactory
    lateinit var donutChartHelperFactory: HighlightTooltipState.HighlightTooltipStateFactory
    lateinit var groupedBarChartHelperFactory: BarChartSetup.BarChartSetupFactory
    lateinit var horizontalSingleGrupBarChartHelperFactory: ChartDataHolder.ChartDataHolderFactory
    lateinit var lineChartHelperFactory1: LineSeriesAdder.LineSeriesAdderFactory

    var isInitialized = false

    /**
     * Scoped with requireParentFragment, so this fragment must be hosted as a child fragment or
     * the first access throws; activityViewModel below is shared with the hosting activity.
     */
    val contractsViewModel: DashboardViewModel2 by viewModels({ requireParentFragment() })
    val activityViewModel: DashboardViewModel by activityViewModels()

    /**
     * Status keys sent to the activity load. Index i pairs with selectedStatuses[i], and
     * showFilterDialog pairs the same index with ContractsActivityList.seriesNames, so the three
     * must stay in the same order and length.
     */
    val statusOptions = arrayOf("draft-complete", "approved", "negotiated", "signed", "amended","renewed",  "extended", "terminated")

    /**
     * Starts as eight false values, one per statusOptions entry, and onViewCreated switches every
     * slot to true before the series adapter reads it.
     */
    var selectedStatuses: BooleanArray = BooleanArray(8)

    /**
     * Filled once in onCreateView and used as the prefix for the buy and sell totals on the right
     * tab.
     */
    var currencySymbol: String = ""

    override fun onItemsSelected(selectionKey: String?, selectedData: List<FilterItem>) { }
    override fun hideFilterFragment() { }

    /**
     * Inflates and binds the layout, hooks pull-to-refresh and every error view's reload control,
     * reads the role once, and registers the two user-list observers.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_overview, container, false)
        binding = DataBindingUtil.bind(view)
        // The binding must exist here: both !! uses in this method throw if bind produced none.
        binding!!.setViewModel(contractsViewModel)
        // With the view lifecycle as owner, bound LiveData expressions stop updating once the view
        // is destroyed, even though the fragment itself may live on.
        binding!!.lifecycleOwner = viewLifecycleOwner
        // Pull-to-refresh only reloads the activity chart through refreshContractList; the
        // spinning indicator is cleared by the loadingStatus observer when the status becomes
        // "Loaded".
        binding?.refreshLayout?.setOnRefreshListener {
            refreshContractList()
        }

        // Owners and members see only their own data, so only the other roles get a user picker.
        val role = contractsViewModel.appData.getRole()
        // Read once at view creation; a role change afterwards does not alter whether the
        // user-list observer below builds adapters.
        val canPickUsers = !(ContractStatuses.isContractOwner(role) || ContractStatuses.isMember(role))

        // The elvis covers a null result from the preference lookup, so currencySymbol is never
        // null.
        currencySymbol = contractsViewModel.orgPreference.getString("currency symbol", "") ?: ""

        binding?.dashboardBinding?.errorView?.reload?.isClickable = true

        binding?.calendarView?.errorView?.reload?.isClickable = true
        binding?.summaryView?.errorComponent?.reload?.isClickable = true
        binding?.chartView?.errorView?.reload?.isClickable = true
        binding?.calendarHeader?.errorComponent?.reload?.isClickable = true
        binding?.calendarFooter?.errorComponent?.reload?.isClickable = true

        binding?.emptyState?.errorComponent?.reload?.isClickable = true
        binding?.primaryCard?.statusError?.reload?.isClickable = true
        binding?.secondaryCard?.statusError?.reload?.isClickable = true



        // The dashboard-level error view reloads through RefreshListener2, while the other error
        // views call loadInitialData directly or rerun refreshContractList.
        binding?.dashboardBinding?.errorView?.reload?.setOnClickListener { RefreshListener2(this).onRefresh() }
        binding?.calendarView?.errorView?.reload?.setOnClickListener { contractsViewModel.loadInitialData() }
        binding?.summaryView?.errorComponent?.reload?.setOnClickListener { contractsViewModel.loadInitialData() }

        // Hides the error layout and shows the shimmer before reloading, so the loader appears at
        // once instead of waiting for the loadingStatus observer.
        binding?.chartView?.errorView?.reload?.setOnClickListener {

            binding?.errorLayout?.visibility = View.GONE
            binding?.shimmerLayout?.visibility = View.VISIBLE
            contractsViewModel.loadInitialData()
        }

        binding?.calendarHeader?.errorComponent?.reload?.setOnClickListener { contractsViewModel.loadInitialData() }
        binding?.calendarFooter?.errorComponent?.reload?.setOnClickListener { contractsViewModel.loadInitialData() }

        binding?.emptyState?.errorComponent?.reload?.setOnClickListener { refreshContractList() }

        // userAdapter is only created when the role read at view creation may pick users and the
        // user list came (a failed load clears it);
        // otherwise getSelectedUserEmail keeps returning "all-users".
        activityViewModel.userList.observe(viewLifecycleOwner) { users ->
            if (canPickUsers && users != null) {
                // userAdapter is built for renewalSpinner and is the one installed there; both
                // adapters receive a copy of users.currentuser wrapped in a new ArrayList.
                userAdapter = DashboardUserSpinnerAdapter(renewalSpinner, requireActivity(), ArrayList(users.currentuser))
                contractAdapter = DashboardUserSpinnerAdapter(contractsSpinner, requireActivity(), ArrayList(users.currentuser))

                renewalSpinner?.adapter = userAdapter
            }
        }
        // The signed-in user's role (the one read above until the user list names it) starts the
        // dashboard's loads.
        val roleRef = Ref.ObjectRef<Any?>()
        roleRef.element = role
        val currentUserCallback = CurrentUserCallback(roleRef, this)
        // A second observer on the same userList; it runs on every emission whether or not the
        // role allows picking users.
        activityViewModel.userList.observe(viewLifecycleOwner) { users -> currentUserCallback(users) }
        return binding!!.root
    }

    /**
     * Finds the spinners and cards, builds the period, amount and series adapters, attaches the
     * listeners and registers the data observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userSpinner = view.findViewById(R.id.sb_user)
        statusPeriodSpinner = view.findViewById(R.id.sb_status_period)
        contractsSpinner = view.findViewById(R.id.sb_contracts)
        pendingSpinner = view.findViewById(R.id.sb_pending_contract)
        renewalSpinner = view.findViewById(R.id.sb_renewal_contract)
        renewalPeriodSpinner = view.findViewById(R.id.sb_renewal_period)

        periodCard = view.findViewById(R.id.card1)
        pendingCard = view.findViewById(R.id.card3)
        renewalCard = view.findViewById(R.id.card4)
        totalValueCard = view.findViewById(R.id.card6)
        contractsCard = view.findViewById(R.id.card2)
        // Several cards reuse the ids statusSpinner and period_spinner, so each is looked up
        // inside its own card to tell the spinners apart.
        totalValueSpinner = totalValueCard?.findViewById(R.id.statusSpinner)
        amountCard = view.findViewById(R.id.card5)
        amountTypeSpinner = amountCard?.findViewById(R.id.period_spinner)
        amountSpinner = amountCard?.findViewById(R.id.statusSpinner)
        seriesCard = view.findViewById(R.id.card10)
        cardView = view.findViewById(R.id.card7)
        pendingView = view.findViewById(R.id.card8)
        sellBuyView = view.findViewById(R.id.card9)
        totalsView = view.findViewById(R.id.card11)
        seriesSpinner = seriesCard?.findViewById(R.id.period_spinner)
        activitySpinner = seriesCard?.findViewById(R.id.statusSpinner)
        filterTextView = seriesCard?.findViewById(R.id.filterTextView)

        // All series are selected initially
        selectedStatuses = selectedStatuses.map { true }.toBooleanArray()

        filterTextView?.setOnClickListener { showFilterDialog() }

        // The !! throws if the fragment has no activity, which cannot happen while onViewCreated
        // runs for an attached fragment.
        statusPeriodAdapter=PeriodModelAdapter(activity?.applicationContext!!,CreatedPeriodModel.contractStatusPeriod)
        statusPeriodSpinner?.adapter=statusPeriodAdapter

        // statusListener is shared by the user, status-period, pending and renewal spinners and
        // chooses the load by the spinner's id.
        statusPeriodSpinner?.onItemSelectedListener = statusListener

        pendingAdapter=PeriodModelAdapter(activity?.applicationContext!!,CreatedPeriodModel.pendingContractsPeriod)
        renewalPeriodAdapter=PeriodModelAdapter(activity?.applicationContext!!,CreatedPeriodModel.renewalContractsPeriod)

        pendingSpinner?.adapter=pendingAdapter
        pendingSpinner?.onItemSelectedListener = statusListener

        renewalPeriodSpinner?.adapter = renewalPeriodAdapter
        renewalPeriodSpinner?.onItemSelectedListener = statusListener

        totalValueAdapter=PeriodModelAdapter(activity?.applicationContext!!,CreatedPeriodModel.totalContractsValuePeriod)

        amountTypeAdapter = PeriodModelAdapter(
            activity?.applicationContext!!,
            CreatedPeriodModel.amountType
        )

        // Both amount spinners share amountListener; a change to either reloads gain or loss using
        // the current values of both.
        amountTypeSpinner?.let { spinner ->
            spinner.adapter = amountTypeAdapter
            spinner.onItemSelectedListener = amountListener
            spinner.visibility = View.VISIBLE
        }
        // amountSpinner and totalValueSpinner use the same totalValueAdapter instance, so both
        // list the total-value periods.
        amountSpinner?.let { spinner ->
            spinner.adapter = totalValueAdapter
            spinner.onItemSelectedListener = amountListener
            spinner.visibility = View.VISIBLE
        }


        // -------- Activity Spinner --------
        activityPeriodAdapter = PeriodModelAdapter(
            activity?.applicationContext!!,
            CreatedPeriodModel.contractsActivityPeriod
        )

        activitySpinner?.let { spinner ->
            spinner.adapter = activityPeriodAdapter
            // The default is set before the listener is attached, and index 1 requires
            // contractsActivityPeriod to hold at least two entries; any first callback the spinner
            // still delivers is absorbed by selectionStates.
            spinner.setSelection(1,false) // Default selection
            spinner.onItemSelectedListener = activityListener
            spinner.visibility = View.VISIBLE
        }
        totalValueSpinner?.let { spinner ->
            spinner.adapter = totalValueAdapter
            spinner.setSelection(0,false)
            // The total-value spinner is wired to seriesListener, which reloads total contract
            // value rather than the activity series.
            spinner.onItemSelectedListener = seriesListener
            spinner.visibility = View.VISIBLE
        }

        // -------- Series Spinner (Multi-Select) --------
        seriesAdapter = CheckableSpinnerAdapter(
            activity?.applicationContext!!,
            ContractsActivityList.seriesNames,
            SelectionListener(),
            getSelectedStatuses(),
            arrayListOf()
        ).apply {
            defaultTitle=getString(R.string.all_series_label)
            useSummaryTitle=true
        }


        // The series spinner stays hidden; series are picked through the filter dialog opened from
        // filterTextView.
        seriesSpinner?.let { spinner ->
            spinner.adapter = seriesAdapter
            spinner.onItemSelectedListener = activityListener
            spinner.visibility = View.GONE
        }

        // activeusers!! throws if the active-user list arrives without its users.
        activityViewModel.activeUser.observe(viewLifecycleOwner) { activeUserList ->
            val fragment = this@ContractsFragment
            val updatedUsers = ArrayList(activeUserList.activeusers!!)
            val string = fragment.getString(R.string.pending_action_all_users)
            // The first entry stands for all users
            updatedUsers.add(0, UserModel(string, "all-users", "admin", "0", false, 0L))
            val currentAdapter = fragment.userAdapter
            // Adapters are rebuilt only when the list content differs from the current userAdapter
            // items and the fragment is added and visible; all three adapters share the same
            // updatedUsers list.
            if (currentAdapter?.items != updatedUsers && fragment.isAdded && fragment.isVisible) {
                fragment.userAdapter =
                    DashboardUserSpinnerAdapter(
                        fragment.userSpinner,
                        fragment.requireActivity(),
                        updatedUsers,
                    )
                fragment.contractAdapter =
                    DashboardUserSpinnerAdapter(
                        fragment.contractsSpinner,
                        fragment.requireActivity(),
                        updatedUsers,
                    )
                fragment.renewalAdapter =
                    DashboardUserSpinnerAdapter(
                        fragment.renewalSpinner,
                        fragment.requireActivity(),
                        updatedUsers,
                    )
                val spinner = fragment.userSpinner
                if (spinner != null) {
                    spinner.setAdapter(fragment.userAdapter)
                    spinner.setOnItemSelectedListener(fragment.statusListener)
                }
                val spinner2 = fragment.contractsSpinner
                if (spinner2 != null) {
                    spinner2.setAdapter(fragment.contractAdapter)
                    spinner2.setOnItemSelectedListener(fragment.statusListener)
                }
                val spinner3 = fragment.renewalSpinner
                if (spinner3 != null) {
                    spinner3.setAdapter(fragment.renewalAdapter)
                    spinner3.setOnItemSelectedListener(fragment.statusListener)
                }
            }
            val adapter = fragment.userAdapter
            // Runs on every emission, so the current userAdapter is refreshed even when the
            // rebuild above was skipped.
            adapter?.notifyDataSetChanged()
        }

        // Wraps only the observer registrations; it does not catch errors raised later inside the
        // observer callbacks.
        try {
            val viewModel = contractsViewModel

            viewModel.featureDetails.observe(viewLifecycleOwner) { response -> FeatureResponseHandler(viewModel, this).invoke(response) }
            viewModel.loadingStatus.observe(viewLifecycleOwner) { status ->
                // Shows the shimmer while loading, the content otherwise
                if (status!! == "Loading") {
                    binding?.shimmerLayout?.visibility = View.VISIBLE
                    binding?.contentLayout?.visibility = View.GONE
                } else {
                    binding?.shimmerLayout?.visibility = View.GONE
                    binding?.contentLayout?.visibility = View.VISIBLE
                }
                // The pull-to-refresh indicator stops once the loads report "Loaded".
                if (status == "Loaded") binding?.refreshLayout?.isRefreshing = false
            }

            viewModel.approvalContracts.observe(viewLifecycleOwner) { response ->
                ContractSummaryFunction(viewModel, this)(response)
            }

            viewModel.pendingObligations.observe(viewLifecycleOwner) { response ->
                PendingObligationObserver(viewModel, this)(response)
            }

            viewModel.totalContractValue.observe(viewLifecycleOwner) { response ->
                SellBuyChartObserver(viewModel, this)(response)
            }

            // Fills the total-value card: the right tab shows the first buy entry as title and the
            // first sell entry as subtitle, then the grouped bar chart is drawn.
            viewModel.totalContractValue1.observe(viewLifecycleOwner) { response ->
                val value: TotalContractValueList1? = response
                val updateCallback = viewModel.totalContractValue1
                val remainder: ContractsFragment = this@ContractsFragment
                // The cards read the view model's current totalContractValue1, not the value passed
                // to this observer.
                if (updateCallback.value == null) {
                    // With no current value the card title becomes the NA string and neither the
                    // tabs nor the chart are touched.
                    ContractsFragment.setCardValue(remainder.totalValueCard, remainder.getString(R.string.NA))
                } else {
                    val totalContractValueList : TotalContractValueList1?= updateCallback.value
                    if (totalContractValueList != null) {
                        ContractsFragment.setCardValue(remainder.totalValueCard, remainder.getString(R.string.NA))
                        // An empty list shows the symbol with "0"; otherwise only the first
                        // entry's yValue is shown. For example, an empty buyList with a two-entry
                        // sellList shows "0" as title and the first sell value as subtitle.
                        if (totalContractValueList.buyList.size == 0) {
                            remainder.binding?.rightTab?.titleView?.setText(
                                remainder.getString(
                                    R.string.dashboardValue,
                                    remainder.currencySymbol,
                                    "0"
                                )
                            )
                        } else {
                            val buy = java.math.BigDecimal((totalContractValueList.buyList[0] as Entry).yValue)
                            val purchase = remainder.getString(
                                R.string.dashboardValue,
                                remainder.currencySymbol,
                                buy.toString()
                            )
                            remainder.binding?.rightTab?.titleView?.setText(purchase)
                        }
                        if (totalContractValueList.sellList.size == 0) {
                            remainder.binding?.rightTab?.subtitleView?.setText(
                                remainder.getString(
                                    R.string.dashboardValue,
                                    remainder.currencySymbol,
                                    "0"
                                )
                            )
                        } else {
                            val sell = java.math.BigDecimal((totalContractValueList.sellList[0] as Entry).yValue)
                            val sales = remainder.getString(
                                R.string.dashboardValue,
                                remainder.currencySymbol,
                                sell.toString()
                            )
                            remainder.binding?.rightTab?.subtitleView?.setText(sales)
                        }
                        var barChartSetup : BarChartSetup? = null
                        // The chart is drawn only when totalValueCard contains a barChart
                        // container; without one, setData and configureChart are both skipped.
                        val chartContainer = remainder.totalValueCard?.findViewById<ChartContainer>(R.id.barChart)
                        if (chartContainer != null) {
                            val barChartSetupFactory : BarChartSetup.BarChartSetupFactory = remainder.groupedBarChartHelperFactory
                            barChartSetup = barChartSetupFactory.create(chartContainer)
                        }
                        if (barChartSetup != null) {
                            val sellList = totalContractValueList.sellList
                            val buyList = totalContractValueList.buyList
                            val remind = remainder.getString(R.string.shortContractStatement)
                            val uplift = remainder.getString(R.string.listActualValue)
                            val currentThreadName = AppResources.getColor(R.color.yaxis_text_color)
                            val dashboardYAxisGridColor = AppResources.getColor(R.color.dashboard_yaxis_grid_color)
                            // Arguments go in the order sell list, buy list, the two label
                            // strings, then the y-axis text colour and the grid colour.
                            barChartSetup.setData(
                                sellList,
                                buyList,
                                remind,
                                uplift,
                                currentThreadName,
                                dashboardYAxisGridColor
                            )
                        }
                        barChartSetup?.configureChart()
                        val centerText = ""
                        // Once the chart code finishes, the NA title set earlier in this branch is
                        // replaced by an empty title.
                        ContractsFragment.setCardValue(remainder.totalValueCard, centerText)
                    }
                }
            }

            // The remaining observers hand each emission to a helper object built with the view
            // model and this fragment.
            viewModel.totalContractValue2.observe(viewLifecycleOwner) { response ->
                ContractTotalsObserver(viewModel, this)(response)
            }

            viewModel.gainOrLoss.observe(viewLifecycleOwner) { response ->
                GainLossChartObserver(viewModel, this)(response)
            }


            viewModel.activityChart.observe(viewLifecycleOwner) { response ->
                ActivityChartUpdater(viewModel, this)(response)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Reloads the activity chart when the series adapter reports at least one selected item,
     * otherwise clears the current list and shows the empty state.
     */
    fun refreshContractList() {
        val loadingContainer = seriesCard?.findViewById<View>(R.id.shimmerLayout)
        val defaultStateContainer = seriesCard?.findViewById<View>(R.id.defaultState)
        val emptyStateContainer = seriesCard?.findViewById<View>(R.id.emptyState)


        // The branch is chosen by the adapter's selectedItems, while the load below sends
        // getSelectedStatuses, which reads selectedStatuses; a null seriesAdapter takes the else
        // branch.
        if (seriesAdapter?.selectedItems != null && seriesAdapter?.selectedItems?.size!! > 0) {
            seriesAdapter?.notifyDataSetChanged()

            viewLifecycleOwner.lifecycleScope.launch {

                val statuses = getSelectedStatuses()

                // The period comes from activitySpinner's current position; a missing spinner or
                // adapter sends an empty period.
                val selectedPeriod = getSelectedApiValue(activityPeriodAdapter, activitySpinner)

                contractsViewModel.loadContractsActivity(statuses, selectedPeriod ?: "")
            }
            loadingContainer?.visibility = View.VISIBLE
            defaultStateContainer?.visibility = View.GONE
            emptyStateContainer?.visibility = View.GONE
        } else {
            // Clear list
            contractsViewModel.contractsActivity.value?.contractsActivityList?.clear()
            loadingContainer?.visibility = View.GONE
            defaultStateContainer?.visibility = View.VISIBLE
            emptyStateContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a multi-choice dialog of the series display names, writes each tick straight into
     * selectedStatuses, and on OK updates the filter label, reloads the activity chart and sets
     * which empty-state parts are visible.
     */
    private fun showFilterDialog() {
        // Named context but holds the filter TextView; the !! throws if the series card has no
        // filterTextView.
        val context = filterTextView!!
        val builder = AlertDialog.Builder(requireActivity(), R.style.FilterDialogTheme)
        val statusList = ContractsActivityList.seriesNames.map { it.displayName }


        // Cancel, back or tapping outside all dismiss the dialog, and the dismiss listener copies
        // this snapshot back. For example, starting with all eight selected, unticking one and
        // pressing Cancel restores all eight.
        var tempSelection = selectedStatuses.clone() // copy restored when the dialog is dismissed without OK

        builder
            .setTitle(getString(R.string.filter))
            .setMultiChoiceItems(statusList.toTypedArray(), selectedStatuses) { _, which, isChecked ->
                selectedStatuses[which] = isChecked
            }
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                val selectedNames = statusList.filterIndexed { index, _ -> selectedStatuses[index] }

                // With none selected the label says so and flexLayout hides; with every one
                // selected the label shows the all-series text and flexLayout is left as it was;
                // otherwise it lists the chosen names joined by commas.
                if (selectedNames.isEmpty()) {
                    context.text = getString(R.string.no_series_selected)
                    binding?.emptyState?.flexLayout?.visibility = View.GONE
                } else if (selectedNames.size == statusList.size) {
                    context.text = getString(R.string.all_series_label)
                } else {
                    context.text = selectedNames.joinToString(", ")
                    binding?.emptyState?.flexLayout?.visibility = View.VISIBLE
                }

                // Keep the confirmed selection when the dialog is dismissed
                tempSelection = selectedStatuses.clone()

                val loadingContainer = seriesCard?.findViewById<View>(R.id.shimmerLayout)
                val defaultStateContainer = seriesCard?.findViewById<View>(R.id.defaultState)
                val emptyStateContainer = seriesCard?.findViewById<View>(R.id.emptyState)
                // With at least one status ticked, the chart reloads and each empty-state part is
                // shown only when the Locale.ROOT lowercase form of its resource string equals one
                // of the chosen statusOptions keys.
                if (selectedStatuses.any { it }) {
                    val selectedStatusNames = selectedStatuses.mapIndexed { index, isSelected ->
                        if (isSelected) statusOptions[index] else null
                    }.filterNotNull()

                    // API call and UI updates
                    viewLifecycleOwner.lifecycleScope.launch {
                        // getSelectedStatuses yields the same keys as selectedStatusNames, since
                        // both read selectedStatuses in statusOptions order.
                        contractsViewModel.loadContractsActivity(getSelectedStatuses(), getSelectedApiValue(activityPeriodAdapter, activitySpinner) ?: "")
                    }

                    binding?.emptyState?.headerLabel?.root?.visibility = if(selectedStatusNames.contains(getString(R.string.header_label_configurator).lowercase(Locale.ROOT))){
                        View.VISIBLE
                    } else View.GONE

                    binding?.emptyState?.contentCount?.root?.visibility = if(selectedStatusNames.contains(getString(R.string.single_table_default_label).lowercase(Locale.ROOT))) View.VISIBLE else View.GONE
                    binding?.emptyState?.contentTitle?.root?.visibility = if(selectedStatusNames.contains(getString(R.string.default_label_configurator).lowercase(Locale.ROOT))){
                        View.VISIBLE
                    } else View.GONE
                    binding?.emptyState?.countView?.root?.visibility = if(selectedStatusNames.contains(getString(R.string.duration_label_configurator).lowercase(Locale.ROOT))) View.VISIBLE else View.GONE
                    binding?.emptyState?.footerView?.root?.visibility = if(selectedStatusNames.contains(getString(R.string.system_guidance_label_configurator).lowercase(Locale.ROOT))) View.VISIBLE else View.GONE
                    binding?.emptyState?.emptyView?.root?.visibility = if(selectedStatusNames.contains(getString(R.string.empty_label_configurator).lowercase(Locale.ROOT))) View.VISIBLE else View.GONE

                    binding?.emptyState?.chipGroup?.root?.visibility = if(selectedStatusNames.contains(getString(R.string.chip_label_configurator).lowercase(Locale.ROOT))) View.VISIBLE else View.GONE
                    binding?.emptyState?.legendView?.root?.visibility = if(selectedStatusNames.contains(getString(R.string.legend_label_configurator).lowercase(Locale.ROOT))) View.VISIBLE else View.GONE
                    // In this branch at least one status is ticked, so this always resolves to
                    // VISIBLE.
                    binding?.emptyState?.flexLayout?.visibility = if(selectedStatusNames.isEmpty()) View.GONE else View.VISIBLE

                    loadingContainer?.visibility = View.VISIBLE
                    defaultStateContainer?.visibility = View.GONE
                    emptyStateContainer?.visibility = View.GONE
                } else {
                    // Nothing selected - show empty screen
                    contractsViewModel.contractsActivity.value?.contractsActivityList?.clear()
                    loadingContainer?.visibility = View.GONE
                    defaultStateContainer?.visibility = View.VISIBLE
                    emptyStateContainer?.visibility = View.VISIBLE
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }

        val dialog = builder.create()
        // The buttons are coloured in the show listener because that is when the dialog has
        // created them; the safe calls skip a missing button.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                ?.setTextColor(requireContext().getColor(R.color.color_on_primary))

            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                ?.setTextColor(requireContext().getColor(R.color.color_on_surface_variant))
        }

        // Fires after OK as well as Cancel; after OK the snapshot equals the confirmed ticks, so
        // the copy keeps them, and the new array is what the next dialog edits.
        dialog.setOnDismissListener {
            selectedStatuses = tempSelection.clone()
        }

      dialog.show()
    }

    /**
     * Maps ticked slots to their keys in statusOptions order; for example, slots 0 and 2 ticked
     * give ["draft-complete", "negotiated"], and nothing ticked gives an empty list.
     */
    fun getSelectedStatuses(): ArrayList<String> {
        val statuses = ArrayList<String>()
        selectedStatuses.forEachIndexed { index, isSelected ->
            if (isSelected) {
                statuses.add(statusOptions[index])
            }
        }
        return statuses
    }

    /**
     * Takes the position from the given spinner but reads the email from userAdapter's items; a
     * position below zero falls back to item 0, and the position must otherwise lie within those
     * items.
     */
    fun getSelectedUserEmail(spinner: Spinner?): String? {
        return if (userAdapter != null) {
            spinner?.let {
                val position = it.selectedItemPosition
                // toString turns the result into text, so a missing adapter at this point yields
                // the string "null" rather than a null value.
                userAdapter?.let { adapter ->
                    if (position < 0) adapter.items[0].emailId else adapter.items[position].emailId
                }.toString()
            }
        } else {
            "all-users" // fallback value
        }
    }

    /**
     * Toggles one donut-chart entry by label: the first call hides the entry and dims the view to
     * 0.5, the next shows it and restores alpha 1. Both paths use the first data set, and a label
     * not found gives index -1.
     */
    fun toggleSeries(view: View, chartState: HighlightTooltipState?, entryString: String) {
        if (isChartHighlighted) {
            if (chartState != null) {
                val dataSet = chartState.chart.data.dataSets[0] as DataSet
                val index = dataSet.indexOfLabel(entryString)
                // When the label is not found, the list passed to showEntries holds a single null.
                chartState.chart.showEntries(arrayListOf(if (index > -1) dataSet.entries[index] else null), 1L)
            }
            view.alpha = 1.0f
            isChartHighlighted = false
        } else {
            if (chartState != null) {
                val dataSet = chartState.chart.data.dataSets[0] as DataSet
                val index = dataSet.indexOfLabel(entryString)
                val entry = if (index > -1) dataSet.entries[index] else null
                if (entry != null) {
                    chartState.chart.hideEntries(arrayListOf(entry), 1L)
                }
            }
            view.alpha = 0.5f
            isChartHighlighted = true
        }
    }

    fun onLoadMore() {}

    /**
     * Attached to the total-value spinner. After the first callback for its id, each change
     * reloads total contract value using that spinner's current period.
     */
    private val seriesListener = object : AdapterView.OnItemSelectedListener {


        override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int,id: Long) {
            val spinnerId = parent?.id ?: return
            val isInitialized = selectionStates[spinnerId] ?: false

            if (!isInitialized) {
                // Mark as initialized without triggering an action
                selectionStates[spinnerId] = true
                return
            }

            viewLifecycleOwner.lifecycleScope.launch {
               contractsViewModel.loadTotalContractValue(getSelectedApiValue(totalValueAdapter,totalValueSpinner) ?: "")
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    companion object {
        /**
         * Maps a spinner's position to the apiValue of the same index in the adapter's periods,
         * for example position 1 gives periods[1].apiValue. A null spinner or adapter gives null,
         * and the position must index periods.
         */
        fun getSelectedApiValue(periodAdapter: PeriodModelAdapter?, spinner: Spinner?): String? {
            val position = spinner?.selectedItemPosition ?: return null
            return periodAdapter?.periods?.get(position)?.apiValue
        }

        /** Writes the card's title; a null card is skipped. */
        fun setCardValue(view: View?, title: String?) {
            view?.findViewById<TextView>(R.id.tv_title)?.text = title
        }
    }

    /**
     * Shared by activitySpinner and seriesSpinner; after the first callback for an id, each change
     * reruns refreshContractList.
     */
    private val activityListener= object : AdapterView.OnItemSelectedListener{
        override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int,id: Long) {

            val spinnerId = parent?.id ?: return
            val isInitialized = selectionStates[spinnerId] ?: false
            if (!isInitialized) {
                // Mark as initialized without triggering an action
                selectionStates[spinnerId] = true
                return
            }

            refreshContractList()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }


    }


    /**
     * Keyed by spinner view id and shared by all four listeners. Spinners found by the same id
     * inside different cards share one entry, so the first callback from any of them marks it and
     * later callbacks from the others go through.
     */
    val selectionStates = LinkedHashMap<Int, Boolean>()

    /**
     * Receives the series spinner's check-box changes: a change marks the matching status in
     * selectedStatuses, and each update reloads the activity chart.
     */
    inner class SelectionListener {
        // The value must be one of the statusOptions keys; an unknown value gives index -1 and is
        // ignored.
        fun onItemSelectChange(value: String, checked: Boolean) {
            val index = statusOptions.indexOf(value)
            if (index > -1) selectedStatuses[index] = checked
        }

        fun onSpinnerUpdated() {
            refreshContractList()
        }
    }

    /**
     * Attached to both amount spinners; after the first callback for an id, each change reloads
     * gain or loss with the amount type and the amount period, the latter looked up through
     * totalValueAdapter.
     */
    private val amountListener=object : AdapterView.OnItemSelectedListener{
        override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int,id: Long) {

            val spinnerId = parent?.id ?: return
            val isInitialized = selectionStates[spinnerId] ?: false
            if (!isInitialized) {
                // Mark as initialized without triggering an action
                selectionStates[spinnerId] = true
                return
            }

            viewLifecycleOwner.lifecycleScope.launch {
                contractsViewModel.loadGainOrLoss(
                    getSelectedApiValue(amountTypeAdapter, amountTypeSpinner) ?: "",
                    getSelectedApiValue(totalValueAdapter, amountSpinner) ?: ""
                )
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }


    }
    /**
     * Shared by the user, status-period, pending and renewal spinners. After the first callback
     * for an id, the id picks which load runs, and each missing user or period falls back to
     * "all-users" or an empty string.
     */
    val statusListener=object : AdapterView.OnItemSelectedListener{
        override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int,id: Long) {
            if (parent == null) return
            val spinnerId = parent.id
            val isInitialized = selectionStates[spinnerId] ?: false

            if (!isInitialized) {
                // Mark as initialized without triggering an action
                selectionStates[spinnerId] = true
                return
            }


            try {
                when (parent.id) {
                    // The user spinner and the status-period spinner both reload contract status
                    // with the user from userSpinner and the period from statusPeriodSpinner.
                    R.id.sb_user, R.id.sb_status_period -> {
                        viewLifecycleOwner.lifecycleScope.launch {

                            contractsViewModel.loadContractsStatus(
                                getSelectedUserEmail(userSpinner) ?: "all-users",
                                getSelectedApiValue(statusPeriodAdapter, statusPeriodSpinner) ?: ""
                            )
                        }
                    }
                    // For example, changing the pending period calls loadContractsStatusFiltered
                    // with the user from contractsSpinner and the period from pendingSpinner; a
                    // change on contractsSpinner sends the same pair.
                    R.id.sb_contracts, R.id.sb_pending_contract -> {

                        viewLifecycleOwner.lifecycleScope.launch {
                           contractsViewModel.loadContractsStatusFiltered(getSelectedUserEmail(contractsSpinner) ?: "all-users", getSelectedApiValue(pendingAdapter, pendingSpinner) ?: "")
                        }

                    }
                    // Renewal loads take the user from renewalSpinner and the period from
                    // renewalPeriodSpinner, whichever of the two changed.
                    R.id.sb_renewal_contract, R.id.sb_renewal_period -> {

                        viewLifecycleOwner.lifecycleScope.launch {
                            contractsViewModel.loadUpcomingRenewals(getSelectedUserEmail(renewalSpinner) ?: "all-users", getSelectedApiValue(renewalPeriodAdapter, renewalPeriodSpinner) ?: "")
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }


}
