package app.di3;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Plain holder for the three component levels. ActivityComponentImpl.fragmentComponentBuilder() creates a new one on
 * every call. The fields are set once and never checked for null.
 */
public final class ComponentHolder implements FragmentComponentBuilder {

    public final ContractsAppModule appComponent;
    public final ServiceComponentImpl serviceComponent;
    public final ActivityComponentImpl activityComponent;

    public ComponentHolder(ContractsAppModule appComponent, ServiceComponentImpl serviceComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.activityComponent = activityComponent;
    }

    public Fragment fragment;

    @Override
    public final ComponentHolder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new ChartComponentImpl(appComponent, serviceComponent, activityComponent);
    }
}
