package app.contract.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import factory.HiltViewModelFactories;
import preconditions.Preconditions;
import preconditions.Supplier;
import app.scope.JobScopedActivity;
import util.ContextUtils;
import app.viewmodel.ComponentContextWrapper;
import app.viewmodel.ComponentManager;

/**
 * Base for SignerFragment. It wraps the host context and builds its component lazily on first use.
 */
public abstract class HiltFragmentBaseC extends JobScopedActivity
	implements Supplier {
	
	public ComponentContextWrapper componentManager;
	public volatile ComponentManager componentManager2;
	public final Object componentLock = new Object();
	public boolean injected = false;
	public boolean contextFromParent;
	@Override
	public final Object generatedComponent() {
		// Double-checked locking. Because componentManager2 is volatile, the unlocked read sees a
		// fully built instance, so only one ComponentManager is created.
		if (componentManager2 == null) {
			synchronized(componentLock) {
				if (componentManager2 == null) {
					componentManager2 = new ComponentManager(this);
				}
			}
		}
		return componentManager2.generatedComponent();
	}
	/**
	 * The wrapper is built only once. Later calls keep it even if the base context has changed.
	 */
	public final void initContextWrapper() {
		if (componentManager == null) {
			componentManager = new ComponentContextWrapper(super.getContext(), this);
			contextFromParent = ContextUtils.isHiltContext(super.getContext());
		}
	}
	@Override
	public final Context getContext() {
		// Before attach the base context is null, so this returns null unless a Hilt parent
		// context was recorded.
		if (super.getContext() == null && !contextFromParent) {
			return null;
		}
		initContextWrapper();
		return componentManager;
	}
		@Override 
		public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
			return HiltViewModelFactories.getFactory(this, super.getDefaultViewModelProviderFactory());
		}
		
		@Override
		public final void onAttach(Context context) {
			super.onAttach(context);
			initContextWrapper();
			// The flag limits the component lookup to the first attach.
			if (!injected) {
				injected = true;
				// Resolves the generated injector; no members are injected.
				SignerFragment_GeneratedInjector injector = (SignerFragment_GeneratedInjector) generatedComponent();
				SignerFragment fragment = (SignerFragment) this;
			}
		}
		
		@Override
		public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
			LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
			// Each inflater is cloned around a wrapper so that inflated views get the
			// component-aware context.
			return result.cloneInContext(new ComponentContextWrapper(result, this));
		}
		
		@Override
		public final void onAttach(Activity activity) {
			super.onAttach(activity);
			// A repeat attach must come from the same activity the wrapper was built for.
			Preconditions.check(componentManager == null || 
			ComponentManager.getActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
			initContextWrapper();
			if (!injected) {
				injected = true;
				SignerFragment_GeneratedInjector injector = (SignerFragment_GeneratedInjector) generatedComponent();
				SignerFragment fragment = (SignerFragment) this;
			}
		}
}
