/*
 * Supplies the Hilt builder for the activity-retained component. The holder is set first; build
 * then checks it and returns a ServiceComponentImpl over the app module.
 */
package componentbuilder;

import app.di3.ContractsAppModule;
import app.di3.ServiceComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the retained (per activity across configuration changes) component over the app module.
 * ActivityRetainedComponentManager hands it the activity's SavedStateHandleHolder before build.
 */
public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    /**
     * The app-level graph each retained component is created from; fixed at construction.
     */
    public final ContractsAppModule appComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilder(ContractsAppModule appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // Rejects null at once, so the fault shows at the setter rather than later at build.
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // Throws IllegalStateException when savedStateHandleHolder was never called; the holder
        // itself is not passed on to the component that follows.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ServiceComponentImpl(appComponent);
    }
}
