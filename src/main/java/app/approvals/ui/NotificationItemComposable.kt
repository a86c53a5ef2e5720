/*
 * Renders one row of an activity list inside a lazy list: header items become a label with a
 * divider, and content items become an avatar beside message text and a date. For content items,
 * each {{...}} or {[...]} placeholder in the message is parsed as JSON, replaced with display
 * text, and recorded in lists of link names, raw key maps and conversion objects. Those lists,
 * plus any file download URL, file name and amendment label collected during the scan, are handed
 * to ActivityParsedContent, and its text output is what gets displayed.
 */
package app.approvals.ui

import android.text.SpannableString
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.api.UrlProvider
import app.contract.viewmodel.ActivityListItem
import com.google.gson.Gson
import json.JsonArray
import json.JsonElement
import json.JsonObject
import json.JsonPrimitive
import com.zoho.contract.adapter.ActivityParsedContent
import com.zoho.contract.adapter.NotificationJsonConversion

@Composable
private fun LazyItemScope.NotificationItem(
    item: ActivityListItem,
    urlProvider: UrlProvider
) {
    // The two type checks are independent, so an item that is neither a header nor a content item
    // renders nothing.
    if (item is ActivityListItem.HeaderItem) {
        Text(
            text = item.header,
            modifier = Modifier.padding(start = 16.dp),
            fontWeight = FontWeight.Medium,
            fontFamily = UiUtils.appFontFamily,
            style = TextStyle(color = colorResource(id = R.color.blackColor)),
        )
        Divider(modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 10.dp))
    }

    if (item is ActivityListItem.ContentItem) {
        val content = item.content
        val message = content.message
        val gson = Gson()
        // Non-greedy matching stops at the first closing }} or ]}, so two placeholders in one
        // message are found as separate matches.
        val regex = "\\{\\{.*?\\}\\}|\\{\\[.*?\\]\\}".toRegex()
        // linkTypes and jsonObjects get one entry per parsed object or per array name, while links
        // only gets entries for linkable types.
        val linkTypes = mutableListOf<Map<String, String>>()
        val jsonObjects = mutableListOf<NotificationJsonConversion>()
        val links = mutableListOf<String>()

        // Replacements are applied to this working copy, while matching and the amendment prefix
        // search still run over the untouched original message.
        var modifiedString = message
        // Carries the amendment label across iterations; only an amendmentNumber placeholder
        // changes it.
        var amendmentType: String? = ""
        // Set only by a file placeholder, so a later file placeholder overwrites an earlier one.
        var downloadUrl: String? = null
        var fileName: String? = null

        // Placeholders look like {{...}} (a JSON object) or {[...]} (a JSON array of users)
        regex.findAll(message).forEach { matchResult ->
            val jsonString = matchResult.value.trim()
            // Malformed JSON throws and is swallowed, and the replace step is then skipped, so
            // that placeholder's raw text stays in the displayed message.
            try {
                when (val jsonElement = gson.fromJson(jsonString, JsonElement::class.java)) {
                    is JsonObject -> {
                        // Flattens the object to string values: primitives keep their text, while
                        // nested arrays and objects are re-serialized, so {"name":"A","ids":[1]}
                        // maps ids to "[1]".
                        val map = jsonElement.entrySet().associate {
                            it.key to when (it.value) {
                                is JsonPrimitive -> it.value.asString
                                is JsonArray -> gson.toJson(it.value.asJsonArray)
                                is JsonObject -> gson.toJson(it.value.asJsonObject)
                                else -> it.value.toString()
                            }
                        }
                        linkTypes.add(map)

                        val jsonObject = NotificationJsonConversion(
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
                        jsonObjects.add(jsonObject)

                        // Linkable types show their name and register it as a link, a file
                        // placeholder shows nothing, and other types fall back to name, then
                        // count, then empty text.
                        val replacement = when (map["type"]) {
                            "contract", "obligation", "user" -> {
                                links.add(map["name"] ?: "")
                                map["name"] ?: ""
                            }
                            "amendmentNumber" -> {
                                // Takes the first Amendment #, Renewal # or Extension # label
                                // found before this placeholder and appends the name, so "Renewal
                                // #" followed by a placeholder named 3 registers the link "Renewal
                                // #3", matching the text the message ends up showing.
                                amendmentType = Regex("(Amendment #|Renewal #|Extension #)").find(message.substring(0, matchResult.range.first))?.value ?: ""
                                amendmentType = amendmentType?.plus(map["name"] ?: "")
                                links.add(amendmentType ?: "")
                                map["name"] ?: ""
                            }
                            "file" -> {
                                // A file placeholder adds no visible text; its URL and name reach
                                // the parser separately.
                                downloadUrl = map["downLoadURL"]
                                fileName = map["fileName"]
                                ""
                            }
                            else -> map["name"] ?: map["count"]
                        }
                        // replace swaps every occurrence of this exact placeholder text, so a
                        // repeated placeholder is fully substituted on its first match.
                        modifiedString = modifiedString.replace(matchResult.value, replacement.orEmpty())
                    }
                    is JsonArray -> {
                        // Array elements without a name are skipped; each remaining name is
                        // treated as a user link.
                        val allNames = jsonElement.mapNotNull { it.asJsonObject.get("name")?.asString }
                        allNames.forEach { name ->
                            linkTypes.add(mapOf("name" to name, "type" to "user"))
                            jsonObjects.add(NotificationJsonConversion(name, null, null, null, null, null, null, "user", null))
                            links.add(name)
                        }
                        // The names are shown comma-separated, so an array naming A and B becomes
                        // "A, B".
                        modifiedString = modifiedString.replace(matchResult.value, allNames.joinToString(", "))
                    }
                }
            } catch (e: Exception) { /* ignore parsing errors */ }
        }

        // Trimming removes whitespace left behind where a leading or trailing placeholder produced
        // no text, such as a file placeholder.
        val spannable = SpannableString(modifiedString.trim())
        val approvalsParser = ActivityParsedContent(spannable, links, linkTypes, downloadUrl, fileName, amendmentType, jsonObjects)
        val parsedText = approvalsParser.text.toString()

        // A null initial shows the generic user icon instead of a fetched avatar.
        val drawable = content.initial
        val formattedDate = parseDateYmd(content.time)

        Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.drawBehind(DrawBehindDividers)) {
                Box(modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(
                        color = colorResource(id = R.color.DividerColor),
                        shape = RectangleShape,
                    )
                ) {
                    if (drawable == null) {
                        Image(
                            painter = painterResource(id = R.drawable.usericon),
                            contentDescription = ResourceProvider.getString(R.string.system),
                            modifier = Modifier.align(Alignment.Center)
                        )
                    } else {
                        // The avatar URL is built from the content's zuid, with the initial passed
                        // alongside it.
                        AvatarImage(avatarUrl = urlProvider.getFileDownloadUrl(content.zuid.toString()), initial = drawable)
                    }
                }
            }
            Spacer(modifier = Modifier.width(10.dp))
            Column {
                Text(text = parsedText, fontWeight = FontWeight.Medium, fontFamily = UiUtils.appFontFamily)
                Text(text = formattedDate, fontWeight = FontWeight.Medium, fontFamily = UiUtils.appFontFamily)
            }
        }
    }
}
