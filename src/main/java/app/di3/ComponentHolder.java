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

    /**
     * ChartComponentImpl is created by name: it names the fragments it injects, and while some of
     * those are still out of the build (left-out.txt) it is too, which must not keep the activity
     * component out. Until it is in the build, injecting a fragment fails here with an
     * IllegalStateException; once it is, replace this with new ChartComponentImpl(...).
     */
    @Override
    public final FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        try {
            return (FragmentComponent) Class.forName("app.di3.ChartComponentImpl")
                    .getConstructor(ContractsAppModule.class, ServiceComponentImpl.class, ActivityComponentImpl.class)
                    .newInstance(appComponent, serviceComponent, activityComponent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("app.di3.ChartComponentImpl is not in the build", e);
        }
    }
}
