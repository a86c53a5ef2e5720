/*
 * Holds the five views of a card layout as final fields set once by the constructor: a constraint
 * root plus title, value, date and status text views. Subclasses do any binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;

public abstract class CardBinding extends ViewDataBinding {
	public final ShellTextView dateView;
	public final ShellTextView titleView;
	public final ShellConstraintLayout root;
	public final ShellTextView valueView;
	public final ShellTextView statusView;
	public static final int sVariableIndex = 0;

	public CardBinding(final DataBindingComponent bindingComponent, final View root, final ShellConstraintLayout root2, final ShellTextView titleView, final ShellTextView valueView, final ShellTextView dateView, final ShellTextView statusView) {
		// root is the inflated view handed to the framework, while root2 is kept separately as the
		// typed layout field.
		super((DataBindingComponent) bindingComponent, root, 0);
		this.root = root2;
		this.titleView = titleView;
		this.valueView = valueView;
		this.dateView = dateView;
		this.statusView = statusView;
	}
}
