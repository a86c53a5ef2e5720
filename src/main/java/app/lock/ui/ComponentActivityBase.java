package app.lock.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import activity.ActivityHolder;

import callbacks.ContextAvailableCallback;

import components.ComponentBuilder;
import components.ComponentManager;

import factories.ViewModelFactories;

import preconditions.Supplier;

public abstract class ComponentActivityBase extends ActivityHolder implements Supplier {
    public ComponentBuilder componentBuilder;
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public ComponentActivityBase() {
        this.addOnContextAvailableListener(new ContextAvailableCallback(this, 1));
    }

    public final ComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object get() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof Supplier && (this.componentBuilder = this.componentManager().createBuilder()).isReady()) {
            this.componentBuilder.creationExtras = this.getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ComponentBuilder builder = this.componentBuilder;
        if (builder != null) {
            builder.creationExtras = null;
        }
    }
}
