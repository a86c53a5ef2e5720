package app.di3;

public final class ProviderHelper {
    /**
     * The id is passed to ModuleProvider unchanged.
     */
    public static Fc.d_2<?> createProvider(ContractsAppModule app, int id) {
        return Fc.a_2.a(new ContractsAppModule.ModuleProvider<>(app, id));
    }
}
