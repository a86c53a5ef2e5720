/*
 * Turns the result of an activity launched by the creator into the creator's own result, and
 * always finishes the creator afterwards. A cancel becomes code 96 with no data. Otherwise the
 * JSON in the result_data extra is parsed: completed outcomes become 96, and any other code is
 * passed through, each with the returned intent.
 */
package app.creator.observers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.editor.ZSEditorActivityResultCode
import com.zoho.sign.sdk.editor.ZSSDKIntentResultData
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.gson

class CreatorResultListener(private val activity: ZSSDKCreatorActivity): ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_CANCELED) {
            activity.setResult(96)
        } else {
            // This is null when no intent or no result_data extra came back. In that case no
            // result is set before finishing.
            val resultData = result.data?.let {
                val dataStr = it.getStringExtra("result_data")
                gson.fromJson<ZSSDKIntentResultData>(
                    dataStr, object : TypeToken<ZSSDKIntentResultData>() {}.type
                )
            }
            resultData?.let {
                when (it.resultCode) {
                    // Completed outcomes are all reported to the caller as result code 96
                    96,
                    ZSEditorActivityResultCode.REQUEST_SAVED.code,
                    ZSEditorActivityResultCode.TEMPLATE_SAVED.code,
                    ZSEditorActivityResultCode.SUCCESSFULLY_REQUEST_SEND_TO_OTHERS.code -> {
                        // An empty message is skipped so that no blank toast appears.
                        if (it.message.isNotEmpty()) {
                            showCustomToast(activity, it.message)
                        }
                        activity.setResult(96, result.data)
                    }
                    else -> activity.setResult(it.resultCode, result.data)
                }
            }
        }
        activity.finish()
    }
}
