/*
 * Wraps the indexed ModuleProvider in DoubleCheck, so its value is created once under a lock and
 * then reused.
 */
package app.di3;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ProviderHelper {
    public static <T> Provider<T> createProvider(ContractsAppModule app, int id) {
        return DoubleCheck.provider(new ContractsAppModule.ModuleProvider<T>(app, id));
    }
}
