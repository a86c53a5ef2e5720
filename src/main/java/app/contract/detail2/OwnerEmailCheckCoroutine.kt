/*
 * Compares the owner email from the launching intent with a token fetched through the view model.
 * It marks the activity as restricted when the two match ignoring case, then copies the app data
 * category onto the activity.
 */
package app.contract.detail2

import app.contract.viewmodel.IamTokenLambda
import com.zoho.contract.activity.ContractDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class OwnerEmailCheckCoroutine(
    private val activity: ContractDetailActivity
) {
    suspend fun run() {
        val viewModel = activity.viewModel
        // runBlocking waits on the IO dispatcher for IamTokenLambda to return the token and blocks
        // the calling thread until it does.
        val iamToken = runBlocking(
            Dispatchers.IO,
            IamTokenLambda(viewModel)
        )

        val ownerEmail = activity.intent.getStringExtra("owner email")
        // A null extra matches only a null token. A match never resets isRestricted back to false
        // here.
        if (ownerEmail.equals(iamToken, ignoreCase = true)) {
            activity.isRestricted = true
        }

        activity.contractCategory = viewModel.appDataModule.category()
    }
}
