/*
 * A builder that is given a saved-state handle and a view-model lifecycle before build() is
 * called. build() checks that both were set and then returns a new ProvidersModule made from the
 * two components it holds.
 */
package app.di3;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Returned together with the view-model key map from ActivityComponentImpl.getHiltInternalFactoryFactory():
 * the builder of the view-model component (ProvidersModule) that creates each keyed view model.
 */
public final class ActivityDeps implements ViewModelComponentBuilder {
    public final ContractsAppModule appComponent;
    public final ServiceComponentImpl serviceComponent;
    /**
     * Null until savedStateHandle(...) is called; build() refuses to run while it is null.
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;
    public ActivityDeps(ContractsAppModule app, ServiceComponentImpl serviceComponentImpl) {
        this.appComponent = app;
        this.serviceComponent = serviceComponentImpl;
    }

    /**
     * Rejects null with a NullPointerException and returns this for chaining; a second call
     * replaces the earlier handle.
     */
    @Override
    public final ActivityDeps savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public final ActivityDeps viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    /**
     * Each call creates a new ProvidersModule.
     */
    @Override
    public final ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ProvidersModule(appComponent, serviceComponent);
    }
}
