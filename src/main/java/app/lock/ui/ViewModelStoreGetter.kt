/*
 * A function value that returns the activity's ViewModelStore each time it is called.
 */
package app.lock.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(val activity: ComponentActivity) :()-> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
