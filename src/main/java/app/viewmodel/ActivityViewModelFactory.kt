/*
 * Builds the view model that keeps an activity's service component. It looks up the application's
 * component holder through an entry point, wraps its app component in a new service component, and
 * returns it with the creation extras in a ScopeViewModel.
 */
package app.viewmodel

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.context.AppContexts
import app.di3.AppComponentImpl
import app.di3.ServiceComponentImpl
import app.entry.EntryPointLookup

/** Creates our ViewModel with a newly built retained component */
class ActivityViewModelFactory(
    val activity: ComponentActivity,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because a ScopeViewModel is returned whatever modelClass asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        // Keeps the extras of this request with the view model.
        val holder = ExtrasHolder()
        holder.extras = extras
        val context: Context = activity
        // The lookup uses the application context, so the component holder is the application's
        // rather than the activity's.
        val componentFactory = EntryPointLookup.get(
            ActivityViewModelLazy.ScopeEntryPoint::class.java,
            AppContexts.getApplication(context.applicationContext)
        ) as ActivityViewModelLazy.ScopeEntryPoint
        val componentHolder = componentFactory.getComponent()
        // Casts the holder's app component, so it must be an AppComponentImpl or this throws.
        val component = ServiceComponentImpl(componentHolder.appComponent as AppComponentImpl)

        return ActivityViewModelLazy.ScopeViewModel(component, holder) as T
    }
}
