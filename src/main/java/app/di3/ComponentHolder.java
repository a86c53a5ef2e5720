package app.di3;

/**
 * Plain holder for the three component levels. ActivityComponentImpl.E() creates a new one on
 * every call. The fields are set once and never checked for null.
 */
public final class ComponentHolder {

    public final ContractsAppModule appComponent;
    public final ServiceComponentImpl serviceComponent;
    public final ActivityComponentImpl activityComponent;

    public ComponentHolder(ContractsAppModule appComponent, ServiceComponentImpl serviceComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.activityComponent = activityComponent;
    }
}
