/*
 * A function value that returns the activity's default ViewModel factory each time it is called.
 */
package app.lock.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(val activity: ComponentActivity) :()-> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
