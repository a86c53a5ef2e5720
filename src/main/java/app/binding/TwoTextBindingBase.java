/*
 * Base binding holding two text views set once at construction, with no variables and no
 * observable slots.
 */
package app.binding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public abstract class TwoTextBindingBase extends androidx.databinding.ViewDataBinding {
   public final ShellTextView firstText;
   public final ShellTextView secondText;

   public TwoTextBindingBase(androidx.databinding.DataBindingComponent component, View view, ShellTextView firstText, ShellTextView secondText) {
      super(component, view, 0);
      this.firstText = firstText;
      this.secondText = secondText;
   }
}
