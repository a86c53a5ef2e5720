package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentHolder
import app.di3.ServiceComponentImpl
import app.entry.EntryPointLookup
import app.retained.Scope
import app.retained.internal.ScopeImpl
import preconditions.Supplier

/**
 * Lazily builds the retained component of an activity and keeps it across configuration changes.
 */
class ActivityViewModelLazy(owner: ComponentActivity) :
    Supplier<Any?> {
    val owner = owner
    val ownerCopy: ComponentActivity = owner

    @Volatile
    var component: ServiceComponentImpl? = null

    /**
     * The volatile field lets the fast path skip the lock once it is set, and the second check
     * inside the lock stops two threads from both building it.
     */
    override fun get(): Any? {
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    // The provider returns the view model already in the store, so after a
                    // configuration change the same component comes back instead of a new one.
                    component = ViewModelProvider(
                        store = owner.viewModelStore,
                        factory = ActivityViewModelFactory(ownerCopy),
                        defaultCreationExtras = owner.defaultViewModelCreationExtras,
                    )[ScopeViewModel::class].scope
                }
            }
        }
        return component
    }

    val lock = Any()

    /**
     * Holds the retained component in the activity's ViewModelStore so that it outlives
     * configuration changes.
     */
    class ScopeViewModel constructor(
        val scope: ServiceComponentImpl,
        val extras: ExtrasHolder,
    ) : ViewModel() {

        /** Notifies the retained scope of the component that this view model is cleared. */
        override fun onCleared() {
            super.onCleared()
            val entryPoint =
                EntryPointLookup.get(ScopeHolderEntryPoint::class.java, scope) as ScopeHolderEntryPoint
            // Closing the scope ends everything retained for this activity; onCleared runs only
            // when the store is finally cleared, not on rotation.
            val scopeHolder = entryPoint.getScope()
            (scopeHolder as ScopeImpl).close()
        }
    }

    /** Entry point that exposes the retained scope of a component. */
    interface ScopeHolderEntryPoint {
        fun getScope(): Scope
    }

    /** Entry point that provides the component holder from the application. */
    interface ScopeEntryPoint {
        fun  getComponent(): ComponentHolder
    }
}
