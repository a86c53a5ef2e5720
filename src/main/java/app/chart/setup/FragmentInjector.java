package app.chart.setup;

public interface FragmentInjector {

    /**
     * HiltInjectableFeatureFragment calls this at most once per fragment instance.
     */
    void inject(ContractsFragment fragment);
}
