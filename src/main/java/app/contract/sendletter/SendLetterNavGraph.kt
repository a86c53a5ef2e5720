/*
 * Registers two destinations on the graph builder through NavGraphRoutes.addRoute: send_letter,
 * whose content is a SendLetterContent built from every constructor value, and
 * select_users/{userType}, whose content is a RecipientListLambda over the letter and navigator.
 * Each content is wrapped in a_2 with its own integer and true.
 */
package app.contract.sendletter

import B2.X_2
import B2.a0_2
import B2.f_2
import com.zoho.contract.fragment.contractdetail.sendLetter.RecipientListLambda
import com.zoho.contract.fragment.contractdetail.sendLetter.SendLetterContent
import com.zoho.contract.fragment.contractdetail.sendLetter.SendLetterInEmail
import app.compose.lambda.a_2

class SendLetterNavGraph(
    val navigator: a0_2,
    val letter: SendLetterInEmail,
    val contractId: Int,
    val emailType: String,
    val entityId: Int,
    val selectedType: String,
    val selectedUserType: String
) : (X_2) -> Unit {

    override fun invoke(navGraphBuilder: X_2) {
        // Add the main send letter destination
        val content = SendLetterContent(navigator, letter, contractId, emailType, entityId, selectedType, selectedUserType)
        NavGraphRoutes.addRoute(navGraphBuilder, "send_letter", emptyList(), a_2(498123523, true, content))

        // Add the select users destination with userType argument
        val arguments = listOf(f_2.a("userType", UserTypeNavArgument()))
        val recipientList = RecipientListLambda(letter, navigator)
        NavGraphRoutes.addRoute(navGraphBuilder, "select_users/{userType}", arguments, a_2(916671148, true, recipientList))
    }
}
