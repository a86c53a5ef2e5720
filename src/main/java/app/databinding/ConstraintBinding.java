/*
 * Base binding that holds only its typed ConstraintLayout root, kept as a final field beside the
 * plain root view passed to the framework, with no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellConstraintLayout;

public abstract class ConstraintBinding extends ViewDataBinding {
	public final ShellConstraintLayout root;

	public ConstraintBinding(final DataBindingComponent bindingComponent, final View root, final ShellConstraintLayout root2) {
		super((DataBindingComponent) bindingComponent, root, 0);
		this.root = root2;
	}
}
