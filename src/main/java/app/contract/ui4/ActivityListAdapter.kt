/*
 * Shows a RecyclerView list that mixes header rows and activity cards, choosing each row's layout
 * from the runtime type of its item. When binding a card, it scans the message for {{...}} and
 * {[...]} placeholders and parses each one as JSON with Gson. Each placeholder is swapped for
 * display text, while names, mapped objects, file details and an amendment label are collected
 * into an ActivityParsedContent. setItems must run before the list is laid out, because items and
 * imageLoader are lateinit and every other method reads them.
 */
package app.contract.ui4

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.contract.viewmodel.ActivityListItem
import app.databinding.SingleTextBinding
import app.databinding.SummaryCardBinding
import app.image.ImageIdCallback
import app.resources.AppResources
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zoho.contract.adapter.ActivityParsedContent
import com.zoho.contract.adapter.NotificationJsonConversion

class ActivityListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds header and content entries; any other type makes getItemViewType throw. It is assigned
     * only through setItems, and reading it before then throws because it is lateinit.
     */
    lateinit var items: ArrayList<Any>
    lateinit var imageLoader: ImageIdCallback

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Header items map to 0 and content items to 1; onCreateViewHolder depends on these same two
     * numbers to pick a binding.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ActivityListItem.ActivityHeaderView -> 0
            is ActivityListItem.ActivityContentView -> 1
            else -> throw IllegalArgumentException("Invalid Item view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HeaderViewHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // Content holders carry the image loader so the bind step can hand it to the layout as
            // its presenter, so setItems must already have set it.
            1 -> ContentViewHolder(SummaryCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), imageLoader)
            else -> throw IllegalArgumentException("Invalid View type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.headerBinding.setLabel((items[position] as ActivityListItem.ActivityHeaderView).header)
            }
            is ContentViewHolder -> {
                val content = (items[position] as ActivityListItem.ActivityContentView).data
                val zuid = content.zuid
                val initial = content.initial

                // Only a zero zuid with no initial shows the generic icon on the title background;
                // every other case hides the icon and uses the circular border. Each branch sets
                // both visibility and background, so a recycled holder never keeps the look of an
                // earlier row.
                if (zuid == 0L) {
                    if (initial == null) {
                        holder.contentBinding.icon.visibility = View.VISIBLE
                        val drawable: Drawable? =
                            AppResources.getDrawable(R.drawable.ic_contract_title_bg)
                        holder.contentBinding.container.background = drawable
                    } else {
                        holder.contentBinding.icon.visibility = View.GONE
                        holder.contentBinding.container.background =
                            AppResources.getDrawable(R.drawable.contract_circular_java_border)
                    }
                } else {
                    holder.contentBinding.icon.visibility = View.GONE
                    holder.contentBinding.container.background =
                        AppResources.getDrawable(R.drawable.contract_circular_java_border)
                }

                val message=content.message
                val jsonparser= Gson()
                // Matches either {{...}} or {[...]} non-greedily, so two placeholders on one line
                // stay separate: "A {{"a":1}} B {{"b":2}}" yields two matches.
                val editMessage = Regex("\\{\\{.*?\\}\\}|\\{\\[.*?\\]\\}")
                var completeValue = ""
                val nameUrlObject: MutableList<Map<String, String>> = mutableListOf()
                val nameUrlObject2: MutableList<NotificationJsonConversion> = mutableListOf()
                val nameList = arrayListOf<String>()

                // Replacements go into this copy, while match ranges still point into the
                // unchanged message.
                var output=message

                var downloadURL: String? = null
                var fileName: String? = null
                var compsNo=""

                // Replace each {{...}} / {[...]} placeholder in the message with its display text;
                // a placeholder that fails to parse is skipped
                matchResults@for (matchresult in  editMessage.findAll(message)){
                    // Strips one brace from each end, so {{...}} becomes a JSON object and {[...]}
                    // becomes a JSON array.
                    val matchedString=matchresult.value.trim().removeSurrounding("{", "}")
                    try {
                        var jsonelement=jsonparser.fromJson(matchedString, JsonElement::class.java)
                        if(jsonelement is JsonObject){
                            try {
                                val jsonobject=jsonelement.asJsonObject
                                // Flattens the object to strings: primitives keep their raw text,
                                // nested arrays and objects are reserialized as JSON, and anything
                                // else, such as JSON null, falls to toString.
                                val map=jsonobject.entrySet().associate { (key, value) ->
                                    key to when {
                                        value is JsonPrimitive -> value.asString
                                        value is JsonArray -> jsonparser.toJson(value.asJsonArray)
                                        value is JsonObject -> jsonparser.toJson(value.asJsonObject)
                                        else -> value.toString()
                                    }
                                }
                                nameUrlObject.add(map)
                                // Mirrors the flattened map as a typed record for the parsed
                                // content, in the argument order this constructor takes; the third
                                // argument is passed as null.
                                val result = NotificationJsonConversion(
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

                                nameUrlObject2.add(result)


                                // The type field decides the replacement. Contract, obligation and
                                // user entries become their name and go into nameList, which is
                                // later passed as namesToBold. File entries vanish from the text,
                                // and any other type uses name, then count, then an empty string.
                                when(map["type"]){
                                    "contract","obligation","user"->{
                                        nameList.add(map["name"]?:"")
                                        output=output.replace(matchresult.value,map["name"]?:"")
                                    }

                                    "amendmentNumber"->{

                                        val mergedOutputValue: String

                                        // Looks only at the original text before this placeholder
                                        // and takes the first Amendment #, Renewal # or Extension
                                        // # label found there. For "Renewal #{{...}}" with name 3,
                                        // the label becomes "Renewal #3" in compsNo and nameList,
                                        // while the output receives only "3".
                                        val beforeOutput=message.substring(0,matchresult.range.first)

                                        val removeCurlyBraces=Regex("(Amendment #|Renewal #|Extension #)")

                                        val beforeStringAmendmentNumberMatch=removeCurlyBraces.find(beforeOutput)

                                        var beforeStringAmendmentNumber=beforeStringAmendmentNumberMatch?.value?:""

                                        beforeStringAmendmentNumber+=map["name"]?:""

                                        mergedOutputValue=beforeStringAmendmentNumber

                                        // A later amendmentNumber placeholder overwrites this
                                        // value, so the last one wins.
                                        compsNo=mergedOutputValue
                                        nameList.add(mergedOutputValue)


                                        output=output.replace(matchresult.value,map["name"]?:"")

                                    }
                                    "file"->{
                                        // The fileName and downLoadURL keys are kept for the
                                        // parsed content, and a later file placeholder replaces
                                        // values taken from an earlier one.
                                        fileName=map["fileName"]
                                        downloadURL=map["downLoadURL"]
                                        output=output.replace(matchresult.value,"")

                                    }


                                    else->output=output.replace(matchresult.value, (map["name"]?:map["count"]?:""))

                                }

                            }
                            catch(s:Exception){
                                // Any exception moves on to the next match; the placeholder text
                                // stays in the output unless it had already been replaced.
                                continue@matchResults
                            }
                        }
                        else if (jsonelement is JsonArray){

                            try {
                                val jsonarray = jsonelement.asJsonArray
                                // Takes the name of each array element and drops elements whose
                                // object has no name key. An element that is not an object throws,
                                // which skips the whole array placeholder.
                                val usersListName = jsonarray.asJsonArray.mapNotNull { it.asJsonObject.get("name")?.asString }
                                try {

                                    usersListName.forEach {
                                        nameList.add(it)
                                        nameUrlObject.add(mapOf("name" to it, "type" to "user"))
                                        nameUrlObject2.add(
                                            NotificationJsonConversion(
                                                it,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                "user",
                                                null
                                            )
                                        )


                                    }
                                    // Each name is recorded as a user entry, and the placeholder
                                    // becomes the names joined by a comma and a space:
                                    // [{"name":"A"},{"name":"B"}] gives "A, B".
                                    completeValue=usersListName.joinToString(", ")
                                    output = output.replace(matchresult.value, completeValue)
                                }
                                catch (s:Exception){
                                    continue@matchResults
                                }
                            }
                            catch(s:Exception){
                                continue@matchResults
                            }

                        }
                    }
                    catch (s:Exception){
                        // Text Gson cannot parse leaves the placeholder as written. A JSON
                        // primitive parses without error but matches neither branch, so it also
                        // stays unchanged.
                        continue@matchResults
                    }

                }

                // Trimming after all replacements means a file placeholder removed from the start
                // or end leaves no stray space.
                val notificationJsonSpannable= SpannableString(output.trim())

                val contentBasic= ActivityParsedContent(notificationJsonSpannable,
                    namesToBold=nameList,objects=nameUrlObject, downloadUrl = downloadURL, fileName = fileName
                    , amendmentNum = compsNo, jsonConversions=nameUrlObject2)

                // Only the plain text of the parsed content reaches the layout here; the collected
                // names, objects and file fields are not read again in this method.
                holder.contentBinding.setTitle(contentBasic.text.toString())


                holder.contentBinding.setPresenter(holder.imageLoader)
                // The caption receives the raw initial, which may be null, and the contract id
                // slot receives zuid.
                holder.contentBinding.setCaption(initial)
                holder.contentBinding.setContractId(content.zuid)
                holder.contentBinding.setSubtitle(content.time)
            }
        }
    }

    /**
     * Stores the given list reference itself and redraws every row; this must run before the first
     * layout because of the lateinit fields.
     */
    fun setItems(itemList: ArrayList<Any>, imageLoader: ImageIdCallback) {
        items = itemList
        this.imageLoader = imageLoader
        notifyDataSetChanged()
    }

    class HeaderViewHolder(val headerBinding: SingleTextBinding) :
        RecyclerView.ViewHolder(headerBinding.root)

    class ContentViewHolder(val contentBinding: SummaryCardBinding, val imageLoader: ImageIdCallback) :
        RecyclerView.ViewHolder(contentBinding.root)
}
