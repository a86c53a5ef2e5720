/*
 * Casts the received value to a list of EmailUser, stores it in the view model's attachmentsFlow
 * for type to or in commentsFlow for type cc, then pops the back stack.
 */
package app.contract.sendletter

import androidx.navigation.NavHostController
import com.zoho.common.model.emailUserModel.EmailUser
import com.zoho.contract.fragment.contractdetail.sendLetter.SendLetterInEmail

class UpdateUsersCallback(
    val contract: SendLetterInEmail,
    val type: String,
    val navigator: NavHostController
) : (Any) -> Unit {

    override fun invoke(updatedUsers: Any) {
        val list = updatedUsers as List<*> as List<EmailUser>
        val vm = contract.viewModel

        // Any other type stores nothing, but the back stack is still popped.
        when (type) {
            "to" -> vm.attachmentsFlow.value = list
            "cc" -> vm.commentsFlow.value = list
        }

        navigator.popBackStack()
    }
}
