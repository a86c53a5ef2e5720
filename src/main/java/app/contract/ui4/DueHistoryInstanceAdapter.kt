/*
 * Binds each Instance in instances into a spinner-field row showing its due time, a task line with
 * its sequence number and, when past due, a coloured overdue count, plus a status picker.
 * onBindViewHolder works out the overdue day count from dueOn and decides from accessList and
 * ownerEmail whether the spinner is enabled. It then installs a fresh ContractSpinnerAdapter and
 * InstanceStatusSelectedListener and preselects the entry matching the instance's status code.
 * When the spinner is disabled the row shows hintView instead. Callers set instances, accessList
 * and ownerEmail before refreshList so every bound row sees the same values.
 */
package app.contract.ui4

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.contract.ui2.ShowInfoDialogAction
import app.databinding.SpinnerFieldBinding
import app.resources.AppResources
import app.ui3.AppContextHolder
import com.zoho.common.model.dropdowndata.SpinnerDataClass
import com.zoho.contract.fragment.contractdetail.DueHistoryRecurringObligationFragment
import com.zoho.contract.model.obligationdata.Instance
import contract.status.ContractStatuses
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DueHistoryInstanceAdapter(
    val listener: DueHistoryRecurringObligationFragment,
    val onShowPricingRestrictionSheet: ShowInfoDialogAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for getItemCount and onBindViewHolder; it is changed from outside, so
     * refreshList must follow any change.
     */
    var instances: MutableList<Instance> = ArrayList()

    lateinit var allInstances: List<Instance>

    var ownerEmail: String? = null

    /**
     * The three status labels in the order due, missed, cancel; setSpinnerSelection looks a label
     * up among these through the spinner adapter.
     */
    val statusSpinnerItems: List< SpinnerDataClass> = listOf(
        SpinnerDataClass(AppResources.getString(R.string.spinner_instance_due_status)),
        SpinnerDataClass(AppResources.getString(R.string.spinner_instance_missed_status)),
        SpinnerDataClass(AppResources.getString(R.string.spinner_instance_cancel_status))
    )
    var pendingPosition: Int? = null
    /**
     * Shared by all rows: setSpinnerSelection overwrites it, so it holds the position set by
     * whichever row was bound last.
     */
    var selectedPosition: Int = 0
    /**
     * Role codes passed to ContractStatuses.hasContractOwnerRole; an owner role enables every
     * row's spinner whatever ownerEmail is.
     */
    var accessList = ArrayList<String>()

    /**
     * Rebinds every row, so changes to instances, accessList or ownerEmail appear only after this
     * call.
     */
    fun refreshList() {
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SpinnerFieldBinding.inflate(inflater, parent, false)
        return InstanceViewHolder(binding, parent.context)
    }

    override fun getItemCount(): Int = instances.size

    inner class InstanceViewHolder(val binding: SpinnerFieldBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root), AdapterView.OnItemSelectedListener {
        var suppressSelection = false

        init {
            // Sets an adapter and listener once per holder; onBindViewHolder installs a new
            // adapter on every bind.
            val adapter = ContractSpinnerAdapter(binding.spinner, context, statusSpinnerItems, 2, 0)
            binding.spinner.adapter = adapter
            binding.spinner.onItemSelectedListener = this@InstanceViewHolder
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }


        /**
         * Selects the entry whose label equals status, after raising suppressSelection to mark the
         * coming selection as set by code rather than by the user.
         */
        fun setSpinnerSelection(adapter: ContractSpinnerAdapter, status: String) {
            suppressSelection = true
            val position = adapter.getPosition(SpinnerDataClass(status))
            binding.spinner.setSelection(position)
            selectedPosition = position
        }



    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as InstanceViewHolder
        val instance = instances[position]

        val dueOn = instance.dueOn

        val binding = viewHolder.binding


        binding.setTitle(dueOn)


        // Locale.ENGLISH keeps month names and AM/PM parsable whatever the device locale; dueOn
        // must follow this pattern.
        val dateFormat = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH)

        val date=dateFormat.parse(dueOn)
        val now = Date()
        val diffInMillis = now.time - date!!.time
        // DAYS.convert truncates toward zero: 36 hours late gives 1 day, while 20 hours late or
        // any future dueOn gives 0 or less, which the check below treats as not overdue.
        val daysOverdue = TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS)


        val isOverDue=instance.isOverDue



        val labelView = binding.labelView
        val valueView = binding.valueView


        // Needs both the instance's own isOverDue flag and at least one full day past dueOn;
        // otherwise only the task line in the primary colour is shown.
        if (isOverDue && daysOverdue > 0) {
            val subtitleText = AppResources.getString(R.string.subtitle_task) + " " + instance.sequenceNumber + " - " + AppResources.getString(R.string.overdue_by) + " " + daysOverdue + " " + if (daysOverdue > 1) AppResources.getString(R.string.overdue_plural) else AppResources.getString(R.string.overdue_singular)

            val spannableString = SpannableString(subtitleText)

            // Color only the overdue part of the text
            val start = (AppResources.getString(R.string.subtitle_task) + " " + instance.sequenceNumber + " - ").length
            // end equals the full text length, so the colour runs from after the " - " to the end:
            // with sequence number 3 and 2 days, only the overdue-by text, "2" and the plural word
            // are coloured.
            val end = start + (AppResources.getString(R.string.overdue_by) + " " + daysOverdue + " " + if (daysOverdue > 1) AppResources.getString(R.string.overdue_plural) else AppResources.getString(R.string.overdue_singular)).length
            spannableString.setSpan(
                ForegroundColorSpan(AppResources.getColor(R.color.status_color_6)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            valueView.text = spannableString
            labelView.setTextColor(AppResources.getColor(R.color.status_color_6))



        } else {
            valueView.text = AppResources.getString(R.string.subtitle_task) + " " + instance.sequenceNumber
            labelView.setTextColor(AppResources.getColor(R.color.global_primary))

        }

        val actionSize= instance.actions.size
        // Despite its name this holds whether accessList contains a contract owner role; when true
        // the spinner is enabled outright.
        val hasRestricted = ContractStatuses.hasContractOwnerRole(accessList)

        val statusSpinner = binding.spinner
        if (!hasRestricted) {
            // Kotlin's String?.equals is null-safe: a null ownerEmail matches only a null current
            // user email.
            if (ownerEmail.equals(AppContextHolder.currentUserModelGlobal.currentUserEmail, ignoreCase = true)) {
                statusSpinner.isEnabled = true
            } else {
                statusSpinner.isEnabled = false
            }
        } else {
            statusSpinner.isEnabled = true
        }

        binding.setSubtitle("task")

        // Passes the enabled state to the layout binding as its selected flag.
        binding.setSelected(statusSpinner.isEnabled)

        val item = instances[position]

        // Set up adapter
        val adapter = ContractSpinnerAdapter(
            binding.spinner,
            viewHolder.context,
            statusSpinnerItems,
            2,
            0
        )
        // A fresh adapter per bind resets the recycled row's entries before the listener and
        // selection are applied.
        statusSpinner.adapter = adapter

        // Set listener
        statusSpinner.setOnItemSelectedEvenIfUnchangedListener(InstanceStatusSelectedListener(viewHolder, this,item))

        try {
            if (AppResources.isNetworkAvailable()) {
                val hint = binding.hintView

                // Only codes 11, 12 and 14 preselect an entry and set the hint; any other code
                // leaves the spinner at the new adapter's default position and the hint with
                // whatever text the recycled row had.
                when (item.status) {
                    11 -> {
                        val status = viewHolder.context.getString(R.string.spinner_instance_due_status)
                        viewHolder.setSpinnerSelection(adapter, status)
                        hint.text=viewHolder.context.getString(R.string.spinner_instance_due_status)
                    }

                    12 -> {
                        val status = viewHolder.context.getString(R.string.spinner_instance_missed_status)
                        viewHolder.setSpinnerSelection(adapter, status)
                        hint.text=viewHolder.context.getString(R.string.spinner_instance_missed_status)
                    }

                    14 -> {
                        val status = viewHolder.context.getString(R.string.spinner_instance_cancel_status)
                        viewHolder.setSpinnerSelection(adapter, status)
                        hint.text=viewHolder.context.getString(R.string.spinner_instance_cancel_status)
                    }
                }
            } else {
                // Offline, no entry is preselected and a toast appears on every bind of every row.
                binding.hintView.text = ""
                Toast.makeText(viewHolder.context.applicationContext, AppResources.getString(R.string.network_error_text), Toast.LENGTH_LONG).show()
            }

            // Exactly one of spinner and hint is visible: editable rows show the spinner,
            // read-only rows show the status text in hintView.
            if(statusSpinner.isEnabled){
                statusSpinner.visibility=View.VISIBLE
                viewHolder.binding.hintView.visibility=View.GONE
            }else{
                statusSpinner.visibility=View.GONE
                viewHolder.binding.hintView.visibility=View.VISIBLE
            }

        } catch (e: Exception) {
            // Failures while showing the status are ignored
        }
    }


}
