/*
 * A function value that returns the activity's default ViewModel creation extras each time it is
 * called.
 */
package app.lock.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(val activity: ComponentActivity) :()-> CreationExtras {
    override fun invoke() = activity.defaultViewModelCreationExtras
}
