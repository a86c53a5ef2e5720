/*
 * Lists spinner options as strings and marks the row at selectedPosition. For the two date tags
 * each row shows a formatted date preview instead of the raw string. Under CUSTOM_DATE_FORMAT each
 * option is used as a SimpleDateFormat pattern applied to timestamp; under DATE_FORMAT it is
 * passed to formatDate with the current time. Taps go to DropDownClickListener, which reads
 * listener and spinnerTag back from this adapter.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemImageBinding
import app.signing.ui.SpinnerListFragment
import com.zoho.sign.sdk.extension.SpinnerTag
import com.zoho.sign.sdk.extension.formatDate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SpinnerOptionAdapter(
    diffCallback: DiffUtil.ItemCallback<String>)
    : ListAdapter<String, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Read by DropDownClickListener on tap; if it is unset when a row is tapped, the access
     * throws.
     */
    lateinit var listener: SpinnerListFragment
    /**
     * Compared with SpinnerTag tag names; null or any other tag shows the option string unchanged.
     */
    var spinnerTag:String? = null
    /**
     * Compared with the bind position argument; the other rows set their indicator INVISIBLE, so
     * it still takes up space.
     */
    var selectedPosition = 0
    /**
     * Milliseconds used only for CUSTOM_DATE_FORMAT previews; left at 0, the preview shows the
     * epoch start in the device's default time zone.
     */
    var timestamp:Long = 0
    // The field's current date pattern, handed over with timestamp by SpinnerListFragment; no
    // caller in the tree reads it back.
    private var dateFormat = ""
    fun setDateFormat(format: String) {
        dateFormat = format
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SpinnerOptionViewHolder(binding)
    }

    override  fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBinding =(holder as SpinnerOptionViewHolder).binding
        val value = getItem(position)
        val selectedIndicator = itemBinding.secondImage
        itemBinding.container.apply {
            if(selectedPosition == position) {
                selectedIndicator.visibility = View.VISIBLE
            } else {
                selectedIndicator.visibility = View.INVISIBLE
            }
        }
        val dateText =  if(spinnerTag==SpinnerTag.CUSTOM_DATE_FORMAT.tagName) {
            itemBinding.firstImage.visibility = View.VISIBLE
            // Uses the default locale; a value that is not a valid pattern makes SimpleDateFormat
            // throw IllegalArgumentException during bind.
            val format: DateFormat = SimpleDateFormat(value, Locale.getDefault())
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            format.format(calendar.time)
        } else if(spinnerTag==SpinnerTag.DATE_FORMAT.tagName) {
            itemBinding.firstImage.visibility = View.VISIBLE
            System.currentTimeMillis()
            val timeInMillis = System.currentTimeMillis()
            timeInMillis.formatDate(value!!)
        } else {value}
        itemBinding.captionText.text = dateText
       itemBinding.container.setOnClickListener(
            DropDownClickListener(
                this,value,
                holder,
                itemBinding))
        }
    }
