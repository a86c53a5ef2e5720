package app.di3;

import app.components.ActivityComponentBuilder;

public final class ServiceComponentImpl extends SecondaryComponent {
    public final ServiceComponentImpl self = this;
    public final ContractsAppModule appComponent;
    public final Fc.d_2<xc.a_2> lifecycleProvider;

    public ServiceComponentImpl(ContractsAppModule appComponent) {
        this.appComponent = appComponent;
        // RetainedLifecycleProvider itself builds a new object on every get. a() returns whatever
        // the wrapping provider hands out.
        lifecycleProvider = Fc.a_2.a(new RetainedLifecycleProvider<>());
    }

    @Override
    public final xc.a_2 a() {
        return lifecycleProvider.get();
    }

    @Override
    public final ActivityComponentBuilder b() {
        // Each call returns a new builder, and every builder shares this one service component.
        ServiceComponentImpl retained = this.self;
        ContractsAppModule app = appComponent;
        return new ActivityComponentBuilder(app, retained);
    }

    public static final class RetainedLifecycleProvider<T> implements Fc.d_2<T> {
        @Override
        public final T get() {
            // Unchecked cast. The T requested at the use site must accept an Ac.e_2, otherwise a
            // ClassCastException is raised where the value is used.
            return (T) new Ac.e_2();
        }
    }
}
