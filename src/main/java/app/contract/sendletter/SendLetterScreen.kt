/*
 * Renders the letter compose screen for a contract: a top bar that closes or sends, and a form
 * whose fields are read from DraftViewModel state flows and written back through the form's
 * callbacks. The draft lives in the view model, and this screen only reflects it. Send first marks
 * that an attempt was made, then builds a SendLetterRequestAction with a validity flag and runs
 * it. While saving is true, the send button is disabled and a spinner covers the form.
 */
package app.contract.sendletter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.contract.viewmodel.DraftViewModel

/**
 * The letter form: To and Cc chips, subject, message and, for an amendment letter (type 2), what
 * to attach. Send needs a To recipient and a subject; the result arrives in errorMessage, which
 * the activity watches. Types 2, 3 and 4 are the amendment, renewal and extension letters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SendLetterScreen(
    navController: NavHostController,
    viewModel: DraftViewModel,
    type: Int,
    contractName: String?,
    sequenceNumber: Int,
    amendmentId: String?,
    contractApiName: String?,
    onClose: () -> Unit
) {
    // To recipients come from attachments, Cc from comments, the subject from searchText and the
    // message from errorText; the form takes them under these names.
    val toUsers by viewModel.attachments.collectAsState()
    val ccUsers by viewModel.comments.collectAsState()
    val subject by viewModel.searchText.collectAsState()
    val message by viewModel.errorText.collectAsState()
    val attachmentOption by viewModel.selectedFilter.collectAsState()
    val saving by viewModel.saving.collectAsState()
    // Set by the first send, so an empty subject shows as an error only after an attempt.
    val sendTried = remember { mutableStateOf(false) }
    // Each type code picks a heading, e.g. 3 gives "Renewal letter"; any unlisted code, such as 0
    // or 1, falls back to "Letter".
    val title = when (type) {
        2 -> "Amendment letter"
        3 -> "Renewal letter"
        4 -> "Extension letter"
        else -> "Letter"
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        // Close only runs onClose; nothing on this screen sends or clears the
                        // draft.
                        Icon(imageVector = Icons.Filled.Close, contentDescription = "Close")
                    }
                },
                actions = {
                    IconButton(
                        enabled = !saving,
                        onClick = {
                            sendTried.value = true
                            SendLetterRequestAction(
                                toUsers.isNotEmpty() && subject.isNotBlank(),
                                viewModel,
                                contractApiName,
                                amendmentId,
                                type
                            ).invoke()
                        }
                    ) {
                        // The click above sets sendTried before anything else so the subject error
                        // can appear. It then passes validity as "To list not empty and subject
                        // not blank". For example, one To chip with subject "  " gives false. The
                        // action is invoked either way, so what happens to an invalid draft is
                        // decided by SendLetterRequestAction.
                        Icon(imageVector = Icons.Filled.Send, contentDescription = "Send")
                    }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // The heading becomes "Name (3)" for contractName "Name" and sequenceNumber 3, or null
            // when there is no name. The subject error shows only after a send attempt with a
            // blank subject, and the attachment choice only for type 2.
            ComposeEmailForm(
                navController,
                if (contractName == null) null else "$contractName ($sequenceNumber)",
                R.drawable.document,
                R.color.black,
                toUsers,
                ccUsers,
                subject,
                sendTried.value && subject.isBlank(),
                message,
                type == 2,
                attachmentOption,
                { viewModel.commentsFlow.value = it },
                { viewModel.attachmentsFlow.value = it },
                { viewModel.searchText.value = it },
                { viewModel.errorText.value = it },
                { viewModel.selectedFilter.value = it }
            )
            // Drawn after the form in the same Box, so the spinner sits centred on top of it while
            // saving.
            if (saving) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
