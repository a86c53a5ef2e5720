package app.components;

import android.app.Activity;

import app.di3.ContractsAppModule;
import app.di3.ServiceComponentImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.internal.Preconditions;

/**
 * Builds one activity's component; ServiceComponentImpl.activityComponentBuilder returns a new one
 * for every activity, all sharing that retained component.
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final ContractsAppModule appComponent;
    public final ServiceComponentImpl serviceComponent;
    public Activity activity;

    public ActivityComponentBuilder(ContractsAppModule appComponent, ServiceComponentImpl serviceComponent) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    /**
     * ActivityComponentImpl is created by name: it names every injected screen, and while some of
     * those screens are still out of the build (left-out.txt) it is too, which must not keep the
     * application's own component out. Until it is in the build, injecting an activity fails here
     * with an IllegalStateException; once it is, replace this with new ActivityComponentImpl(...).
     */
    @Override
    public final ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        try {
            return (ActivityComponent) Class.forName("app.di3.ActivityComponentImpl")
                    .getConstructor(ContractsAppModule.class, ServiceComponentImpl.class)
                    .newInstance(appComponent, serviceComponent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("app.di3.ActivityComponentImpl is not in the build", e);
        }
    }
}
