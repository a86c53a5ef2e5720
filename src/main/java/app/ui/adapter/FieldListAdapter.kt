/*
 * Feeds a RecyclerView with field rows and page header rows. Header rows use TextViewHolder to
 * show a page label and a name from fieldNames. Field rows use ImageTextViewHolder to show the
 * field id, a strike-through when FieldTypeUtils reports the field filled, and an icon chosen by
 * field type. getItemViewType, onCreateViewHolder and isPageHeader all rest on the same pair flag,
 * so headers and fields share one submitted list.
 */
package app.ui.adapter

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapters.ImageTextViewHolder
import adapters.TextViewHolder
import app.cache.view.FieldTypeUtils
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.getOrDefault
import sign.field.model.SignFieldModel
import java.util.LinkedHashMap
import kotlin.Pair

/**
 * Lists fields with page header rows between them. The second value of each
 * pair marks a header row, shown with view type 1.
 */
class FieldListAdapter : ListAdapter<Pair<SignFieldModel, Boolean>, RecyclerView.ViewHolder>(
    diffCallback
) {
    companion object {
        val diffCallback =
            object : DiffUtil.ItemCallback<Pair<SignFieldModel, Boolean>>() {
                // Identity is the signer id plus the header flag, so all rows of one signer with
                // the same flag count as the same item, even across different fields or pages.
                // Full pair equality decides content changes.
                override fun areItemsTheSame(
                    oldItem: Pair<SignFieldModel, Boolean>,
                    newItem: Pair<SignFieldModel, Boolean>,
                ): Boolean = (oldItem.first.signerId == newItem.first.signerId) &&
                    (oldItem.second == newItem.second)

                override fun areContentsTheSame(
                    oldItem: Pair<SignFieldModel, Boolean>,
                    newItem: Pair<SignFieldModel, Boolean>,
                ): Boolean = (oldItem.first == newItem.first) &&
                    (oldItem.second == newItem.second)
            }
    }

    /** Header text keyed by page number. */
    var fieldNames: Map<Int, String>? = null

    override fun getItemViewType(position: Int): Int {
        val (_, second) = getItem(position)
        return if (second) 1 else 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The holder's class, not the view type, picks the branch, and a holder of any other class
        // is left untouched.
        if (holder is TextViewHolder) {
            // Pages are stored from zero, so page 0 is shown as 1 in the page string, while the
            // fieldNames lookup below uses the raw zero-based number.
            val pageNumber: Int = getItem(position).let { (signFieldModel, _) ->
                signFieldModel.pageNumber + 1
            }

            // A null map or a missing page sets primaryText to null, which clears any name left
            // from the holder's previous row.
            val names = fieldNames
            val nameAtPage = getItem(position).let { (signFieldModel, _) ->
                names?.get(signFieldModel.pageNumber)
            }

            holder.binding.run {
                secondaryText.text = rootLayout.context.getString(
                    R.string.zssdk_page_index_string,
                    pageNumber.toString(),
                )
                primaryText.text = nameAtPage
            }
        } else if (holder is ImageTextViewHolder) {
            val signFieldModel = getItem(position).first

            // Both branches set the same text and differ only in the strike-through bit, which is
            // added with or and removed with and inv. This resets the flag when a holder is reused
            // for an unfilled field.
            if (FieldTypeUtils.isFieldFilled(signFieldModel)) {
                holder.binding.nameText.run {
                    text = signFieldModel.fieldId
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            } else {
                holder.binding.nameText.run {
                    text = signFieldModel.fieldId
                    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }

            holder.binding.avatarImage.run {
                val fieldType = signFieldModel.fieldType.getOrDefault("")

                // Matching is case-sensitive: payment is "Checkout", and "Signature" and any
                // unknown type share one icon.
                val drawableRes =
                    when (fieldType) {
                        "Company" -> R.drawable.zssdk_company_field_ic
                        "Date" -> R.drawable.zssdk_date_field_ic
                        "CustomDate" -> R.drawable.zssdk_date_field_ic
                        "Dropdown" -> R.drawable.zssdk_dropdown_field_ic
                        "Email" -> R.drawable.zssdk_email_field_ic
                        "Image" -> R.drawable.zssdk_image_field_ic
                        "Initial" -> R.drawable.zssdk_initial_field_ic
                        "Jobtitle" -> R.drawable.zssdk_jobtitle_field_ic
                        "Name" -> R.drawable.zssdk_name_field_ic
                        "Stamp" -> R.drawable.zssdk_stamp_field_ic
                        "Textfield" -> R.drawable.zssdk_textbox_ic
                        "Checkbox" -> R.drawable.zssdk_checkbox_field_ic
                        "Radiogroup" -> R.drawable.zssdk_radiogroup_field_ic
                        "Attachment" -> R.drawable.zssdk_attachment_field_ic
                        "Checkout" -> R.drawable.zssdk_payment_field_ic
                        "Signature" -> R.drawable.bt_png
                        else -> R.drawable.bt_png
                    }

                setImageResource(drawableRes)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Any viewType other than 1 gets ImageTextViewHolder.
        if (viewType == 1) {
            return TextViewHolder(parent)
        } else {
            return ImageTextViewHolder(parent)
        }
    }

    /**
     * position must lie within the current list, because it goes through getItem.
     */
    fun isPageHeader(position: Int): Boolean {
        return getItemViewType(position) == 1
    }

    /** The row at [position]: its field and whether it is a page header. */
    fun getFieldAt(position: Int): Pair<SignFieldModel, Boolean> = getItem(position)
}
