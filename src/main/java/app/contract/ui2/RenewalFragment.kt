package app.contract.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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
import app.contract.viewmodel.RenewalViewModel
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

    @Composable
    fun renderRenewalCard(renewal: Renewal, label: String) {
        Column(
            Modifier
                .fillMaxWidth()
                .clickable { AttachmentDownloadAction(this, renewal, renewal.number?.toString() ?: "", label).invoke() }
                .padding(16.dp)
        ) {
            Text("${label.replaceFirstChar { it.uppercase() }} ${renewal.number ?: ""}")
            Text("${renewal.startDate ?: ""} - ${renewal.endInActualDate ?: ""}")
            renewal.notes?.let { Text(it) }
        }
    }

    /** Downloads a renewal's or extension's letter or attachment through the view model. */
    fun downloadDocument(id: String?, extension: String?, fileName: String, fileType: String, module: String) {
        viewModel.downloadDocument(id, extension, module, fileType, fileName)
    }
}
