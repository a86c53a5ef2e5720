/*
 * Base activity that wires dependency injection into the activity lifecycle. The constructor
 * registers an ActivityInjector, so injection runs once the context becomes available. The first
 * call to getComponentManager creates the ActivityComponentManager under a lock. onCreate obtains
 * the SavedStateHandleHolder only when the Application is itself a GeneratedComponentManager, and
 * onDestroy clears that holder.
 */
package support.attachments;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base activity that lazily owns one ActivityComponentManager and routes view-model creation through
 * HiltViewModelFactories.
 */
public abstract class InjectableActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
   /**
    * The field is volatile, so the double-checked null test in getComponentManager sees a fully
    * constructed manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object lock = new Object();
   /**
    * Written by ActivityInjector so that injection happens at most once per instance.
    */
   public boolean injected = false;
   /**
    * Stays null when the Application is not a GeneratedComponentManager. onDestroy therefore
    * checks it before clearing.
    */
   public SavedStateHandleHolder contextHolder;

   public InjectableActivity() {
      this.addOnContextAvailableListener(new ActivityInjector(this));
   }

   public final ActivityComponentManager getComponentManager() {
      // The outer check skips locking once the manager exists. The inner check stops two racing
      // threads from each creating one.
      if (this.componentManager == null) {
         synchronized(this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.contextHolder = this.getComponentManager().getSavedStateHandleHolder();
         // Extras are supplied only when the holder reports itself invalid. This must happen after
         // super.onCreate, which is when the creation extras become available.
         if (this.contextHolder.isInvalid()) {
            this.contextHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.contextHolder;
      if (holder != null) {
         holder.clear();
      }

   }
}
