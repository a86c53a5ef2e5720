/*
 * Shows the update prompt as a dialog built from the AppUpdateAlertData stored in the fragment
 * arguments under "updateData". onCreateDialog themes and inflates the layout, fills in the texts
 * and hides buttons according to the option value. It also wires the three click listeners.
 * onCancel records an ignore, and onStart widens the window. The arguments must hold that
 * parcelable before the dialog is built, or the lazy read throws.
 */
package com.zoho.zennonix.appupdates

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import appupdate.AlertClickListener
import appupdate.AppUpdateAlertData
import appupdate.RemindLaterClickListener
import appupdate.UpdateNowClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.zennonix.core.ZennonixModule

class UpdateDialogFragment : DialogFragment() {
    /**
     * This is read on first use; the !! and the cast throw if the key is missing or holds another
     * type.
     */
    val updateData by lazy { requireArguments().getParcelable<Parcelable>("updateData")!! as AppUpdateAlertData }
    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        var builder: AlertDialog.Builder
        val pendingCount = ZennonixModule.pendingCount
        // A non-zero ZennonixModule.pendingCount is used as the style resource, and zero falls
        // back to the fixed style id. The same theme feeds both the builder and the inflater, so
        // the inflated view matches the dialog.
        @StyleRes val popupTheme =
            if (pendingCount != 0) pendingCount else 2132017174
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        try {
            builder = MaterialAlertDialogBuilder(requireContext(), popupTheme)
        } catch (exception: NoClassDefFoundError) {
            // Falls back to the AppCompat builder when the Material components are unavailable.
            exception.printStackTrace()
            builder = AlertDialog.Builder(requireContext(), popupTheme)
        }
        // for inflating  the dynamic layout according to the update data.
        val layoutInflater = LayoutInflater.from(
            ContextThemeWrapper(
                requireContext(),
                popupTheme
            )
        )
        val view = layoutInflater.inflate(R.layout.update_dialog, null, false)
        val updateNow = view.findViewById<TextView>(R.id.updateNow)!!
        updateNow.text = updateData.updateNowText
        val doNotShow = view.findViewById<TextView>(R.id.doNotShow)!!
        doNotShow.text = updateData.neverAgainText

        val remindLater = view.findViewById<TextView>(R.id.remindLater)!!
        remindLater.text = updateData.remindMeLaterText

        val title = view.findViewById<TextView>(R.id.title)!!
        title.text = updateData.featureTitle

        val description = view.findViewById<TextView>(R.id.description)!!
        description.text = updateData.features

        // For example, option "2" hides only the never-again button, while "3" hides it and remind
        // later, leaving only update now. Any other value shows all three.
        if (updateData.option == "2") doNotShow.visibility =
            View.GONE else if (updateData.option == "3") {
            doNotShow.visibility = View.GONE
            remindLater.visibility = View.GONE
        }
        updateNow.setOnClickListener(UpdateNowClickListener(this))
        doNotShow.setOnClickListener(AlertClickListener(this, 0))


        remindLater.setOnClickListener(RemindLaterClickListener(this))
        builder.setView(view)
        return builder.create()
    }

    /**
     * A back press or an outside tap cancels the dialog; that is treated as ignoring the update,
     * and IGNORE_CLICKED is then sent for this updateId.
     */
    override fun onCancel(dialog: DialogInterface) {
        AppUpdateHelper.ignoreUpdate()
        AppUpdateHelper.sendStatistics(
            updateData.updateId,
            AppUpdateHelper.AppUpdateEvent.IGNORE_CLICKED
        )
    }


    /**
     * Sizing happens here because super.onStart shows the dialog, and a window layout set after
     * showing takes effect. For example, a 1080 px wide screen gives a 972 px wide dialog whose
     * height wraps its content.
     */
    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null && dialog.window != null) {
            // 90% of screen width
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            this.dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
