/*
 * Rebuilds the negotiation screen of a NegotiationFragment from the NegotiatorCycleResponse passed
 * to invoke. It first sets the fragment's adapter size to the cycle count and refreshes it, then
 * clears the content layout and fills it again. If there is at least one cycle, it inflates one
 * contract_form row for each user of the first cycle, styles the row from that user's action codes
 * and appends status rows below. If there are no cycles, it shows the info panel, with text chosen
 * by the Boolean payload. The loop writes shared fragment state in order (approvalView,
 * emptyImage, the view model's shownReviewSummary), so later steps can undo earlier ones.
 */
package app.contract.ui2

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.R
import app.ui3.UiUtils
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse
import contract.status.ContractStatuses

/**
 * The fragment and payload are fixed at construction; only the response comes in through invoke,
 * so each instance always renders with the same payload.
 */
class ReminderDispatcher(
    val fragment: Fragment,
    val payload: Any?,
    val branch: Int,
) : (Any?) -> Any? {
    /**
     * Expects a Fragment that is a NegotiationFragment and a Boolean payload (branch 0). A mismatch
     * throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? = updateCycleUi(p0)

    /**
     * The adapter update runs before any null check, so a null response still sets dataSize to 0,
     * refreshes the adapter and clears the content layout, then returns without adding rows.
     */
    private fun updateCycleUi(p0: Any?): Any? {
        val response = p0 as NegotiatorCycleResponse?
        val host = fragment as NegotiationFragment
        val negotiatorAdapter = host.negotiatorAdapter
        // Both a null response and a null cycle list give 0 here.
        val numberOfNegotiationCycles1 = response?.negotiationCycles?.size ?: 0
        negotiatorAdapter.dataSize = numberOfNegotiationCycles1
        negotiatorAdapter.refresh()
        // This cast sits outside the try below, so a failing cast reaches the caller instead of
        // being caught.
        val finalValue = payload as Boolean
        val numberOfNegotiationCycles = response?.negotiationCycles?.size
        // The layout is cleared on every call so rows from an earlier response do not stack up;
        // everything added below is appended in order.
        host.binding.contentLayout.removeAllViews()
        if (response != null) {
            // Any exception thrown while building the screen is caught and dropped, so the views
            // added before it stay on screen and the method still returns Unit.
            try {
                // With two or more cycles the action text is visible; with one or none it is gone.
                if (response.negotiationCycles.size > 1) {
                    host.binding.actionText.setVisibility(View.VISIBLE)
                } else {
                    host.binding.actionText.setVisibility(View.GONE)
                }
                // These two values carry state across the user loop: any code-3 action turns
                // showSummary on, and the last code-3 action seen supplies the description.
                var showSummary = false
                var description: String? = null
                // Only the first cycle drives the rows and statuses below; the other cycles count
                // only toward the adapter size and the action text.
                if (response.negotiationCycles.size > 0) {
                    if (host.negotiationViewModel.stages.contains("negotiation") &&
                        (response.negotiationCycles[0].status == 1 || response.negotiationCycles[0].status == 4)
                    ) {
                        host.negotiationViewModel.cycleLiveData.observe(host.viewLifecycleOwner, NegotiationFragment.NegotiationObserver({ data ->
                            data?.let {
                            }
                        }))
                    }

                    // The info panel is shown only in the no-cycle branch, so it is hidden
                    // whenever there is at least one cycle.
                    host.binding.infoBinding.root.setVisibility(View.GONE)
                    // The reminder image is shown only for status 1 or 4 when the user has the
                    // contract owner role. The loop below hides it again if the primary contact
                    // has a code-3 action, so this step must come before the loop.
                    if ((response.negotiationCycles[0].status == 1 || response.negotiationCycles[0].status == 4) &&
                        ContractStatuses.hasContractOwnerRole(host.userRoles)
                    ) {
                        host.binding.emptyImage.setVisibility(View.VISIBLE)
                        host.binding.emptyImage.setOnClickListener { host.sendReminderLink() }
                    }
                    val size = response.negotiationCycles[0].cycleUsers.size
                    for (i in 0 until size) {
                        // approvalView is replaced on each pass, so after the loop it refers to
                        // the last user's row. Each row is added to the content layout explicitly
                        // on the next line.
                        host.approvalView = DataBindingUtil.inflate(
                            LayoutInflater.from(host.context),
                            R.layout.contract_form,
                            null,
                            true,
                            null
                        )
                        host.binding.contentLayout.addView(host.approvalView.getRoot())
                        val negotiationCycle = response.negotiationCycles[0].cycleUsers[i]
                        host.approvalView.setFooter(negotiationCycle.displayName)
                        host.approvalView.setHint(UiUtils.getInitials(negotiationCycle.displayName))
                        host.approvalView.userId = negotiationCycle.id.toLong()
                        host.approvalView.setHost(host.parentFragmentManager)
                        // Non-primary users get INVISIBLE rather than GONE, so their rows keep the
                        // space for the badge and thumbnail. Only these rows hide the progress
                        // track; on the primary contact's row it is left as inflated.
                        if (negotiationCycle.isPrimaryContact) {
                            host.approvalView.badgeContainer.setVisibility(View.VISIBLE)
                            host.approvalView.thumbnail.setVisibility(View.VISIBLE)
                        } else {
                            host.approvalView.badgeContainer.setVisibility(View.INVISIBLE)
                            host.approvalView.thumbnail.setVisibility(View.INVISIBLE)
                            host.approvalView.progressTrack.setVisibility(View.INVISIBLE)
                        }
                        if (negotiationCycle.isPrimaryContact) {
                            host.approvalView.thumbnailOverlay.setVisibility(View.VISIBLE)
                            if (negotiationCycle.negotiatorAction != null && !negotiationCycle.negotiatorAction.isEmpty()) {
                                val size1 = negotiationCycle.negotiatorAction.size
                                var n = 0
                                // Each code-3 action on the primary contact hides the reminder
                                // image that was shown above.
                                while (n < size1) {
                                    if (negotiationCycle.negotiatorAction[n].action == 3) {
                                        host.binding.emptyImage.setVisibility(View.GONE)
                                    }
                                    n++
                                }
                            }
                        } else {
                            host.approvalView.thumbnailOverlay.setVisibility(View.GONE)
                        }

                        // Stage is compared ignoring case. This condition checks the response's
                        // shownReviewSummary flag and the view model flag set below, so the
                        // observer is registered only once.
                        if (host.negotiationViewModel.stage.equals("negotiation-review-pending",true) &&
                            (response.negotiationCycles[0].status == 3 ||
                                    response.negotiationCycles[0].status == 6 ||
                                    response.negotiationCycles[0].status == 7 ||
                                    response.negotiationCycles[0].status == 8 ||
                                    response.negotiationCycles[0].status == 9 ||
                                    response.negotiationCycles[0].status == 10 ||
                                    response.negotiationCycles[0].status == 11
                                    ) && !response.negotiationCycles[0].shownReviewSummary &&
                            host.negotiationViewModel.shownReviewSummary.value != true){
                            host.negotiationViewModel.cycleLiveData.observe(host.viewLifecycleOwner, NegotiationFragment.NegotiationObserver({ data ->
                                data?.let {
                                }
                            }))
                            host.negotiationViewModel.shownReviewSummary.value = true
                        }
                        // The three defaults are set first, and each action then overwrites the
                        // fields for its code in list order. An unknown code resets heading, label
                        // and text, so actions [1, 5] end with the reviewContract heading instead
                        // of the reviewed date.
                        if (negotiationCycle.negotiatorAction != null) {
                            host.approvalView.setHeading(host.getString(R.string.reviewContract))
                            host.approvalView.label = host.getString(R.string.immediately)
                            host.approvalView.setText(host.getString(R.string.noComments))
                            for (negotiatorAction in negotiationCycle.negotiatorAction) {
                                when (negotiatorAction.action) {
                                    1 -> {
                                        // Code 1 sets the ok badge and a reviewed heading built
                                        // from the action time.
                                        host.approvalView.setBadgeCount(R.drawable.ic_ok_medium)
                                        val review = host.getString(R.string.reviewed)
                                        host.approvalView.setHeading(
                                            NegotiationFragment.Companion.buildDateLabel(
                                                review,
                                                negotiatorAction.actionTime
                                            )
                                        )
                                    }
                                    2 -> {
                                        // Code 2 sets the small ok icon and puts the reviewed date
                                        // in the label, not the heading.
                                        host.approvalView.setIconRes(R.drawable.ic_ok_small)
                                        val notInterested = host.getString(R.string.reviewed)
                                        host.approvalView.setLabel(NegotiationFragment.Companion.buildDateLabel(notInterested, negotiatorAction.actionTime))
                                    }
                                    3 -> {
                                        // Code 3 sets the awaiting color and the reviewed text,
                                        // and turns on the summary row. Its description uses the
                                        // action time without its last nine characters.
                                        host.approvalView.setColorRes(R.drawable.awaiting_status_color)
                                        host.approvalView.setText(NegotiationFragment.Companion.buildDateLabel(host.getString(R.string.reviewed), negotiatorAction.actionTime))
                                        showSummary = true
                                        description = host.getString(R.string.acceptView, negotiationCycle.displayName, negotiatorAction.actionTime?.dropLast(9))
                                    }
                                    else -> {
                                        host.approvalView.setHeading(host.getString(R.string.reviewContract))
                                        host.approvalView.label = host.getString(R.string.immediately)
                                        host.approvalView.setText(host.getString(R.string.noComments))
                                    }
                                }
                            }
                            // After the loop, each code that is missing from the user's actions
                            // gets a fallback drawable. For example, actions [1, 3] give the ok
                            // badge, the comments icon and the awaiting color.
                            if (negotiationCycle.negotiatorAction.none { na -> na.action == 1 }) {
                                host.approvalView.setBadgeCount(R.drawable.warning)
                            }
                            if (negotiationCycle.negotiatorAction.none { na -> na.action == 2 }) {
                                host.approvalView.setIconRes(R.drawable.comments)
                            }
                            if (negotiationCycle.negotiatorAction.none { na -> na.action == 3 }) {
                                host.approvalView.setColorRes(R.drawable.status_color)
                            }
                        }
                    }
                    // The summary row comes after all user rows. The span covers the characters
                    // from length minus 21 up to length minus 1, so the last character is left
                    // out. For a 50-character description it covers indices 29 to 48. A
                    // description shorter than 21 characters makes setSpan throw, and the catch
                    // above swallows it.
                    if (showSummary) {
                        //adding a layout with text view and loading the description
                        val inflate: View = host.layoutInflater.inflate(R.layout.negotiation_status_item, null, false)
                        host.binding.contentLayout.addView(inflate)
                        val viewById = inflate.findViewById<TextView>(R.id.msg)
                        viewById.text = description
                        val ss = SpannableString(description!!)
                        val clickableSpan = NegotiationSummarySpan(host, response)
                        ss.setSpan(clickableSpan, description!!.length - 21, description!!.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // This spannable text replaces the plain text set two lines earlier.
                        viewById.setText(ss, TextView.BufferType.SPANNABLE)
                        // LinkMovementMethod sends taps on the text to its clickable spans, so the
                        // span cannot be tapped without it.
                        viewById.movementMethod = LinkMovementMethod.getInstance()
                    }
                    // This accept-comments row is independent of the summary row, so a first cycle
                    // with status 2 and a code-3 action shows both, in this order.
                    if (response.negotiationCycles[0].status == 2) {
                        val inflate: View = host.layoutInflater.inflate(R.layout.negotiation_status_item, null, false)
                        host.binding.contentLayout.addView(inflate)
                        val viewById = inflate.findViewById<TextView>(R.id.msg)
                        viewById.text = host.getString(R.string.acceptComments)
                    }
                } else {
                    // With an empty cycle list, both branches reset the error screen, show the
                    // info panel and hide the reminder image. A true payload shows the
                    // grant-specific title and message; false shows the general title with an
                    // empty subtitle.
                    if (finalValue) {
                        host.errorViewModel.errorScreen.value = ErrorScreenDataHolder(false)
                        host.binding.infoBinding.root.setVisibility(View.VISIBLE)
                        host.binding.emptyImage.setVisibility(View.GONE)
                        host.binding.infoBinding.icon.setImageResource(R.drawable.svd_full_access)
                        host.binding.infoBinding.title.setText(host.getString(R.string.negotiateRestrictedTitleForGrantCm))
                        host.binding.infoBinding.subtitle.setText(host.getString(R.string.negotiateRestrictedMessageForGrantCm))
                    } else {
                        host.errorViewModel.errorScreen.value = ErrorScreenDataHolder(false)
                        host.binding.infoBinding.root.setVisibility(View.VISIBLE)
                        host.binding.emptyImage.setVisibility(View.GONE)
                        host.binding.infoBinding.icon.setImageResource(R.drawable.svd_full_access)
                        host.binding.infoBinding.title.setText(host.getString(R.string.negotiateRestrictedTitle))
                        host.binding.infoBinding.subtitle.setText("")
                    }
                }
            } catch (e: Exception) {
            }
        }
        // Every path that gets past the casts returns Unit, so the caller gets no data back.
        return Unit
    }
}
