/*
 * Shared click listener whose behaviour is chosen by kind. Kind 0 treats target as the form
 * binding and steps the font size up; any other kind treats target as a nullable expanded flag and
 * may open the termination detail. The casts of target and owner must match the kind, or they
 * throw.
 */
package app.editor.listeners

import android.view.View
import app.binding2.SignFormBindingBase
import androidx.appcompat.app.AppCompatActivity
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.extension.roundUpToEven

internal class MultiActionClickListener(
    private val kind: Int,
    private val target: Any?,
    private val owner: AppCompatActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val binding = target as SignFormBindingBase
                binding.resetButton.isChecked = false
                val activity =  owner as ZSSDKFieldsEditActivity
                activity.viewModel.apply {
                    if(fontSize < fontSizeIncrementLimit) {
                        // Steps up by 2 when at least 2 below fontSizeIncrementLimit, otherwise by
                        // 1; with a limit of 20, 17 becomes 19 and 19 becomes 20, and at the limit
                        // nothing happens.
                        fontSize = if ((fontSizeIncrementLimit - fontSize) >= 2f) (fontSize + 2f) else (fontSize + 1f)
                        // The stepped size is kept only if its integer part exceeds baseFontSize;
                        // otherwise it is replaced by baseFontSize.
                        fontSize = if (fontSize.toInt()
                                .toFloat() > baseFontSize
                        ) fontSize else baseFontSize
                        activity.applyFontSize(fontSize)
                        binding.pickButton.text = (fontSize.roundUpToEven()).toString()
                    }
                }
            }
            else -> {
                (target as Boolean?).let { expanded ->
                    if (expanded == true) {
                        val detailActivity = owner as ContractDetailActivity
                        detailActivity.showTerminationDetail()
                    }
                }
            }
        }
    }
}
