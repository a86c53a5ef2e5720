/*
 * Shows the paged list of notifications in a Compose screen hosted by a fragment, with
 * swipe-to-refresh and an empty-state message. Each item's content text has its {{json}}
 * placeholders parsed into display text, bold names, an optional attachment and link conversions.
 * These drive the row icon, the bold rendering and the download button. Tapping a row hands the
 * conversions to markReadAndOpenLinkAction, whose link goes to a response handler; the contract
 * that comes back through the view model's uiState is then opened in the contract detail screen.
 * The activity-scoped view model holds the state shared by all these steps, including the
 * extension functions in this package.
 */
package app.contract.notification

import android.os.Bundle
import android.text.SpannableString
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zoho.contract.adapter.NotificationJsonConversion
import com.zoho.contracts.R
import com.zoho.contracts.notification.model.notificationresponsemodel.NotificationDetail
import com.zoho.contracts.notification.viewmodel.ParsedContent
import compose.material.text.AvatarImage
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import app.ui3.UiUtils.appFontFamily
import app.notifications.NotificationViewModel
import app.sheets.CycleResponseHandler
import app.contract.util.ActivityUtils
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.contractdetail.ContractBasicDetails

class NotificationDetailFragment : HiltBaseFragment() {
    /**
     * Scoped to the hosting activity, so the same instance is shared with other fragments of that
     * activity and with the tap-handling extension functions.
     */
    val viewModel: NotificationViewModel by activityViewModels()

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. The result callback does nothing.
     */
    val activityResultLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Walks the text once from left to right, bolding each listed substring at its next occurrence
     * after the previous match. The list must therefore follow the order of the names in the text,
     * and a name not found further on is skipped and left plain. For example, "Ann shared Deal"
     * with ["Ann", "Deal"] gives bold "Ann", plain " shared ", bold "Deal".
     */
    @Composable
    fun renderBoldText(fullText: String, boldSubstrings: List<String>) {
        val annotatedString = buildAnnotatedString {
            var currentIndex = 0

            for (substring in boldSubstrings) {
                val startIndex = fullText.indexOf(substring, currentIndex)
                if (startIndex >= 0) {
                    // Plain text between the previous match and this one is appended unstyled.
                    if (startIndex > currentIndex) {
                        append(fullText.substring(currentIndex, startIndex))
                    }
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Black)) {
                        append(substring)
                    }
                    // Moving past the match makes the next search start after it, so a repeated
                    // name is bolded at its next occurrence rather than at the same spot again.
                    currentIndex = startIndex + substring.length
                }
            }

            // Whatever follows the last match is appended plain, or the whole text when nothing
            // matched.
            if (currentIndex < fullText.length) {
                append(fullText.substring(currentIndex))
            }
        }

        // The black weight on matched spans stands out against the semibold weight of the rest.
        Text(
            text = annotatedString,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily
        )
    }

    /**
     * Full-screen centred message shown when paging yields no items and no refresh is running.
     */
    @Composable
    fun showNoContentMessage() {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(R.string.all_is_well),
                color = colorResource(R.color.black),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            )
            Text(
                text = stringResource(R.string.no_notifications_here),
                color = colorResource(R.color.grey800),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Centred image, title and description. The column scrolls so the content stays reachable when
     * it is taller than the screen.
     */
    @Composable
    fun showEmptyStateContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(2131231211),
                contentDescription = getString(2131952010)
            )
            // Title
            Text(
                text = getString(R.string.title_no_notifications),
                modifier = Modifier.padding(top = 10.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            )
            // Description
            Text(
                text = getString(R.string.desc_no_notifications),
                modifier = Modifier.padding(top = 10.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily
            )
        }
    }

    /**
     * Draws one notification row. It parses the content's placeholders, tints the row by read
     * state, and shows an avatar or type icon from the first conversion, the message with bold
     * names, a relative time and, when a file was attached, a download button. A null detail
     * yields empty text, no conversions and an empty icon circle.
     */
    @Composable
    fun showNotificationItem(
        detail: NotificationDetail?,
        onViewLinkClick: (String) -> Unit
    ) {
        val context = LocalContext.current

        // Replace every {{json}} placeholder in the content with its display text
        val content = detail?.content?.toString() ?: ""
        val gson = Gson()
        // Lazy match: each placeholder ends at its first closing pair of braces, so "{{a}} and
        // {{b}}" yields two matches rather than one spanning both.
        val placeholderRegex = Regex("\\{\\{.*?\\}\\}")
        val jsonMaps = ArrayList<Map<String, String>>()
        val conversions = ArrayList<NotificationJsonConversion>()
        val boldNames = ArrayList<String>()
        var updatedText = content
        // Set only by an amendmentNumber placeholder; if there are several, the last one wins.
        var amendmentText = ""
        // Filled by a "file" placeholder; if there are several, the last one's URL and name are
        // kept.
        var attachmentUrl: String? = null
        var attachmentName: String? = null
        for (match in placeholderRegex.findAll(content)) {
            try {
                // Strips one brace from each end, leaving a JSON object:
                // {{"name":"Deal","type":"contract"}} becomes {"name":"Deal","type":"contract"}.
                val json = match.value.removeSurrounding("{", "}")
                // Every value is flattened to a string. Primitives become their text, while arrays
                // and objects are re-serialised as JSON so nested data survives in the map.
                val map = gson.fromJson(json, JsonObject::class.java).entrySet().associate { entry ->
                    entry.key to when {
                        entry.value.isJsonPrimitive -> entry.value.asString
                        entry.value.isJsonArray -> gson.toJson(entry.value.asJsonArray)
                        entry.value.isJsonObject -> gson.toJson(entry.value.asJsonObject)
                        else -> entry.value.toString()
                    }
                }
                jsonMaps.add(map)
                // A conversion is recorded for every parsed placeholder, whatever its type, in
                // text order. Both the row icon and the tap link read from this list.
                conversions.add(
                    NotificationJsonConversion(
                        map["name"],
                        map["count"],
                        null,
                        map["orgDomain"],
                        map["contractApiName"],
                        map["contractApiName"],
                        map["url"],
                        map["type"],
                        map["zuid"]
                    )
                )
                // The replacement decides what readers see. Named entities are shown and bolded,
                // files vanish from the text, and amendment numbers are bolded with their prefix.
                // Any other type shows its name, or else its count.
                val replacement = when (map["type"]) {
                    "contract", "obligation", "user" -> {
                        boldNames.add(map["name"] ?: "")
                        map["name"] ?: ""
                    }

                    "file" -> {
                        // The file placeholder is removed from the text; its URL and name feed the
                        // download button.
                        attachmentUrl = map["downLoadURL"]
                        attachmentName = map["fileName"]
                        ""
                    }

                    "amendmentNumber" -> {
                        val prefixRegex = Regex("(Amendment #|Renewal #|Extension #)")
                        // Only text before this placeholder is searched, and find returns the
                        // first prefix in it. With "Amendment #" before a name of "3", "Amendment
                        // #3" is bolded, which matches the text once the placeholder is replaced
                        // by "3".
                        val textBefore = content.substring(0, match.range.first)
                        val prefix = prefixRegex.find(textBefore)?.value ?: ""
                        amendmentText = prefix + (map["name"] ?: "")
                        boldNames.add(amendmentText)
                        map["name"] ?: ""
                    }

                    else -> map["name"] ?: map["count"] ?: ""
                }
                // replace swaps every identical copy of this placeholder, not just this match.
                updatedText = updatedText.replace(match.value, replacement)
            } catch (e: Exception) {
                // Placeholders that are not valid JSON stay in the text as they are
            }
        }
        // The text is trimmed, so whitespace left at either end, for example by a removed file
        // placeholder, is dropped.
        val parsedContent = ParsedContent(
            SpannableString(updatedText.trim()),
            boldNames,
            jsonMaps,
            attachmentUrl,
            attachmentName,
            amendmentText,
            conversions
        )

        val text = parsedContent.text
        val namesToBold = parsedContent.namesToBold
        val jsonConversions = parsedContent.jsonConversions
        val downLoadURL = parsedContent.downloadUrl
        val fileName = parsedContent.fileName

        // A null detail counts as unread.
        val isRead = detail != null && detail.is_read
        // Keyed on isRead, so the tint resets when a refreshed page changes the read flag.
        // markReadRequestAction also writes the read colour here after a successful request.
        val readState =
            remember(isRead) { mutableStateOf(if (isRead) R.color.unread_background else R.color.divider_light_grey) }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(readState.value))
                .clickable {
                    // The click handler is not a composable scope, so the work runs in the
                    // fragment's lifecycle scope and is cancelled if the fragment is destroyed.
                    lifecycleScope.launch {
                        markReadAndOpenLinkAction(
                            detail,
                            jsonConversions,
                            context,
                            onViewLinkClick,
                            readState
                        )
                    }
                }
                .padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Icon Space
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(colorResource(2131099835)),
                contentAlignment = Alignment.Center
            ) {
                // Only the first conversion picks the icon; with no placeholders the circle stays
                // empty.
                if (jsonConversions.isNotEmpty()) {
                    if (jsonConversions[0].type == "user") {
                        val zuid = jsonConversions[0].zuid
                        // Without a zuid no photo URL can be built, so an empty URL is passed
                        // along with the name.
                        if (!zuid.isNullOrEmpty()) {
                            AvatarImage(
                                viewModel.imageLoader,
                                viewModel.photoUrlBuilder.getFileDownloadUrl(zuid),
                                jsonConversions[0].name,
                                jsonConversions[0].name
                            )
                        } else {
                            AvatarImage(
                                viewModel.imageLoader,
                                "",
                                jsonConversions[0].name,
                                jsonConversions[0].name
                            )
                        }
                    } else {
                        // Contract and obligation each have their own drawable; every other
                        // non-user type shares a third.
                        val type = jsonConversions[0].type
                        Image(
                            painter = painterResource(
                                if (type == "contract") 2131231088
                                else if (type == "obligation") 2131231150
                                else 2131231012
                            ),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.Center),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                val accountContext = LocalContext.current
                com.zoho.accounts.zohoaccounts.AccountsClient.getInstance(accountContext)
                com.zoho.accounts.zohoaccounts.AccountsClient.getInstance(accountContext)

                // Activity Message
                renderBoldText(text.toString(), namesToBold)

                // Time & download button
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A missing time becomes an empty string, which matches neither parse pattern.
                    val activityTime = detail?.activity_time ?: ""
                    val timeFormat = SimpleDateFormat("hh:mm a", Locale.US)

                    val formattedTime = formatActivityTime(activityTime, timeFormat)

                    Text(
                        text = formattedTime,
                        color = colorResource(R.color.grey500),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily
                    )

                    // Shown only when a file placeholder supplied a downLoadURL. The spacer pushes
                    // the icon to the row's end.
                    if (parsedContent.downloadUrl != null) {
                        Spacer(modifier = Modifier.weight(1f))

                        Image(
                            painter = painterResource(R.drawable.square_download_icon),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable {
                                    // Uses the URL and file name captured while parsing this
                                    // item's content.
                                    viewModel.downloadFile(downLoadURL, fileName)
                                }
                                .border(1.dp, colorResource(2131099747), RoundedCornerShape(4.dp))
                                .padding(6.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
        // Separates this row from the next one in the list.
        Divider()
    }

    /**
     * Turns the time text into a label relative to now. Today gives minutes or hours ago, the day
     * before gives "Yesterday, hh:mm a", earlier days this year give month, day and time, and
     * older ones the full date with year. A time 3 hours 10 minutes ago today gives 190 minutes,
     * then 3 hours, so "3 hours ago".
     */
    private fun formatActivityTime(activityTime: String, timeFormat: SimpleDateFormat): String {
        val datePatternWithDot = SimpleDateFormat("MMM'.' dd, yyyy hh:mm:ss a", Locale.US)
        val datePatternWithoutDot = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.US)
        val datePatternSimple = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US)
        val datePatternWithoutYear = SimpleDateFormat("MMM dd, hh:mm a", Locale.US)

        // The dotted month form is tried first, then the plain one. Text matching neither is
        // labelled with the current time in the year-less form.
        val date = try {
            datePatternWithDot.parse(activityTime)
        } catch (e: ParseException) {
            try {
                datePatternWithoutDot.parse(activityTime)
            } catch (ex: ParseException) {
                return datePatternWithoutYear.format(java.util.Date())
            }
        }

        val calendar = Calendar.getInstance()
        val dateCalendar = Calendar.getInstance().apply { time = date }

        return when {
            DateUtils.isToday(date.time) -> {
                // Integer division truncates: 59 seconds gives 0 and so "1 minute ago", and 150
                // seconds gives 2 and "2 minutes ago". A time later than now also gives a value
                // below 1.
                val diffInMinutes = (calendar.timeInMillis - dateCalendar.timeInMillis) / (60 * 1000)
                val diffInHours = diffInMinutes / 60

                when {
                    diffInMinutes < 1 -> "1 minute ago"
                    diffInMinutes < 60 -> "$diffInMinutes minutes ago"
                    // "hour" is pluralised only above 1, so 60 to 119 minutes reads "1 hour ago".
                    diffInHours < 24 -> "$diffInHours hour${if (diffInHours > 1) "s" else ""} ago"
                    else -> "Today, ${timeFormat.format(date)}"
                }
            }

            // Adding one day and testing for today identifies yesterday in the device's time zone.
            DateUtils.isToday(date.time + 24 * 60 * 60 * 1000) -> {
                "Yesterday, ${timeFormat.format(date)}"
            }

            // Same calendar year as now, so the year is left out.
            calendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR) -> {
                "${datePatternWithoutYear.format(date)}"
            }

            else -> {
                "${datePatternSimple.format(date)}"
            }
        }
    }

    /**
     * Lazily composes one row per position. Reading recordList[index] lets the paging library
     * fetch further pages as the user scrolls, and a position that has not loaded yet may give
     * null, drawn as an empty row.
     */
    @Composable
    fun showNotificationList(
        recordList: LazyPagingItems<NotificationDetail>,
        onViewLinkClick: (String) -> Unit
    ) {
        LazyColumn {
            items(recordList.itemCount) { index ->
                val detail = recordList[index]
                // Remembered per callback, so each row keeps the same lambda across recompositions
                // while the callback is unchanged.
                val onLinkClick = remember(onViewLinkClick) { { link: String -> onViewLinkClick(link) } }
                showNotificationItem(
                    detail = detail,
                    onViewLinkClick = onLinkClick
                )
            }
        }
    }

    /**
     * Returns a bare ComposeView. Its content is set in onViewCreated, which casts the view back
     * and so relies on this type.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ComposeView).setContent {
            // Each value is collected as Compose state, so a new value from the view model
            // recomposes the screen.
            val linkedContract = viewModel.uiState.collectAsState()
            val isRefreshing = viewModel.isRefreshing.collectAsState()
            val pagingItems = viewModel.notificationPagingFlow.collectAsLazyPagingItems()
            val notificationList = viewModel.notificationList.collectAsState()

            LaunchedEffect(notificationList.value) { }
            // A tapped notification's contract, once fetched, opens in the contract detail.
            LaunchedEffect(linkedContract.value) {
                // Loading and error responses are ignored here; only a success goes on.
                val answer = linkedContract.value as? ApiResponse.Success ?: return@LaunchedEffect
                // Clearing uiState first keeps the same result from opening the contract again
                // when the screen is composed anew.
                viewModel.uiState.value = null
                // Only the first contract in the response is opened. The data is cast to
                // ContractBasicDetails, and any other type throws.
                ActivityUtils.showContractDetailsScreen((answer.data as ContractBasicDetails).contracts.firstOrNull(), requireContext())
            }

            // Pulling down refreshes the paging source, and isRefreshing drives the spinner.
            SwipeRefresh(
                state = rememberSwipeRefreshState(isRefreshing.value),
                onRefresh = { pagingItems.refresh() }
            ) {
                val onViewLinkClick = { link: String ->
                    // The link (a contract's api name) is handed to the link handler, which loads it through the view model's repository.
                    CycleResponseHandler(this@NotificationDetailFragment, 2).invoke(link)
                    Unit
                }
                // The empty message waits for refreshing to end, so it does not flash during a
                // reload.
                if (pagingItems.itemCount == 0 && !isRefreshing.value) {
                    showNoContentMessage()
                } else {
                    showNotificationList(
                        recordList = pagingItems,
                        onViewLinkClick = onViewLinkClick
                    )
                }
            }
        }
    }
}
