package app.di3;

/**
 * Returned together with the view-model key map from ActivityComponentImpl.a().
 */
public final class ActivityDeps {
    public final ContractsAppModule appComponent;
    public final ServiceComponentImpl serviceComponent;
    public ActivityDeps(ContractsAppModule app, ServiceComponentImpl serviceComponentImpl) {
        this.appComponent = app;
        this.serviceComponent = serviceComponentImpl;
    }
}
