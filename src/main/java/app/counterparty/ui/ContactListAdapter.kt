/*
 * Shows a sectioned contact list in a RecyclerView. items holds header and contact entries side by
 * side, and getItemViewType maps them to codes 0 and 1. onCreateViewHolder inflates the matching
 * data-binding layout for each code, and onBindViewHolder fills the holder. Any other item class
 * in items throws IllegalArgumentException during layout. items is public and mutable, and the
 * adapter calls no notify method when it changes.
 */
package app.counterparty.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelIconBinding
import app.binding.TitleAmountBinding
import app.resources.AppResources
import app.senzippy.R
import app.ui3.UiUtils
import com.zoho.counterparties.activity.PhoneBookListActivity
import com.zoho.counterparties.model.ContactMultiView
import kotlin.random.Random

class ContactListAdapter(private val activity: PhoneBookListActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixed list of ContactHeaderView and ContactContentView objects, read directly by adapter
     * position.
     */
    var items = ArrayList<Any>()
    var sectionItems = ArrayList<Any>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The returned codes must match the branches in onCreateViewHolder: 0 is a header and 1 is a
     * contact.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ContactMultiView.ContactHeaderView -> 0
            is ContactMultiView.ContactContentView -> 1
            else -> throw IllegalArgumentException("Invalid Item view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContactHeaderViewHolder -> {
                val item = items[position] as ContactMultiView.ContactHeaderView
                // A header whose text is exactly "star" is drawn as an icon with the label hidden;
                // any other header shows its text.
                val isRecentlyUsed = item.header == "star"

                with(holder.headerBinding) {

                    if (isRecentlyUsed) {
                        iconView.visibility = View.VISIBLE
                        labelView.visibility = View.GONE
                    } else {
                        iconView.visibility = View.GONE
                        labelView.visibility = View.VISIBLE
                        setLabel(item.header)
                    }
                }
            }

            is ContactContentViewHolder -> {
                val item = items[position] as ContactMultiView.ContactContentView

                // A new color is drawn on every bind, so a contact can change color when its row
                // scrolls off screen and back.
                val red = Random.nextInt(256)
                val green = Random.nextInt(256)
                val blue = Random.nextInt(256)

                val randomColor = Color.rgb(red, green, blue)

                // The cast throws ClassCastException if the circle resource does not load as a
                // GradientDrawable.
                val dIcon = AppResources.getDrawable(R.drawable.circle) as GradientDrawable
                dIcon.setColor(randomColor)

                with(holder.contentBinding) {
                    dividerView.background = dIcon
                    // The amount slot is reused to show the initials that UiUtils.getInitials
                    // returns for the name.
                    setAmount(UiUtils.getInitials(item.data.name))
                    setTitle(item.data.name)
                    setSubtitle(item.data.email)
                }

                // A new listener is attached on every bind and replaces the one set when the
                // holder last showed another contact.
                val onItemClickListener = ContactClickListener(item, holder)
                holder.contentBinding.root.setOnClickListener(onItemClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Rows are inflated with attachToRoot false because RecyclerView adds the view itself.
            0 -> ContactHeaderViewHolder(

                DataBindingUtil.inflate<LabelIconBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.contact_header_layout, parent, false
                )
            )

            // Content item
            1 -> ContactContentViewHolder(
                DataBindingUtil.inflate<TitleAmountBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.contact_content_layout, parent, false
                ), activity
            )

            else -> throw IllegalArgumentException("Invalid View type")

        }

    }

    class ContactHeaderViewHolder(val headerBinding: LabelIconBinding) : RecyclerView.ViewHolder(headerBinding.root)
    class ContactContentViewHolder(
        val contentBinding: TitleAmountBinding,
        val ctxt: PhoneBookListActivity
    ) : RecyclerView.ViewHolder(contentBinding.root)
}
