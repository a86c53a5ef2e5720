package app.databinding;

import android.view.View;

public abstract class GenericBaseBinding extends b2.n_2 {
	/**
	 * Takes the component as a plain Object, unlike the b2.e_2 parameter of the other bases.
	 */
	public GenericBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
