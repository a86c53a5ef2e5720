package app.di3;

import app.components.ActivityComponentBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ServiceComponentImpl extends SecondaryComponent {
    public final ServiceComponentImpl self = this;
    public final ContractsAppModule appComponent;
    public final Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ServiceComponentImpl(ContractsAppModule appComponent) {
        this.appComponent = appComponent;
        // RetainedLifecycleProvider itself builds a new object on every get. getActivityRetainedLifecycle() returns whatever
        // the wrapping provider hands out.
        lifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider<>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder, and every builder shares this one service component.
        ServiceComponentImpl retained = this.self;
        ContractsAppModule app = appComponent;
        return new ActivityComponentBuilder(app, retained);
    }

    public static final class RetainedLifecycleProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Unchecked cast. The T requested at the use site must accept a RetainedLifecycleImpl, otherwise a
            // ClassCastException is raised where the value is used.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
