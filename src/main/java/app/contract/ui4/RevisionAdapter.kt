/*
 * Lists revisions with row numbers counting down and labels each with its added time in relative
 * form. onBindViewHolder numbers rows from the list size downward. It turns the date part of
 * addedTime into Today, Yesterday, a month and day, or a full date through formatTaskDate, then
 * appends the time-of-day part cut from addedTime. The shared RevisionViewModel is set on every
 * row binding.
 */
package app.contract.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.contract.viewmodel.RevisionViewModel
import app.databinding.RevisionItemBinding
import app.resources.AppResources
import app.ui3.UiUtils
import com.zoho.contract.model.revisiondata.Revision
import java.util.Calendar

class RevisionAdapter(val viewModel: RevisionViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class RevisionViewHolder(val binding: RevisionItemBinding) : RecyclerView.ViewHolder(binding.root)

    // Revisions shown in the list
    var revisions = ArrayList<Revision>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding: RevisionItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_revision_view_item, parent, false)

        return RevisionViewHolder(binding)
    }





    override fun getItemCount() = revisions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val revisionViewHolder = holder as RevisionViewHolder
        val revision = revisions[position]
        val sizeSpecific = revisions.size
        val binding = revisionViewHolder.binding
        // Numbers count down as a float: with 5 revisions, position 0 shows 5.0 and position 4
        // shows 1.0.
        binding.subtitleView.text=(sizeSpecific.toFloat() - position).toString()

        val label=revision.addedTime

        var date: String?=null
        if (label != null) {
            val parsedTime=UiUtils.parseDateToMillis(label, "MMM dd, yyyy")
            if (parsedTime!=null) {

                val timeMillis = parsedTime.toLong()
                date = formatTaskDate(timeMillis)

            }

        }

        val time=revision.addedTime
        // Expects addedTime to start with a 12-character "MMM dd, yyyy" date and a space, so index
        // 13 onward is the time of day; a string shorter than 13 characters makes substring throw.
        val finalTime=time.substring(13, time.length)


       // If addedTime does not parse, date stays null and the label shows addedTime as given.
       val finalDate= if (date != null) date+", "+finalTime else time


        binding.setRevision(revision)
        binding.setLabel(finalDate)

        binding.setModel(viewModel)
    }

    fun formatTaskDate(timeMillis: Long): String {
        // Both formats use the device's default locale, so month names follow it.
        val outputFormat = java.text.SimpleDateFormat("MMM dd, yyyy")
        val monthFormat = java.text.SimpleDateFormat("MMM dd")

        val taskCal = Calendar.getInstance().apply {
            timeInMillis = timeMillis
        }

        val currentCal = Calendar.getInstance()
        // Yesterday is found by stepping the calendar back one day, so on the first day of a year
        // it matches the last day of the previous year through the YEAR check.
        val yesterdayCal = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }

        // Branches are tried in order, so today and yesterday take precedence over the same-year
        // month-and-day form.
        return when {
            // Today
            taskCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR) &&
                    taskCal.get(Calendar.DAY_OF_YEAR) == currentCal.get(Calendar.DAY_OF_YEAR) -> {
                AppResources.getString(R.string.today_label)
            }

            // Yesterday
            taskCal.get(Calendar.YEAR) == yesterdayCal.get(Calendar.YEAR) &&
                    taskCal.get(Calendar.DAY_OF_YEAR) == yesterdayCal.get(Calendar.DAY_OF_YEAR) -> {
                AppResources.getString(R.string.yesterday_label)
            }

            // Same year → no year
            taskCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR) -> {
                monthFormat.format(taskCal.time)
            }

            // Different year → full date
            else -> outputFormat.format(taskCal.time)
        }
    }

}
