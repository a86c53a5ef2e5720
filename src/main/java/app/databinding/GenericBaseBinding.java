package app.databinding;

import android.view.View;

public abstract class GenericBaseBinding extends androidx.databinding.ViewDataBinding {
	/**
	 * Takes the component as a plain Object, unlike the androidx.databinding.DataBindingComponent parameter of the other bases.
	 */
	public GenericBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
