package app.creator.observers

import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

/**
 * Handles view animator display state changes.
 * Shows the given child of the view animator and refreshes the activity.
 */
class ViewAnimatorDisplayHandler(
    private val activity: ZSSDKCreatorActivity
) : (Int) -> Unit {
    
    override fun invoke(displayedState: Int) {
        // ViewAnimator wraps an out-of-range index: past the end shows child 0, and below zero
        // shows the last child.
        activity.binding.flipper.displayedChild = displayedState
        ZSSDKCreatorActivity.refreshView(activity)
    }
}
