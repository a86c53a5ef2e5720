/*
 * Reacts to editor page changes: any scroll dismisses the popup, and a selection updates the view
 * model, notifies the activity and briefly shows a page counter. The first time page 0 is selected
 * while deletion is not yet allowed, deletion is enabled and an initial selected index is posted.
 * Each selection restarts the fade-out timer.
 */
package app.editor.listeners

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.RequestStatus

class EditorPageChangeListener(val activity: ZSSDKEditorActivity) : ViewPager.OnPageChangeListener {
    /**
     * The last scheduled fade-out, kept so that the next selection can cancel it before posting a
     * new one.
     */
    private var fadeOutRunnable: Runnable? = null
    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        activity.dismissPopup()
    }

    override fun onPageScrollStateChanged(i: Int) {}

    override fun onPageSelected(fitBox: Int) {
        if (fitBox == 0) {
            if (!activity.editorViewModel.isDeleteAllowed) {
                activity.editorViewModel.isDeleteAllowed = true
                activity.editorViewModel.selectedIndex.postValue(
                    if (activity.editorViewModel
                            .pendingFieldCount == -1
                    ) {
                        val docDetails = activity.editorViewModel
                            .documentDetails
                        // When pendingFieldCount is -1, index 1 is chosen for a non-hosted draft
                        // or an expired request, else 0. Because && binds tighter than ||, expiry
                        // alone picks 1.
                        if (docDetails?.requestStatus == RequestStatus.DRAFT.status && !activity.editorViewModel
                                .isHostedRequest || activity.editorViewModel
                                .isRequestExpired
                        ) 1 else 0
                    } else activity.editorViewModel.pendingFieldCount
                )
            }
        }
        activity.onPageSelected(fitBox)
        // Made 1-based for display: position 2 shows as 3.
        val fitBox2 = fitBox + 1
        activity.editorBinding.pageHint.animate().cancel()
        fadeOutRunnable?.let { activity.editorBinding.pageHint.removeCallbacks(it) }
        activity.editorBinding.pageHint.alpha = 1.0f
        activity.editorBinding.pageHint.visibility = View.VISIBLE
        activity.editorBinding.pageCounter.text = activity.editorBinding.root.context.getString(
            R.string.zssdk_editor_pageCounter_recipientCount_text,
            fitBox2.toString(),
            activity.editorViewModel.recipientCount.toString()
        )
        val runnable = FadeOutCardRunnable(activity)
        fadeOutRunnable = runnable
        activity.editorBinding.pageHint.postDelayed(runnable, 3000L)
    }
}
