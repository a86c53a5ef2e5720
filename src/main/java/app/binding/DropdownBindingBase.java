/*
 * Base binding holding one dropdown and its input layout, with no observable slots; its
 * constructor takes the view before the component.
 */
package app.binding;

import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DropdownBindingBase extends androidx.databinding.ViewDataBinding {
   public final MaterialAutoCompleteTextView dropdown;
   public final TextInputLayout inputLayout;

   public DropdownBindingBase(View view, androidx.databinding.DataBindingComponent component, MaterialAutoCompleteTextView dropdown, TextInputLayout inputLayout) {
      super(component, view, 0);
      this.dropdown = dropdown;
      this.inputLayout = inputLayout;
   }
}
