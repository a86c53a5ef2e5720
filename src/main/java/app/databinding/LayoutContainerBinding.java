/*
 * Base binding whose layout is a single LinearLayout container, kept as a final field. It
 * registers no observable fields and leaves all binding work to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutContainerBinding extends ViewDataBinding {
	public final LinearLayout container;
	public static final int sVariableIndex = 0;

	public LayoutContainerBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout container) {
		super((DataBindingComponent) bindingComponent, root, 0);
		this.container = container;
	}
}
