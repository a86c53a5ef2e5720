/*
 * Connects a fragment to Hilt by building one FragmentComponentManager on demand and wrapping the
 * parent context and layout inflater in Hilt context wrappers. It also routes default view model
 * creation through Hilt's fragment factory. The first onAttach, from either overload, resolves the
 * generated component as a FragmentMarker and casts this object to ContractFragment, so a subclass
 * of another type fails there with a ClassCastException.
 */
package app.contract.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.scope.JobScopedActivity;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBaseA extends JobScopedActivity implements GeneratedComponentManager<Object> {
	/**
	 * Wrapper around the parent context; it stays null until initContextWrapper first runs and is
	 * then shared by attach and getContext.
	 */
	public ContextWrapper componentManager;
	public volatile FragmentComponentManager componentManager2;
	public final Object componentLock = new Object();
	/**
	 * While true, getContext keeps returning the wrapper after the parent context becomes null.
	 */
	public boolean contextFromParent;
	/**
	 * Makes the component resolution run once even if both onAttach overloads are called.
	 */
	public boolean injected = false;
	@Override
	public final Object generatedComponent() {
		// Double-checked locking. Because componentManager2 is volatile, the unlocked read sees a
		// fully built instance, so only one FragmentComponentManager is ever created.
		if (componentManager2 == null) {
			synchronized(componentLock) {
				if (componentManager2 == null) {
					componentManager2 = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager2.generatedComponent();
	}
	
	public final void initContextWrapper() {
		if (componentManager == null) {
			componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	@Override
	public final Context getContext() {
		// With a null parent context and the flag false, null is returned instead of a wrapper
		// built around a null context.
		if (super.getContext() == null && !contextFromParent) {
			return null;
		}
		initContextWrapper();
		return componentManager;
	}
	
	@Override 
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The superclass factory is passed in, so Hilt's factory has it to fall back on.
		return DefaultViewModelFactories.getFragmentFactory( this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		if (!injected) {
			injected = true;
			// Resolves the generated injector; no members are injected.
			FragmentMarker injector = (FragmentMarker) generatedComponent();
			ContractFragment fragment = (ContractFragment) this;
		}
	}
	
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
		// cloneInContext keeps the inflater's settings but binds it to a wrapper built from the
		// inflater, so inflated views see the Hilt context.
		return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
	}
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails if a wrapper already exists for a different activity than the one now attaching.
		Preconditions.checkState(componentManager == null || 
			FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			FragmentMarker injector = (FragmentMarker) generatedComponent(); 
			ContractFragment fragment = (ContractFragment) this;
		}
	}
	}
