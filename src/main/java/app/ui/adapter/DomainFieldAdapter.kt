/*
 * Shows DomainFieldModel rows in a RecyclerView, giving each row the field's name, an optional
 * drawable and a FieldClickHandler tied to editorActivity. onCreateViewHolder inflates the row
 * layout and builds ItemCardBinding by hand, throwing when a child view is absent.
 * onBindViewHolder then fills that binding from getItem. editorActivity is read at bind time, so
 * it must be set before rows are bound for their clicks to carry it.
 */
package app.ui.adapter

import adapters.FieldClickHandler
import adapters.LabelViewHolder
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import app.binding2.ItemCardBinding

class DomainFieldAdapter(diffCallback: DiffUtil.ItemCallback<DomainFieldModel>) :
    ListAdapter<DomainFieldModel, LabelViewHolder>(diffCallback) {

    /**
     * This is read in each onBindViewHolder. A holder bound while it is null keeps a handler
     * created with null until the holder is bound again.
     */
    var editorActivity: ZSSDKEditorActivity? = null

    companion object {
        /**
         * Rows are matched by fieldTypeId alone, so two models with the same fieldTypeId count as
         * one item and DiffUtil treats a change between them as an update. Contents are compared
         * with ==.
         */
        val diffCallback = object : DiffUtil.ItemCallback<DomainFieldModel>() {
            override fun areItemsTheSame(
                oldItem: DomainFieldModel,
                newItem: DomainFieldModel
            ): Boolean {
                return oldItem.fieldTypeId == newItem.fieldTypeId
            }

            override fun areContentsTheSame(
                oldItem: DomainFieldModel,
                newItem: DomainFieldModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val item = getItem(position)
        val delegate = editorActivity
        holder.binding.run {
            titleText.text = item.fieldName
            // When fieldDrawableResource is null, the icon is cleared so a reused holder does
            // not keep what it last showed.
            item.fieldDrawableResource?.let {
                iconImage.setImageDrawable(ContextCompat.getDrawable(iconImage.context, it))
            } ?: iconImage.setImageDrawable(null)

            // A new handler is set on each bind, replacing the one left from the item the holder
            // showed before; 0 is passed as its first argument.
            leftContainer.setOnClickListener(
                FieldClickHandler(
                    0,
                    delegate,
                    item
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558712, parent, false)
        val layout = view as LinearLayout
        // Each required child is looked up in turn; the first missing one is reported.
        var missingId = 2131362750
        val fieldImage = ViewBindings.findChildViewById<View>(view, 2131362750) as ShapeableImageView?
        if (fieldImage != null) {
            missingId = 2131362751
            if ((ViewBindings.findChildViewById<View>(view, 2131362751) as LinearLayout?) != null) {
                missingId = 2131362752
                val fieldName = ViewBindings.findChildViewById<View>(view, 2131362752) as MaterialTextView?
                if (fieldName != null) {
                    // The root LinearLayout fills both of the first two binding slots.
                    val binding = ItemCardBinding(layout, layout, fieldImage, fieldName)
                    return LabelViewHolder(binding)
                }
            }
        }
        // missingId holds the id of the first lookup that failed; for example, it is the third id
        // when only the text view is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
