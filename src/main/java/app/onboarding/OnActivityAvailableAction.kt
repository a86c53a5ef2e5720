/*
 * No-argument action that starts login on the view model; the context must be an
 * AppCompatActivity, or the cast throws ClassCastException.
 */
package app.onboarding

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.zoho.contracts.com.zoho.contracts.viewmodel.LoginViewModel

internal class OnActivityAvailableAction(
    private val viewModel: LoginViewModel,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {

        viewModel.login(context as AppCompatActivity)
    }

}
