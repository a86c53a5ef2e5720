package support.attachments;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.factory.HiltViewModelFactories;
import app.viewmodel.ComponentManager;
import app.viewmodel.ContextHolder;

import preconditions.ComponentSupplier;

/**
 * Base activity that lazily owns one ComponentManager and routes view-model creation through
 * HiltViewModelFactories.
 */
public abstract class InjectableActivity extends ComponentActivity implements ComponentSupplier {
   public volatile ComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;
   public ContextHolder contextHolder;

   public InjectableActivity() {
      this.addOnContextAvailableListener(new ActivityInjector(this));
   }

   public final ComponentManager getComponentManager() {
      // Double-checked locking. The field is volatile so other threads see a fully built manager,
      // and the lock makes sure only one is created.
      if (this.componentManager == null) {
         synchronized(this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object getComponent() {
      return this.getComponentManager().getComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory, so both the Hilt view models and the plain ones resolve.
      return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The holder is only set up when the application supplies components. Otherwise
      // contextHolder stays null.
      if (this.getApplication() instanceof ComponentSupplier) {
         this.contextHolder = this.getComponentManager().getContextHolder();
         if (this.contextHolder.hasContext()) {
            // Extras are attached only when the holder reports a context.
            this.contextHolder.creationExtras = this.getDefaultViewModelCreationExtras();
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ContextHolder holder = this.contextHolder;
      if (holder != null) {
         // Clearing the extras stops the holder from keeping this activity's extras after destroy.
         // A null holder skips this.
         holder.creationExtras = null;
      }

   }
}
