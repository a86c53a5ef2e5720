/*
 * Handles a color-index callback from the fields edit screen; the class is itself a function from
 * a nullable Int to Unit, so it can be passed wherever such a listener is expected. Each call
 * turns the index into a color resource, stores that color as a hex string on the activity's
 * viewModel, tints the cityField preview, and then updates the eight tick icons so that only the
 * matching option shows a tick. All the state it touches belongs to the activity passed to the
 * constructor; the class keeps none of its own.
 */
package app.editor.listeners

import android.view.View
import androidx.core.content.ContextCompat
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.intOrDefault

// Applies the picked font color and shows the tick on the chosen color circle only
class ColorTickUpdater(val activity: ZSSDKFieldsEditActivity) : ((Int?) -> Unit) {
    /**
     * The index is read twice through intOrDefault(0), once to choose the color and once to choose
     * the tick, and both reads use the same expression on the same parameter.
     */
    override fun invoke(integer: Int?) {
        // Indexes 0 through 7 map to eight color resources in the same order as optionOne through
        // optionEight; any other value also picks field_edit_yellow, so 7 and out-of-range values
        // give the same color.
        val colorId = when (integer.intOrDefault(0)) {
            0 -> R.color.field_edit_black
            1 -> R.color.field_edit_red
            2 -> R.color.field_edit_blue
            3 -> R.color.field_edit_green
            4 -> R.color.field_edit_orange
            5 -> R.color.field_edit_pink
            6 -> R.color.field_edit_skyblue
            7 -> R.color.field_edit_yellow
            else -> R.color.field_edit_yellow
        }
        // getColor turns the resource id into a packed ARGB int, using the activity as the
        // context, with alpha in the top byte.
        val resolvedColor = ContextCompat.getColor(activity, colorId)
        // toHexString gives lowercase hex without leading zeros, and substring(2) drops the first
        // two digits, which are the alpha byte when the string has eight digits; for example
        // 0xFF112233 becomes "ff112233", then "112233", and is stored as "#112233".
        activity.viewModel.fontColor = "#${(Integer.toHexString(resolvedColor).substring(2))}"
        // The preview text gets the full ARGB int, not the stored string.
        activity.binding.cityField.setTextColor(resolvedColor)
        // Each branch sets exactly one tick VISIBLE and the other seven GONE, with index n
        // matching option n+1; there is no else branch, so an index outside 0..7 changes the color
        // above but leaves every tick as it was.
        when (integer.intOrDefault(0)) {
            // Every branch sets all eight views rather than only the new one, which clears
            // whichever tick an earlier call had shown.
            0 -> {
                activity.binding.optionOne.tickIcon.visibility = View.VISIBLE
                activity.binding.optionTwo.tickIcon.visibility = View.GONE
                activity.binding.optionThree.tickIcon.visibility = View.GONE
                activity.binding.optionFour.tickIcon.visibility = View.GONE
                activity.binding.optionFive.tickIcon.visibility = View.GONE
                activity.binding.optionSix.tickIcon.visibility = View.GONE
                activity.binding.optionSeven.tickIcon.visibility = View.GONE
                activity.binding.optionEight.tickIcon.visibility = View.GONE
            }
            1 -> {
                activity.binding.optionOne.tickIcon.visibility = View.GONE
                activity.binding.optionTwo.tickIcon.visibility = View.VISIBLE
                activity.binding.optionThree.tickIcon.visibility = View.GONE
                activity.binding.optionFour.tickIcon.visibility = View.GONE
                activity.binding.optionFive.tickIcon.visibility = View.GONE
                activity.binding.optionSix.tickIcon.visibility = View.GONE
                activity.binding.optionSeven.tickIcon.visibility = View.GONE
                activity.binding.optionEight.tickIcon.visibility = View.GONE
            }
            2 -> {
                activity.binding.optionOne.tickIcon.visibility = View.GONE
                activity.binding.optionTwo.tickIcon.visibility = View.GONE
                activity.binding.optionThree.tickIcon.visibility = View.VISIBLE
                activity.binding.optionFour.tickIcon.visibility = View.GONE
                activity.binding.optionFive.tickIcon.visibility = View.GONE
                activity.binding.optionSix.tickIcon.visibility = View.GONE
                activity.binding.optionSeven.tickIcon.visibility = View.GONE
                activity.binding.optionEight.tickIcon.visibility = View.GONE
            }
            3 -> {
                activity.binding.optionOne.tickIcon.visibility = View.GONE
                activity.binding.optionTwo.tickIcon.visibility = View.GONE
                activity.binding.optionThree.tickIcon.visibility = View.GONE
                activity.binding.optionFour.tickIcon.visibility = View.VISIBLE
                activity.binding.optionFive.tickIcon.visibility = View.GONE
                activity.binding.optionSix.tickIcon.visibility = View.GONE
                activity.binding.optionSeven.tickIcon.visibility = View.GONE
                activity.binding.optionEight.tickIcon.visibility = View.GONE
            }
            4 -> {
                activity.binding.optionOne.tickIcon.visibility = View.GONE
                activity.binding.optionTwo.tickIcon.visibility = View.GONE
                activity.binding.optionThree.tickIcon.visibility = View.GONE
                activity.binding.optionFour.tickIcon.visibility = View.GONE
                activity.binding.optionFive.tickIcon.visibility = View.VISIBLE
                activity.binding.optionSix.tickIcon.visibility = View.GONE
                activity.binding.optionSeven.tickIcon.visibility = View.GONE
                activity.binding.optionEight.tickIcon.visibility = View.GONE
            }
            5 -> {
                activity.binding.optionOne.tickIcon.visibility = View.GONE
                activity.binding.optionTwo.tickIcon.visibility = View.GONE
                activity.binding.optionThree.tickIcon.visibility = View.GONE
                activity.binding.optionFour.tickIcon.visibility = View.GONE
                activity.binding.optionFive.tickIcon.visibility = View.GONE
                activity.binding.optionSix.tickIcon.visibility = View.VISIBLE
                activity.binding.optionSeven.tickIcon.visibility = View.GONE
                activity.binding.optionEight.tickIcon.visibility = View.GONE
            }
            6 -> {
                activity.binding.optionOne.tickIcon.visibility = View.GONE
                activity.binding.optionTwo.tickIcon.visibility = View.GONE
                activity.binding.optionThree.tickIcon.visibility = View.GONE
                activity.binding.optionFour.tickIcon.visibility = View.GONE
                activity.binding.optionFive.tickIcon.visibility = View.GONE
                activity.binding.optionSix.tickIcon.visibility = View.GONE
                activity.binding.optionSeven.tickIcon.visibility = View.VISIBLE
                activity.binding.optionEight.tickIcon.visibility = View.GONE
            }
            7 -> {
                activity.binding.optionOne.tickIcon.visibility = View.GONE
                activity.binding.optionTwo.tickIcon.visibility = View.GONE
                activity.binding.optionThree.tickIcon.visibility = View.GONE
                activity.binding.optionFour.tickIcon.visibility = View.GONE
                activity.binding.optionFive.tickIcon.visibility = View.GONE
                activity.binding.optionSix.tickIcon.visibility = View.GONE
                activity.binding.optionSeven.tickIcon.visibility = View.GONE
                activity.binding.optionEight.tickIcon.visibility = View.VISIBLE
            }
        }
    }
}
