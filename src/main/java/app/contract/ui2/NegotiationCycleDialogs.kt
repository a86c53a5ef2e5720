/*
 * Composables that show a contract's negotiation cycles. NegotiationContent builds a permission
 * launcher, runs PreviewSetup and creates a download handler, then passes that handler and the
 * response to NegotiationScreen. NegotiationScreen draws a top bar and a list produced by
 * CycleList. CommentSection shows a cycle comment. In summary mode it adds a tappable link whose
 * flag opens a SimpleDialog holding CycleDetails. InfoRow lays out the label-and-value rows in
 * that dialog.
 */
package app.contract.ui2

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.R
import app.api.UrlProvider
import app.contract.viewmodel.ContractViewModel
import app.image.ImageIdCallback
import app.parcel.callback.ActivityCallback
import app.preview.Permission
import app.preview.PreviewSetup
import app.resources.AppResources
import com.zoho.contract.model.negotiatorcycleresponse.NegotiationCycle
import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse
import androidx.activity.result.contract.ActivityResultContracts
import app.ui3.UiUtils
import app.contract.ui2.NegotiationCyclesBuilder
import app.contract.ui2.DownloadCycleHandler
import app.contract.ui2.SignerListContent
import app.contract.ui2.TitleTextContent
import app.contract.ui2.DismissibleButtonContent
import kotlin.collections.take
import kotlin.text.dropLast
import kotlin.collections.firstOrNull

/**
 * Draws nothing while visible is false, so the caller owns the flag and must clear it in
 * onDismissRequest, as CommentSection does.
 */
@Composable
fun SimpleDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    if (visible) {
        Dialog(
            onDismissRequest = onDismissRequest,
            content = content
        )
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NegotiationScreen(
    fragmentManager: FragmentManager,
    data: NegotiatorCycleResponse,
    imageIdCallback: ImageIdCallback?,
    apiConfig: UrlProvider,
    closeFragmentCallBack: () -> Unit,
    onDownload: (String, Int) -> Unit
) {
    val context = LocalContext.current


    // Scaffold supplies innerPadding, which is passed to CycleList so the list is laid out below
    // the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { TitleTextContent(context)() },
                navigationIcon = { DismissibleButtonContent(closeFragmentCallBack) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.topBarBackground)
                )
            )
        },
        content = { innerPadding ->

            CycleList(
                fragmentManager,
                modifier = Modifier.padding(innerPadding),
                data = data,
                imageIdCallback,
                apiConfig,
                onDownload
            )
        },

        )

}

@Composable
fun CycleList(
    fragmentManager: FragmentManager,
    modifier: Modifier,
    data: NegotiatorCycleResponse,
    imageIdCallback: ImageIdCallback?,
    apiConfig: UrlProvider,
    onDownload: (String, Int) -> Unit
) {
    // Only the first cycle reaches the list. An empty negotiationCycles gives an empty list rather
    // than an error, and any later cycles are dropped.
    val cycles: List<NegotiationCycle> = data.negotiationCycles.take(1)
    // The LazyColumn item content comes from NegotiationCyclesBuilder. It receives the trimmed
    // cycles and onDownload, which is the handler built in NegotiationContent.
    LazyColumn(
        modifier = modifier,
        content = app.contract.ui2.NegotiationCyclesBuilder(
            apiConfig,
            imageIdCallback,
            fragmentManager,
            cycles,
            onDownload
        ),
    )

}

@Composable
fun NegotiationContent(
    fragmentManager: FragmentManager,
    myFragmentActivity: FragmentActivity?,
    viewModel: ContractViewModel,
    data: NegotiatorCycleResponse,
    closeFragmentCallBack:()->Unit
) {
    val context = LocalContext.current
    // Needs a hosting Activity. If LocalActivity.current is null, this cast throws.
    val activity:Activity = LocalActivity.current as Activity
    val contract = ActivityResultContracts.RequestPermission()

    // The result callback is remembered per context, so recomposition does not hand the launcher a
    // new callback object.
    val launcher = rememberLauncherForActivityResult(
        contract = contract,
        onResult = remember(context) { SignerListContent(context) },
    )

    val p = Permission(false, false)

    // This call sits outside any remember, so it runs again with a fresh Permission and
    // ActivityCallback on every recomposition.
    PreviewSetup(activity, p, ActivityCallback())
    // The handler is rebuilt only when one of these four keys changes. The !! means
    // myFragmentActivity must be non-null here, or composition throws.
    val onCycleAction = remember(viewModel,context,myFragmentActivity,launcher) { 
        DownloadCycleHandler(viewModel,context,myFragmentActivity!!,launcher)
    }
    // onCycleAction is passed in the onDownload slot, so DownloadCycleHandler's result is used as
    // a (String, Int) -> Unit.
    NegotiationScreen(
        fragmentManager,
        data,
        viewModel.imageLoader,
        viewModel.apiConfig,
        closeFragmentCallBack,
        onCycleAction
    )
}

@Composable
fun InfoRow(title: String, value: String) {
    // SpaceBetween pushes the title to the start and the value to the end of the full-width row.
    Row(
        modifier = Modifier
            .padding(
                vertical = 12.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = colorResource(R.color.offlineCardHeader),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = UiUtils.appFontFamily
        )
        Text(
            text = value,
            color = colorResource(R.color.templateCardContent),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = UiUtils.appFontFamily
        )
    }
}

@Composable
fun CommentSection(
    comment: String?,
    summary:Boolean = false,
    negotiationCycle:NegotiationCycle?=null,
) {
    // Dialog visibility is local to each CommentSection call. It survives recomposition but is
    // reset if the section leaves the composition.
    var visible by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RectangleShape
            )
            .padding(
                horizontal = 16.dp
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // A null or blank comment skips everything inside, including the divider, leaving only the
        // padded white column.
        if (!comment.isNullOrBlank() && comment.isNotEmpty()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = Color(0x293C3C43)
            )
            Spacer(modifier = Modifier.height(5.dp))
            if (summary) {
                // The link text is read through AppResources here, while the style color uses
                // colorResource, so the two come from different lookups.
                val ViewSummary = AppResources.getString(R.string.no_of_changes_text)
                // The link text is appended directly after the comment and the code adds no
                // separator. For a comment "Edited" the shown text starts "Edited" followed at
                // once by the link text.
                val annotatedText = buildAnnotatedString {
                    append(comment)
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.summaryLink),
                        )
                    ) {
                        // The annotation covers only the appended link text, so it marks the
                        // tappable range inside the combined string.
                        pushStringAnnotation(tag = "VIEW_SUMMARY", annotation = ViewSummary)
                        append(ViewSummary)
                        pop()
                    }
                }

                // The tap offset is used as both start and end, so getStringAnnotations returns
                // only annotations covering that character. Taps on the comment part find none and
                // leave the dialog closed.
                ClickableText(
                    text = annotatedText,
                    onClick = { offset ->
                        annotatedText.getStringAnnotations(
                            tag = "VIEW_SUMMARY",
                            start = offset,
                            end = offset
                        )
                            .firstOrNull()?.let {
                                visible = true
                            }
                    },
                    style = TextStyle(
                                color = colorResource(R.color.commentColor),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = UiUtils.appFontFamily
                            )
                )
                // Both the system dismiss and the Dismiss text in CycleDetails set visible back to
                // false.
                SimpleDialog(
                    visible,
                    onDismissRequest = { visible = false })
                {
                    // negotiationCycle defaults to null. In that case CycleDetails still opens and
                    // shows the literal text "null" in its value rows.
                    CycleDetails(
                        negotiationCycle,
                        onDismiss = { visible = false}
                    )
                }
            } else {
                Text(
                    text = comment,
                    color = colorResource(R.color.commentColor),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = UiUtils.appFontFamily
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
fun CycleDetails(cycle:NegotiationCycle?,onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.padding(24.dp)
    ) {
        Text(
            text = stringResource(R.string.change_summary_text),
            color = colorResource(R.color.offlineCardHeader),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = UiUtils.appFontFamily
        )
        // toString on a null cycle or a null count gives "null", so these rows never show an empty
        // value.
        InfoRow(
            stringResource(R.string.change_summary_changes_text),
            cycle?.noOfChanges.toString()
        )
        Divider()
        InfoRow(
            stringResource(R.string.change_summary_comments_text),
            cycle?.noOfComments.toString()
        )
        Divider()
        // A status of 7, 9 or 11 shows the accepted text. Any other value, including null, shows
        // in progress. For example, a status of 8 reads as in progress.
        InfoRow(
            stringResource(R.string.status_text),
            when (cycle?.status) {
                in setOf(7, 9, 11) -> AppResources.getString(R.string.accepted_text)
                else -> AppResources.getString(R.string.in_progress_text)
            }
        )
        Divider()
        // For each cycle user, this takes the first negotiator action whose action equals 3 and
        // removes the last 8 characters of its actionTime. The first user that yields a result
        // wins. A 20-character actionTime keeps its first 12 characters, and one of 8 or fewer
        // becomes empty. No users or no match gives "null".
        InfoRow(
            stringResource(R.string.draft_added_text),
            cycle?.cycleUsers?.mapNotNull { cycleUser ->
                cycleUser.negotiatorAction
                    ?.firstOrNull { it.action == 3 }
                    ?.actionTime
                    ?.dropLast(8)
            }?.firstOrNull().toString()
        )
        Divider()
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.cycle_comment_text)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A missing cycle or message is shown as the text "null".
        Text(
            text = cycle?.message.toString()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The text is aligned to the end of the column, and tapping it runs onDismiss. From
        // CommentSection, that closes the dialog.
        Text(
            text = stringResource(R.string.dismiss_text),
            modifier = Modifier
                .align(Alignment.End)
                .clickable{
                    onDismiss.invoke()
                },
            color = colorResource(R.color.summaryLink),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = UiUtils.appFontFamily
        )
    }
}
