package dashboard

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import androidx.fragment.app.Fragment
import app.chart.shape.AnimatedItem
import app.chart.shape.ArcShape
import app.chart.shape.BaseLayer
import app.chart.shape.FixedRectShape
import app.chart.shape.PathBuilder
import app.chart.shape.PathShape
import app.chart.shape.SizedRectShape
import app.chart.shape.TextShape
import app.format.AdaptiveNumberFormat
import app.format.CompactNumberFormat
import app.chart.setup.ContractsFragment
import app.chart.tooltip.Callout
import chart.data.DataSet
import chart.series.SeriesStyle
import com.google.gson.JsonObject
import app.di3.ContractsAppModule
import app.rangeslider.LegendAdapter
import app.touch.TouchHandler
import app.ui.binding.StatusBadgeBinding
import chart.data.LegendEntry
import auth.session2.AuthState
import com.zoho.charts.plot.charts.ChartView
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.contracts.activity.MainActivity
import contractfilter.ActivitiesFragment
import event.GesturePhase
import event.PanEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import support.signedInEarlier
import support.startFromLauncher
import support.startSignedIn
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.LocalDate
import java.time.ZoneOffset
import standin.server.StandInServer

/**
 * The main screen's dashboard tab loads the signed-in account owner's reports from the
 * contracts server into its cards (status counts, contract-summary donut, pending-obligations
 * bar), and hides the report cards when the plan's reports feature is off.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    /** The dashboard a case opened; destroyed after it, or its late loads reach the next test. */
    private var opened: ActivityController<*>? = null

    @After
    fun stopServer() {
        opened?.destroy()
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 750) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Signs in, starts the sign SDK as the landing screen does, and opens the main screen's dashboard. */
    private fun openDashboard(): ContractsFragment {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened = it }.get()
        ShadowLooper.idleMainLooper()
        return main.supportFragmentManager.findFragmentById(R.id.root_container)!!
            .childFragmentManager.fragments.filterIsInstance<ContractsFragment>().first()
    }

    private fun title(card: View?) = card!!.findViewById<TextView>(R.id.tv_title)!!.text.toString()

    private fun entries(card: View?, chartId: Int) =
        card!!.findViewById<ChartContainer>(chartId)!!.chart!!.data.dataSets.flatMap { it.entries }.map { it.yValue }

    @Test
    fun cardsShowTheServersReports() {
        val dashboard = openDashboard()
        val viewModel = dashboard.contractsViewModel
        waitFor { viewModel.contractsStatus.value != null && viewModel.pendingObligations.value != null && viewModel.approvalContracts.value != null }
        ShadowLooper.idleMainLooper()

        val binding = dashboard.binding!!
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        assertEquals(View.GONE, binding.errorLayout.visibility)
        // The data file's organisation has one draft and one active contract.
        assertEquals("1", binding.dashboardBinding.draftBox.countView.text.toString())
        assertEquals("1", binding.dashboardBinding.activeBox.countView.text.toString())
        assertEquals("0", binding.dashboardBinding.signedBox.countView.text.toString())
        // A new contract and an amendment await approval: the summary donut has two slices of 1.
        assertEquals(dashboard.getString(R.string.Contract_summary) + " (2)", title(dashboard.cardView))
        assertEquals(listOf(1.0, 1.0), entries(dashboard.cardView, R.id.donut_chart))
        // Each slice takes its legend's colour: new green, amendment purple.
        val donut = dashboard.cardView!!.findViewById<ChartContainer>(R.id.donut_chart)!!.chart!!
        assertEquals(listOf(R.color.summary_new, R.color.summary_amendment).map { dashboard.resources.getColor(it, null) },
            shapes(donut, ChartView.ChartType.PIE).map { (it as ArcShape).fillColor })
        // Two obligations are pending: the bar chart's priority bars add up to 2.
        assertEquals(dashboard.getString(R.string.contracts_item_pending_obligations) + " (2)", title(dashboard.pendingView))
        assertEquals(2.0, entries(dashboard.pendingView, R.id.chartContainer).sum(), 0.0)
    }

    /** Each data set of the grouped bar chart in the card's chartContainer, by its label, with its bars' values. */
    private fun groupedBars(card: View?) =
        card!!.findViewById<ChartContainer>(R.id.chartContainer)!!.chart!!.data.dataSets.associate { set -> set.label to set.entries.map { it.yValue } }

    /** The two contract-value cards draw their grouped bar charts from the server's totals under their titles. */
    @Test
    fun contractValueCardsDrawTheServersTotals() {
        val dashboard = openDashboard()
        val viewModel = dashboard.contractsViewModel
        waitFor { viewModel.totalContractValue.value != null && viewModel.totalContractValue2.value != null }
        ShadowLooper.idleMainLooper()

        val renewal = dashboard.getString(R.string.contracts_renewal_contract_value)
        val expected = dashboard.getString(R.string.contracts_expected_contract_value)
        // Not yet active: two sales (120000 awaiting approval, 18000 in draft) and a contract of neither intent worth 0.
        assertEquals(dashboard.getString(R.string.contracts_item_sell_buy), title(dashboard.totalsView))
        assertEquals(mapOf(renewal to listOf(138000.0), expected to listOf(0.0)), groupedBars(dashboard.totalsView))
        // Upcoming bars first, then active ones: the one active contract is a purchase worth 45000.
        assertEquals(dashboard.getString(R.string.contracts_item_sell_buy), title(dashboard.sellBuyView))
        val sellBuy = groupedBars(dashboard.sellBuyView)
        assertEquals(listOf(renewal, expected), sellBuy.keys.toList())
        assertEquals(listOf(0.0, 45000.0), sellBuy[expected])
    }

    private fun shapes(chart: ChartView, type: ChartView.ChartType) = (chart.plotObjects[type] as BaseLayer).content.children

    /**
     * The sell/buy chart draws each category's renewal and expected bars side by side in the sets'
     * colours, and the activity chart draws a line in its colour for each stage that has counts.
     */
    @Test
    fun chartsDrawEachBarInItsSlotAndColourAndTheActivityLines() {
        val dashboard = openDashboard()
        val viewModel = dashboard.contractsViewModel
        waitFor { viewModel.totalContractValue.value != null && viewModel.activityChart.value != null }
        ShadowLooper.idleMainLooper()

        val chart = dashboard.sellBuyView!!.findViewById<ChartContainer>(R.id.chartContainer)!!.chart!!
        val bars = shapes(chart, ChartView.ChartType.BAR).map { it as SizedRectShape }
        val sets = chart.data.dataSets
        // Upcoming then active, each with the renewal bar before the expected one, none overlapping.
        val inOrder = listOf(R.string.contract_intent_upcoming, R.string.contract_intent_active).map { dashboard.getString(it) }
            .flatMap { label -> sets.map { set -> bars.single { it.tag === set.entries.single { e -> e.label == label } } } }
        assertTrue(inOrder.zipWithNext().all { (a, b) -> a.left + a.width <= b.left })
        assertEquals(listOf(R.color.expectedContracts, R.color.contractValue).map { dashboard.resources.getColor(it, null) },
            sets.map { set -> bars.filter { set.entries.contains(it.tag) }.map { it.fillColor }.distinct().single() })

        val activity = dashboard.requireView().findViewById<ChartContainer>(R.id.contractsChartContainer)!!.chart!!
        val lines = shapes(activity, ChartView.ChartType.LINE).map { it as PathBuilder }
        val stages = activity.data.dataSets.filter { it.entries.isNotEmpty() }
        assertTrue(stages.isNotEmpty() && lines.all { it.segments.isNotEmpty() })
        assertEquals(stages.map { it.colors.single() }, lines.map { it.fillColor })
    }

    /** Adds a draft-complete row of today to the first contract's history, so the default period (month to date) has a point. */
    private fun draftCompletedToday() {
        server.data().getAsJsonArray("contracts")[0].asJsonObject.getAsJsonArray("amendments")[0].asJsonObject
            .getAsJsonArray("history").add(JsonObject().apply {
                addProperty("apiName", "draft-complete")
                addProperty("name", "Draft Complete")
                addProperty("time", LocalDate.now(ZoneOffset.UTC).toString())
            })
    }

    /** The activity chart and its Draft Completed line, once the dashboard has drawn it. */
    private fun draftCompletedLine(dashboard: ContractsFragment): Pair<ChartView, PathBuilder> {
        waitFor { dashboard.contractsViewModel.activityChart.value != null }
        ShadowLooper.idleMainLooper()
        val chart = dashboard.requireView().findViewById<ChartContainer>(R.id.contractsChartContainer)!!.chart!!
        val set = chart.data.dataSets.single { it.label == "Draft Completed" }
        return chart to shapes(chart, ChartView.ChartType.LINE).map { it as PathBuilder }.single { it.tag === set }
    }

    /** Draws the chart on a canvas that records its circles as (x, y, radius, colour without alpha). */
    private fun drawnCircles(chart: View): List<List<Float>> {
        val circles = ArrayList<List<Float>>()
        chart.draw(object : Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)) {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                circles.add(listOf(cx, cy, radius, (paint.color and 0xFFFFFF).toFloat()))
            }
        })
        return circles
    }

    /** On the default period (month to date) a stage's one point draws its marker, at its style's size, in the line's colour. */
    @Test
    fun activityPointDrawsItsMarkerAtItsStylesSize() {
        draftCompletedToday()
        val (chart, line) = draftCompletedLine(openDashboard())
        val set = line.tag as DataSet
        assertEquals(1, set.entries.size)

        val marker = line.children.filterIsInstance<AnimatedItem>().single()
        val size = (set.style as SeriesStyle).shape.size
        assertTrue(size.pointX > 0)
        assertEquals(listOf(size.pointX, size.pointY), listOf(marker.size.pointX, marker.size.pointY))
        assertTrue(drawnCircles(chart).contains(listOf(marker.x, marker.y, size.pointX / 2, (set.colors.single() and 0xFFFFFF).toFloat())))
    }

    /** A tap on a line's point shows the line highlighter's callout over it, drawn with the chart. */
    @Test
    fun activityPointTapShowsItsCallout() {
        draftCompletedToday()
        val (chart, line) = draftCompletedLine(openDashboard())
        val marker = line.children.filterIsInstance<AnimatedItem>().last()

        val time = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, marker.x, marker.y, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, marker.x, marker.y, 0))
        ShadowLooper.idleMainLooper()

        val highlight = chart.highlightedObjects.filterIsInstance<PathShape>().single()
        val callout = highlight.children.filterIsInstance<Callout>().single()
        // It lists the tapped month's count of each stage, the Draft Completed one among them.
        assertTrue(callout.textShapes.map { it.text }.contains((line.tag as DataSet).entries.last().text))
        // The highlight's markers over the tapped point are drawn with the chart, at their size and colour.
        val spots = highlight.children.filterIsInstance<AnimatedItem>().filter { it.x == marker.x && it.y == marker.y }
        val circles = drawnCircles(chart)
        assertTrue(spots.isNotEmpty() && spots.all { circles.contains(listOf(it.x, it.y, it.size.pointX / 2, (it.fillColor and 0xFFFFFF).toFloat())) })
    }

    /** From the launcher, the landing screen stores the organisation's currency with its data: the contract-value card's amounts carry it. */
    @Test
    fun contractValueCardShowsAmountsInTheOrganisationsCurrency() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        signedInEarlier(app, server)
        val main = startFromLauncher(app).also { opened = it }.get() as MainActivity
        val dashboard = main.supportFragmentManager.findFragmentById(R.id.root_container)!!
            .childFragmentManager.fragments.filterIsInstance<ContractsFragment>().first()
        val card = dashboard.binding!!.rightTab
        waitFor { card.titleView.text.isNotEmpty() && card.subtitleView.text.isNotEmpty() }

        // The organisation's currency is the US dollar; its one active purchase is worth 45000 and no sale is active.
        assertEquals("$ 45000", card.titleView.text.toString())
        assertEquals("$ 0", card.subtitleView.text.toString())
    }

    @Test
    fun summaryRowTapHidesAndShowsItsSlice() {
        val dashboard = openDashboard()
        waitFor { dashboard.contractsViewModel.approvalContracts.value != null }
        ShadowLooper.idleMainLooper()
        val chart = dashboard.cardView!!.findViewById<ChartContainer>(R.id.donut_chart)!!.chart!!
        val slice = chart.data.dataSets[0].entries.first { it.label == dashboard.getString(R.string.approval_type_new) }

        // The new-contracts row hides its slice of the donut and shows it again.
        val newRow = dashboard.binding!!.chartView.leftRow.root
        newRow.performClick()
        assertFalse(slice.visible)
        newRow.performClick()
        assertTrue(slice.visible)
    }

    /** The gain/loss card's legend shows a row for each of its bar sets, Gain and Loss, in the set's colour. */
    @Test
    fun gainLossLegendShowsGainAndLossInTheirColours() {
        val dashboard = openDashboard()
        waitFor { dashboard.contractsViewModel.gainOrLoss.value != null }
        ShadowLooper.idleMainLooper()
        val legend = dashboard.amountCard!!.findViewById<ChartContainer>(R.id.chartContainer)!!.legend!!
        waitFor { legend.childCount == 2 }

        val rows = (legend.adapter as LegendAdapter).items.map { it as LegendEntry }
        assertEquals(listOf(R.string.contracts_gain, R.string.contracts_loss_key).map { dashboard.getString(it) }, rows.map { it.label })
        assertEquals(listOf(R.color.series_color_one, R.color.series_color_four).map { dashboard.resources.getColor(it, null) },
            rows.map { it.dashPattern[0] })
        // Each row's marker is drawn by the legend's round-rect drawer about its centre, in its row's colour.
        val drawn = ArrayList<List<Int>>()
        for (i in 0 until 2) {
            val marker = (legend.findViewHolderForAdapterPosition(i) as LegendAdapter.LegendViewHolder).marker
            marker.draw(object : Canvas(Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)) {
                override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
                    drawn.add(listOf(rect.centerX().toInt(), rect.centerY().toInt(), paint.color and 0xFFFFFF))
                }
            })
        }
        assertEquals(rows.map { listOf(12, 12, it.dashPattern[0] and 0xFFFFFF) }, drawn)
    }

    /** With the server's gain and loss drawn, the gain/loss card does not read "Chart data unavailable". */
    @Test
    fun gainLossCardWithDataDoesNotReadUnavailable() {
        val dashboard = openDashboard()
        waitFor { dashboard.contractsViewModel.gainOrLoss.value != null }
        ShadowLooper.idleMainLooper()

        assertTrue(dashboard.contractsViewModel.gainOrLoss.value!!.gainOrLossList.isNotEmpty())
        assertEquals(View.VISIBLE, dashboard.amountCard!!.findViewById<ChartContainer>(R.id.chartContainer)!!.visibility)
        assertNotEquals(dashboard.getString(R.string.contracts_chart_data_unavailable), title(dashboard.amountCard))
    }

    /** A tap on the gain/loss card's Loss row hides the Loss bar and greys the row; a second tap brings both back. */
    @Test
    fun gainLossLegendRowTapHidesAndShowsItsBar() {
        val dashboard = openDashboard()
        waitFor { dashboard.contractsViewModel.gainOrLoss.value != null }
        ShadowLooper.idleMainLooper()
        val container = dashboard.amountCard!!.findViewById<ChartContainer>(R.id.chartContainer)!!
        val legend = container.legend!!
        waitFor { legend.childCount == 2 }
        val chart = container.chart!!
        val loss = chart.data.dataSets.single { it.label == dashboard.getString(R.string.contracts_loss_key) }
        fun lossBars() = shapes(chart, ChartView.ChartType.BAR).count { loss.entries.contains((it as SizedRectShape).tag) }
        fun lossRow() = legend.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(1, lossBars())

        // The bar shrinks for 350 ms, then its set is hidden
        lossRow().performClick()
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(loss.hidden)
        assertEquals(0, lossBars())
        assertEquals(0.3f, lossRow().alpha)

        lossRow().performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(loss.hidden)
        assertEquals(1, lossBars())
        assertEquals(1.0f, lossRow().alpha)
    }

    /** The activity legend's Draft Completed row gets its badge in the stage's colour, as the other rows get theirs. */
    @Test
    fun activityLegendDraftCompleteRowHasItsBadge() {
        val dashboard = openDashboard()
        waitFor { dashboard.contractsViewModel.activityChart.value != null }
        ShadowLooper.idleMainLooper()

        val row = dashboard.binding!!.emptyState.headerLabel as StatusBadgeBinding
        assertEquals(dashboard.getString(R.string.contract_status_draft_complete), row.labelView.text.toString())
        assertEquals(dashboard.resources.getColor(R.color.common_draft, null), (row.badgeView.background as GradientDrawable).color!!.defaultColor)
    }

    /** Taps the chart at (x, y) and returns the main screen's page that follows. */
    private fun tap(dashboard: ContractsFragment, chart: View, x: Float, y: Float): Fragment {
        val main = dashboard.requireActivity() as MainActivity
        val time = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
        assertEquals(2, main.currentTab)
        return main.supportFragmentManager.findFragmentById(R.id.root_container)!!
    }

    /** A pan on the activity chart that a parent cancels (as a scrolling page takes the drag over) ends, and the next pan begins anew. */
    @Test
    fun activityChartPanCancelledByTheParentEndsAndTheNextPanBegins() {
        val dashboard = openDashboard()
        waitFor { dashboard.contractsViewModel.activityChart.value != null }
        ShadowLooper.idleMainLooper()
        val chart = dashboard.requireView().findViewById<ChartContainer>(R.id.contractsChartContainer)!!.chart!!
        val phases = ArrayList<GesturePhase>()
        chart.primaryRenderer.handler = TouchHandler { _, _, _, info -> phases.add((info as PanEvent).phase) }
        val (x, y) = chart.width / 2f to chart.height / 2f

        var time = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x + 60, y, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_CANCEL, x + 60, y, 0))
        time += 1000
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x - 60, y, 0))

        assertEquals(listOf(GesturePhase.BEGIN, GesturePhase.END, GesturePhase.BEGIN), phases)
    }

    @Test
    fun summarySliceTapOpensActivitiesWithItsApprovalType() {
        val dashboard = openDashboard()
        waitFor { dashboard.contractsViewModel.approvalContracts.value != null }
        ShadowLooper.idleMainLooper()
        val chart = dashboard.cardView!!.findViewById<ChartContainer>(R.id.donut_chart)!!.chart!!
        val slice = chart.getHighlightForObject(chart.data.dataSets[0].entries.first { it.label == dashboard.getString(R.string.approval_type_new) }) as ArcShape
        val inside = (0 until 360 step 5).map { Math.toRadians(it.toDouble()) }
            .map { slice.center.x + slice.radius * 0.85f * Math.cos(it).toFloat() to slice.center.y + slice.radius * 0.85f * Math.sin(it).toFloat() }
            .first { slice.contains2(it.first, it.second) }

        // A tap inside the new-contracts slice opens the activities tab with its approval type.
        val page = tap(dashboard, chart, inside.first, inside.second)
        assertTrue(page is ActivitiesFragment)
        assertEquals(dashboard.getString(R.string.approval_type_new), page.requireArguments().getString("id"))
        assertEquals(0, page.requireArguments().getInt("type"))
    }

    @Test
    fun pendingBarTapOpensActivitiesWithItsPriority() {
        val dashboard = openDashboard()
        waitFor { dashboard.contractsViewModel.pendingObligations.value != null }
        ShadowLooper.idleMainLooper()
        val chart = dashboard.pendingView!!.findViewById<ChartContainer>(R.id.chartContainer)!!.chart!!
        // The second of the two priorities with obligations, so the bar is not its set's first
        val entry = chart.data.dataSets[0].entries.last { it.yValue > 0 }
        val bar = chart.getHighlightForObject(entry) as SizedRectShape

        // A tap on a priority's bar opens the activities tab with that priority.
        val page = tap(dashboard, chart, bar.left + bar.width / 2, bar.top + bar.height / 2)
        assertTrue(page is ActivitiesFragment)
        assertEquals(entry.label, page.requireArguments().getString("id"))
        assertEquals(0, page.requireArguments().getInt("type"))
    }

    /**
     * The gain/loss card labels its value axis in its adaptive compact format with a grid line at each
     * value, and the activity chart has the x axis line its caller leaves on.
     */
    @Test
    fun chartsBuildTheirAxesAndTheGainLossValueLabelsAndGrid() {
        val dashboard = openDashboard()
        val viewModel = dashboard.contractsViewModel
        waitFor { viewModel.gainOrLoss.value != null && viewModel.activityChart.value != null }
        ShadowLooper.idleMainLooper()

        val gainLoss = dashboard.amountCard!!.findViewById<ChartContainer>(R.id.chartContainer)!!.chart!!
        val yAxis = gainLoss.getYAxis()
        val values = yAxis.values.take(yAxis.tickCount)
        val compact = AdaptiveNumberFormat().apply { format = CompactNumberFormat() }
        assertTrue(values.size > 1)
        assertEquals(values.map { compact.formatDouble(it) },
            gainLoss.chartState.states.single { it.axis === yAxis }.shapes.map { (it as TextShape).text })
        // Its bars run across, so each grid line stands up the chart at its value.
        assertEquals(values.map { yAxis.transformer.transform(it) }, gainLoss.gridLines.map { it.left })
        assertTrue(gainLoss.gridLines.all { it.left == it.right })

        val activity = dashboard.requireView().findViewById<ChartContainer>(R.id.contractsChartContainer)!!.chart!!
        val line = activity.chartState.states.single { it.animation === activity.xAxis }.element as FixedRectShape
        val content = activity.viewPortHandler.contentRect
        assertEquals(listOf(content.left, content.bottom, content.right, content.bottom), listOf(line.left, line.top, line.right, line.bottom))
    }

    @Test
    fun reportCardsHideWhenThePlanHasNoReports() {
        server.data().getAsJsonObject("features").getAsJsonObject("featuresValues")
            .getAsJsonObject("reports").addProperty("enableValue", 0)
        val dashboard = openDashboard()
        val viewModel = dashboard.contractsViewModel
        // The pending obligations load is the last before the report requests would go out.
        waitFor { viewModel.featureDetails.value != null && viewModel.pendingObligations.value != null }
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

        val binding = dashboard.binding!!
        assertEquals(View.GONE, binding.primaryCard.root.visibility)
        assertEquals(View.GONE, binding.secondaryCard.root.visibility)
        assertEquals(View.GONE, binding.emptyState.root.visibility)
        // The report requests (total value, gain/loss, activity) are not sent.
        assertNull(viewModel.totalContractValue1.value)
        assertNull(viewModel.gainOrLoss.value)
    }

    /** A refresh made offline leaves the connection notice; back online, a refresh loads the reports again. */
    @Test
    fun refreshBackOnlineAfterAnOfflineRefreshLoadsTheReports() {
        val dashboard = openDashboard()
        val viewModel = dashboard.contractsViewModel
        waitFor { viewModel.contractsStatus.value != null }
        val connectivity = dashboard.requireContext().getSystemService(ConnectivityManager::class.java)!!
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        viewModel.loadInitialData()
        ShadowLooper.idleMainLooper()

        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        viewModel.contractsStatus.value = null
        viewModel.loadInitialData()
        waitFor { viewModel.contractsStatus.value != null }
        assertNotNull(viewModel.contractsStatus.value)
    }
}
