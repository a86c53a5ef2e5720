package app.components;

import android.app.Activity;

import app.di3.ActivityComponentImpl;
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

    @Override
    public final ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(appComponent, serviceComponent);
    }
}
