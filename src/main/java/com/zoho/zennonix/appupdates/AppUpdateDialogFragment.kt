/*
 * Shows the update alert for an AppUpdateAlertData read from this fragment's "updateData"
 * argument, and picks which listeners to attach by its option string. It uses
 * MaterialAlertDialogBuilder and falls back to a plain AlertDialog.Builder when that class cannot
 * be loaded at runtime. When the dialog is cancelled, it marks the update as ignored through
 * AppUpdateHelper and sends an ignore event. On resume, it replaces the positive button's click
 * handling with UpdateButtonClickListener.
 */
package com.zoho.zennonix.appupdates

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import appupdate.AppUpdateAlertData
import appupdate.UpdateClickListener
import appupdate.RemindLaterClickListener2
import appupdate.RemindLaterDialogListener
import appupdate.IgnoreClickListener
import appupdate.UpdateButtonClickListener

class AppUpdateDialogFragment : DialogFragment() {

    /**
     * The argument is read on first access and then cached. If the arguments or the "updateData"
     * entry are missing, requireArguments or the !! throws at that point.
     */
    private val updateDataLazy: Lazy<AppUpdateAlertData> = lazy {
        requireArguments().getParcelable<AppUpdateAlertData>("updateData")!!
    }
    private val updateData: AppUpdateAlertData
        get() = updateDataLazy.value

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Catching NoClassDefFoundError lets the dialog still build when the Material library
        // classes are absent at runtime.
        val builder: AlertDialog.Builder = try {
            MaterialAlertDialogBuilder(requireActivity(), 0)
        } catch (noClassDefFoundError: NoClassDefFoundError) {
            AlertDialog.Builder(requireActivity())
        }
        val versionAlertBuilder =builder .g(updateData.featureTitle)
            .c(updateData.features)
            .f(updateData.updateNowText, UpdateClickListener(this))
        // Option "2" gets only RemindLaterClickListener2, and option "1" gets
        // RemindLaterDialogListener plus IgnoreClickListener. Any other value, such as "3", gets
        // neither extra listener.
        if (updateData.option == "2") {
            versionAlertBuilder.d(updateData.remindMeLaterText, RemindLaterClickListener2(this))
        } else if (updateData.option == "1") {
            versionAlertBuilder.d(updateData.remindMeLaterText, RemindLaterDialogListener(this))
            versionAlertBuilder.e(updateData.neverAgainText,IgnoreClickListener(this))
        }
        if (updateData.option == "3" || updateData.option == "2") {
            j(false)
        }
        return versionAlertBuilder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        AppUpdateHelper.ignoreUpdate()
        AppUpdateHelper.sendStatistics(updateData.updateId, AppUpdateHelper.AppUpdateEvent.IGNORE_CLICKED)
    }


    override fun onResume() {
        super.onResume()
        // The dialog has been shown by onResume, so getButton can return the button. The ?. calls
        // skip the step if either the dialog or the button is null. Setting a listener directly on
        // the Button replaces AlertDialog's own handler, so the positive button no longer
        // dismisses the dialog by itself.
        val dialog = dialog as AlertDialog?
        dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.let {
            it.setOnClickListener(
                UpdateButtonClickListener(
                    this,
                    dialog
                )
            )
        }
    }
}
