package app.contract.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils
import java.math.BigDecimal
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.contract.viewmodel.CurrencyCodeLoader
import app.contract.viewmodel.RenewalViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zoho.contract.R
import com.zoho.contract.model.renewalresponsedata.Renewal

/**
 * The renewals and extensions tab: the contract's renewals and extensions in two tabs, each
 * entry with its period, dates and status, and its letter or attachment for download.
 * Its arguments (CONTRACT API NAME, CONTRACT NAME, ...) are read once by ArgumentsLoader4.
 */
class RenewalFragment : RenewalHiltFragment() {

    val viewModel: RenewalViewModel by viewModels()

    /** Set once the arguments have been read and the first load started. */
    var hasLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderScreen() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ArgumentsLoader4(this).invoke("RefreshRenewalFlow", Bundle())
        // The fee is shown in the contract's currency, as the organisation's stored onboarding data (CURRENCYCODE)
        // names it: CurrencyCodeLoader keeps its code in downloadError while the page shows.
        val currencyNumber = (activity as? com.zoho.contract.activity.ContractDetailActivity)?.viewModel?.contractLive?.value?.currency
        viewLifecycleOwner.lifecycleScope.launch { CurrencyCodeLoader(viewModel, currencyNumber).load() }
    }

    @Composable
    fun renderScreen() {
        val renewals by viewModel.filteredRenewalsView.collectAsState()
        val extensions by viewModel.filteredExtensionsView.collectAsState()
        val fetching by viewModel.isFetchingView.collectAsState()
        var selected by remember { mutableIntStateOf(0) }
        Column(Modifier.fillMaxSize()) {
            renderTabs { selected = it }
            renderLoading(fetching)
            val items = if (selected == 0) renewals else extensions
            if (!fetching && items.isEmpty()) {
                renderEmptyState(Modifier.fillMaxWidth())
            } else {
                renderContent(selected == 0, items)
            }
        }
    }

    @Composable
    fun renderTabs(callback: (Int) -> Unit) {
        var selected by remember { mutableIntStateOf(0) }
        TabRow(selectedTabIndex = selected) {
            listOf(getString(R.string.tab_renewals), getString(R.string.renewal_extensions)).forEachIndexed { index, title ->
                Tab(selected = selected == index, onClick = {
                    selected = index
                    callback(index)
                }, text = { Text(title) })
            }
        }
    }

    @Composable
    fun renderLoading(isLoading: Boolean) {
        if (isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
    }

    @Composable
    fun renderEmptyState(modifier: Modifier) {
        Text(getString(R.string.native_no_renewal_message), modifier.padding(16.dp))
    }

    @Composable
    fun renderContent(isRenewal: Boolean, items: List<Renewal>) {
        val label = if (isRenewal) "renewal" else "extension"
        LazyColumn(Modifier.fillMaxSize()) {
            items(items) { renewal -> renderRenewalCard(renewal, label) }
        }
    }

    /**
     * One renewal's or extension's card (what RenewalContent draws): the system-status block for statuses 8
     * and 41-43 (last activity and the status text), the stage, the term with its period and dates (or the
     * specific date, as a range from the start date when they differ), the fee with the contract's currency,
     * who signs first, the notes, and the signed document once renewed, signed, extended or active.
     */
    @Composable
    fun renderRenewalCard(renewal: Renewal, label: String) {
        val symbol by viewModel.downloadError.collectAsState()
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text("${label.replaceFirstChar { it.uppercase() }} ${renewal.number ?: ""}", fontWeight = FontWeight.Medium)
            if (renewal.systemStatus in listOf(8, 41, 42, 43)) {
                cardHeading(R.string.renewal_card_activity)
                renewal.activityTime?.dropLast(8)?.let { cardValue(it) }
                cardHeading(R.string.renewal_card_status)
                cardValue(when (renewal.systemStatus) {
                    41 -> stringResource(R.string.renewal_card_status_41)
                    42 -> stringResource(R.string.renewal_card_status_42)
                    43 -> stringResource(R.string.renewal_card_status_43)
                    else -> ""
                })
            }
            cardHeading(R.string.renewal_card_stage)
            renewal.stage?.name?.let { cardValue(it) }
            cardHeading(R.string.renewal_card_term)
            if (renewal.term != null) {
                // A term of 0 counts the period in months, any other term in years.
                val unit = if (renewal.term == 0) {
                    if (renewal.period == 1) R.string.renewal_card_month else R.string.renewal_card_months
                } else {
                    if (renewal.period == 1) R.string.renewal_card_year else R.string.renewal_card_years
                }
                Row {
                    cardValue("${renewal.period} ${stringResource(unit)}", colorResource(R.color.signers_primary_text))
                    cardValue(" (${renewal.startDate?.dropLast(8)} - ${renewal.endInActualDate?.dropLast(8)})", colorResource(R.color.signers_secondary_text))
                }
            } else {
                val specific = renewal.specificDate?.dropLast(8)
                val start = renewal.startDate?.dropLast(8)
                val dates = if (specific != start) "$start - $specific" else specific
                dates?.let { cardValue(it, colorResource(R.color.signers_primary_text)) }
            }
            renewal.fee?.let { fee ->
                cardHeading(R.string.renewal_card_fee)
                val amount = BigDecimal(fee.toString())
                cardValue("${symbol.orEmpty()} ${(if (amount.signum() == 0) BigDecimal.ZERO else amount.stripTrailingZeros()).toPlainString()}")
            }
            cardHeading(R.string.renewal_card_sign_by)
            cardValue(stringResource(when (renewal.signBy) {
                1 -> R.string.renewal_card_sign_by_1
                2 -> R.string.renewal_card_sign_by_2
                else -> R.string.renewal_card_sign_by_other
            }))
            renewalInfoSection(renewal)
            if (renewal.stage?.apiName in listOf("renewed", "signed", "extended", "active")) signedDocumentSection(renewal, label)
        }
    }

    @Composable
    fun cardHeading(text: Int) {
        Text(stringResource(text), Modifier.padding(top = 10.dp), colorResource(R.color.settings_description_text), 14.sp, fontFamily = UiUtils.appFontFamily)
    }

    @Composable
    fun cardValue(text: String, color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified) {
        Text(text, Modifier.padding(top = 5.dp), color, 16.sp, fontFamily = UiUtils.appFontFamily)
    }

    /** The renewal's notes, when it has any. */
    @Composable
    fun renewalInfoSection(renewal: Renewal) {
        if (!renewal.notes.isNullOrEmpty()) {
            cardHeading(R.string.renewal_card_notes)
            cardValue(renewal.notes)
        }
    }

    /** The signed letter or attachment of a concluded renewal or extension: a tap downloads it. */
    @Composable
    fun signedDocumentSection(renewal: Renewal, label: String) {
        cardHeading(R.string.renewal_card_document)
        Text(renewal.fileDetail?.name ?: "${label.replaceFirstChar { it.uppercase() }} ${renewal.number ?: ""}",
            Modifier.padding(top = 5.dp).clickable { AttachmentDownloadAction(this, renewal, renewal.number?.toString() ?: "", label).invoke() },
            colorResource(R.color.signers_accent), 16.sp, fontFamily = UiUtils.appFontFamily)
    }

    /** Downloads a renewal's or extension's letter or attachment through the view model. */
    fun downloadDocument(id: String?, extension: String?, fileName: String, fileType: String, module: String) {
        viewModel.downloadDocument(id, extension, module, fileType, fileName)
    }
}
