/*
 * Application base that owns the app-wide component and injects the application once at startup.
 * componentHolder wraps a supplier that assembles all the modules into a ContractsAppModule;
 * Hilt's manager calls it on first use and returns that same component afterwards. onCreate
 * fetches the component, casts it to AppInjector and injects this object before the platform
 * onCreate runs.
 */
package app.di3;

import android.app.Application;

import app.analytics.AnalyticsModule;
import app.approvals.di.ApprovalModule;
import app.attachments.AttachmentsModule;
import app.counterparties.di.CounterpartyApiModule;
import app.lock.LockModule;
import app.modules.ContractDataModule;
import app.modules.ContractNetworkModule;
import app.modules.ContractsModule;
import app.network.NetworkModule;

import com.zoho.contracts.ContractsApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * Guards against a second injection if onCreate runs again on the same object.
     */
    public boolean initialized = false;

    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(
            new ComponentSupplier() {

                @Override
                public final Object get() {
                     // Each call builds new module instances, but the manager invokes this
                     // supplier only once, so each module exists once per application.
                     ApplicationContextModule contextSupplier = new ApplicationContextModule(BaseApplication.this);
                     NetworkModule network = new NetworkModule();
                     LockModule lockModule = new LockModule();
                     ContractNetworkModule contractNetworkModule = new ContractNetworkModule();
                     ApprovalModule approvalModule = new ApprovalModule();
                     ContractDataModule contractDataModule = new ContractDataModule();
                     CounterpartyApiModule counterpartyApiModule = new CounterpartyApiModule();
                     ContractsModule contractsModule = new ContractsModule();
                     AttachmentsModule attachmentsModule = new AttachmentsModule();
                     AnalyticsModule analyticsModule = new AnalyticsModule();
                     return new ContractsAppModule(network, lockModule, contextSupplier, contractNetworkModule, approvalModule, contractDataModule, counterpartyApiModule, contractsModule, attachmentsModule, analyticsModule);
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        if(!initialized) {
            initialized = true;
            // The object from componentHolder.generatedComponent() must implement AppInjector. Otherwise this cast
            // throws a ClassCastException.
            AppInjector injector = (AppInjector) componentHolder.generatedComponent();
            // This object must be a ContractsApplication; any other subclass makes this cast throw
            // ClassCastException.
            injector.injectApplication((ContractsApplication) this);
        }
        // Injection happens before super.onCreate(), so a subclass whose onCreate calls
        // super.onCreate() first finds its fields set once that call returns.
        super.onCreate();
    }
}
