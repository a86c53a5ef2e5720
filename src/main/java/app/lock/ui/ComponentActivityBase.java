/*
 * Base activity that lazily creates one Hilt ActivityComponentManager per instance, exposes its
 * generated component and wraps the default view-model factory with Hilt's activity factory.
 * onCreate takes a SavedStateHandleHolder from that manager and onDestroy clears it. The
 * constructor registers a context-available callback before any lifecycle method runs.
 */
package app.lock.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import callbacks.ContextAvailableCallback;

public abstract class ComponentActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder componentBuilder;
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public ComponentActivityBase() {
        this.addOnContextAvailableListener(new ContextAvailableCallback(this, 1));
    }

    /**
     * Double-checked locking: the volatile field lets reads skip the lock once the manager exists,
     * and the second check under the lock stops two threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is itself a generated component manager.
        // It is stored so onDestroy can clear it, and it gets creation extras only while it
        // reports invalid.
        if (this.getApplication() instanceof GeneratedComponentManager && (this.componentBuilder = this.componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.componentBuilder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder builder = this.componentBuilder;
        if (builder != null) {
            builder.clear();
        }
    }
}
