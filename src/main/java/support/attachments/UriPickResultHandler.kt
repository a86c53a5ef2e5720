package support.attachments

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.zoho.settings.supportpage.ui.SupportScreen

/**
 * The files picked for the support form; an empty pick (a cancelled picker) keeps the earlier
 * ones.
 */
class UriPickResultHandler(private val screen: SupportScreen) : ActivityResultCallback<List<Uri>> {
    override fun onActivityResult(result: List<Uri>) {
        if (result.isNotEmpty()) {
            screen.viewModel.updateUrisState(result)
        }
    }
}
