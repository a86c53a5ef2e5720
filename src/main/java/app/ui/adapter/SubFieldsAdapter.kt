/*
 * Binds editable sub-field rows, each with a name input, a remove icon and a radio icon that shows
 * whether the row is the default. Edits, removals and default toggles are handled by the watcher
 * and click-listener classes, which reach the list through listener, so listener must be set
 * before the user interacts with a row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.R
import app.binding2.ImageFieldBinding
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.network.domainmodel.DomainSubField

class SubFieldsAdapter(
    callback: DiffUtil.ItemCallback<DomainSubField>
) : ListAdapter<DomainSubField, TextInputViewHolder>(callback) {

    lateinit var listener: ZSSDKFieldsEditActivity

    /**
     * Keeps one name watcher per holder, so a rebound holder can drop its old watcher before new
     * text is set.
     */
    private val nameWatchers = HashMap<TextInputViewHolder, SubFieldNameWatcher>()

    override fun onBindViewHolder(
        holder: TextInputViewHolder,
        position: Int
    ) {
        val item: DomainSubField = getItem(position)
        holder.binding.apply {
            // Removing the watcher first stops setText from firing it, which would write this text
            // into the sub-field at the holder's position.
            nameWatchers.remove(holder)?.let { inputField.removeTextChangedListener(it) }
            inputField.setText(item.subFieldName)

            // Focus is requested only once. The value starts at 0, so the row bound at position 0
            // takes focus, and -1 then turns this off until a caller sets a new position.
            if (position == focusPosition) {
                inputField.requestFocus()
                focusPosition = -1
            }

            if (item.defaultValue) {
                trailingImage.setImageResource(R.drawable.radioselectedblue)
            } else {
                trailingImage.setImageResource(R.drawable.radiounselectedblue)
            }
            inputField.addTextChangedListener(
                SubFieldNameWatcher(this@SubFieldsAdapter, holder).also { nameWatchers[holder] = it }
            )
            imageView.setOnClickListener(
                RemoveFieldClickListener(
                    this@SubFieldsAdapter,
                    holder
                )
            )
            trailingImage.setOnClickListener(
                ToggleDefaultClickListener(
                    this@SubFieldsAdapter,
                    item
                )
            )
        }
    }

    var focusPosition = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TextInputViewHolder {
        return TextInputViewHolder(
            ImageFieldBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
