/*
 * Fills a lazy list with one AttachmentOptionRow per entry of StatusFilters.attachmentOptions,
 * giving every row the same selectionState, previewState and onSelect. Each row checks its own
 * option against the shared selection. Its tap goes through an AttachmentOptionAction built from
 * the option and those same three values.
 */
package app.contract.sendletter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.contract.options.StatusFilters
import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption
import com.zoho.contracts.R

class AttachmentOptionsListBuilder(
    private val onSelect: Function1<AttachmentOption, Unit>,
    private val selectionState: MutableState<AttachmentOption>,
    private val previewState: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    /**
     * The list and its size are read once per invocation, so the rows reflect attachmentOptions as
     * it was at that moment.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        val attachments = StatusFilters.attachmentOptions
        val size = attachments.size
        val keyFunction = ListItemKeyFunction(NullResultFunction, attachments)
        // With key null, rows are identified by position. keyFunction sits in the contentType slot
        // and returns null for every index, so all rows share one content type.
        lazyListScope.items(
            size,
            null,
            keyFunction,
        ) { index ->
            AttachmentOptionRow(attachments[index], selectionState, previewState, onSelect)
        }
    }
}

/**
 * One option of the attachment menu: its name, and a check mark when it is the selected one. A
 * tap selects it, closes the menu and reports it.
 */
@Composable
fun AttachmentOptionRow(
    option: AttachmentOption,
    selectionState: MutableState<AttachmentOption>,
    previewState: MutableState<Boolean>,
    onSelect: (AttachmentOption) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = AttachmentOptionAction(option, onSelect, selectionState, previewState)::invoke)
            .padding(16.dp)
    ) {
        Text(text = option.displayName)
        // Compared with equals, so only the selected option is checked.
        if (option == selectionState.value) {
            Icon(painter = painterResource(R.drawable.ic_selected), contentDescription = "Selected", tint = Color.Black)
        }
    }
}
