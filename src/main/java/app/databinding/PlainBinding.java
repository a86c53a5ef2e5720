/*
 * Thin base binding that passes the component, root and local field count straight to the
 * framework.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
	public PlainBinding(final Object bindingComponent, final View root, final int n) {
		super(bindingComponent, root, n);
	}
}
