/*
 * Builds the account list shown in the feedback screen's mail spinner, binds it to the spinner and
 * sets the first selection. initialize() fetches a user id on the IO dispatcher, then fills
 * viewModel.logPaths in this order: the anonymous label when showFloatingButton is set, the id
 * when it is not blank, and the choose-another-account label when enableShake is set. The listener
 * then reacts to selections: picking the last entry while shake is enabled opens the account
 * chooser, and any other pick is stored in viewModel.selectedPosition.
 */
package com.zoho.zennonix.feedback.ui

import android.accounts.AccountManager
import android.view.View
import android.widget.AdapterView
import com.zoho.zennonix.feedback.R
import app.feedback.FeedbackController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import lookup.StringFetchLambda
import kotlin.coroutines.EmptyCoroutineContext

internal class MailSpinnerInitializer(private val activity: IZAFeedbackActivity) {

    suspend fun initialize() {
        val zennonixUserId = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            runBlocking(EmptyCoroutineContext, StringFetchLambda(2, null) as suspend CoroutineScope.() -> String?)
        }
        // A list that already has entries is kept as it is, so calling this again adds no
        // duplicates.
        if (activity.viewModel.logPaths.isEmpty()) {
            if (FeedbackController.showFloatingButton) {
                activity.viewModel.logPaths.add(activity.getString(R.string.zennonix_feedback_anonymously))
            }
            if (!zennonixUserId.isNullOrBlank()) {
                activity.viewModel.logPaths.add(zennonixUserId)
            }
            // With neither flag set, only the user id can have been added, so an empty list here
            // means a blank id, and the activity is finished.
            if (!FeedbackController.showFloatingButton && !FeedbackController.enableShake) {
                if (activity.viewModel.logPaths.isEmpty()) {
                    activity.finish()
                }
            }
            if (FeedbackController.enableShake) {
                activity.viewModel.logPaths.add(activity.getString(R.string.zennonix_feedback_choose_another_account))
            }
        }

        activity.mailLayout.adapter = activity.MailAdapter()

        activity.mailLayout.onItemSelectedListener = MailSpinnerItemListener(activity)
        // -1 marks that no position has been stored yet; any other value is restored as it is.
        if (activity.viewModel.selectedPosition != -1) {
            activity.mailLayout.setSelection(activity.viewModel.selectedPosition)
        } else {
            activity.viewModel.selectedPosition = 0
            // Example: floating button on, a non-blank id, shake on gives [anonymous, id, choose]
            // (size 3), so 1 is chosen; a blank id with shake on gives [anonymous, choose] (size
            // 2, contains choose), so 0 is chosen.
            if (!FeedbackController.showFloatingButton) {
                activity.viewModel.selectedPosition = 0
            } else if (activity.viewModel.logPaths.size == 3 || activity.viewModel.logPaths.size == 2 && !activity.viewModel.logPaths.contains(activity.getString(R.string.zennonix_feedback_choose_another_account))) {
                // The anonymous entry comes first, so the account entry after it is preselected
                activity.viewModel.selectedPosition = 1
            } else {
                activity.viewModel.selectedPosition = 0
            }
            activity.mailLayout.setSelection(activity.viewModel.selectedPosition)
        }
    }

    class MailSpinnerItemListener(private val activity: IZAFeedbackActivity) :
        AdapterView.OnItemSelectedListener {

        /**
         * Starts false, so a position-0 event on the first call, which can come from the spinner's
         * own initial selection, shows no dialog.
         */
        var isMailSelected = false

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {

            if (position == 0 && isMailSelected) {
                // If the preference has not been set, it defaults to true and the alert is shown.
                if (FeedbackController.module.preferences().getBoolean("anonymousAlertPopup",true)) {

                    if (activity.viewModel.logPaths.contains(activity.getString(R.string.zennonix_feedback_anonymously))) {
                        activity.showErrorDialog()
                    }
                }
            }
            isMailSelected = true
            // With shake enabled, the last entry is the choose-another-account label, and
            // selectedPosition is left unchanged. The chooser only offers "com.google" accounts,
            // and its result returns to the activity with request code 502.
            if (position == activity.viewModel.logPaths.size - 1 && FeedbackController.enableShake) {
                val i = AccountManager.newChooseAccountIntent(
                    null,
                    null,
                    arrayOf("com.google"),
                    null,
                    null,
                    null,
                    null
                )
                activity.startActivityForResult(i, 502)
            } else {
                activity.viewModel.selectedPosition = position
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

    }
}
