/*
 * Base activity that wires Hilt injection into the activity lifecycle. The constructor registers a
 * context-available listener that calls inject. inject asks the lazily built
 * ActivityComponentManager for the generated component and passes this activity to it. onCreate
 * fetches the manager's saved-state handle holder and, while that holder is invalid, gives it the
 * default view-model creation extras; onDestroy clears the holder. The default view-model factory
 * is wrapped by Hilt's activity factory.
 */
package app.applock2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateComponent;
    /**
     * Volatile so that the double-checked locking in componentManager hands other threads a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    public void inject() {
        // The flag turns repeat calls into no-ops and is set before injecting. The casts require
        // the component to be an InjectableActivity and this object to be an AppLockGuardActivity.
        if (!this.injected) {
            this.injected = true;
            ((InjectableActivity) generatedComponent()).inject((AppLockGuardActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getApplication() instanceof GeneratedComponentManager) && (this.savedStateComponent = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateComponent.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A holder exists here only if onCreate stored one, and the && short-circuit stores it
        // only when the application is a generated component manager.
        SavedStateHandleHolder savedStateComponent = this.savedStateComponent;
        if (savedStateComponent != null) {
            savedStateComponent.clear();
        }
    }
}
