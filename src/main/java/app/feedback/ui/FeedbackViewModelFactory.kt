/*
 * Creates any requested ViewModel through its public constructor that takes one IZAFeedbackAction
 * argument. It prefers the INSTANCE object of a named fake class when that class loads.
 */
package app.feedback.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.zennonix.feedback.ui.IZAFeedbackAction

class FeedbackViewModelFactory(
    private val feedbackAction: IZAFeedbackAction,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val feedbackActionToProvide = try {
            val cls = Class.forName("com.zoho.zennonix.screenshotTesting.ZennonixFeedbackActionFake")
            //return kotlin instance of Object.
            cls.getDeclaredField("INSTANCE").get(null) as IZAFeedbackAction
        }catch (e : Exception){
            // Any exception, such as a missing class, a missing field or a failed cast, falls back
            // to the constructor argument.
            feedbackAction
        }
        // getConstructor throws if the model class has no such public constructor.
        return modelClass
            .getConstructor(IZAFeedbackAction::class.java)
            .newInstance(feedbackActionToProvide)
    }
}
