/*
 * Base binding holding three labels, four dropdowns, two input layouts and a footer text, all
 * assigned once at construction. It has no variables and no observable slots.
 */
package app.binding;

import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellTextView;

public abstract class FormBindingBase extends androidx.databinding.ViewDataBinding {
   /**
    * Several fields share a type, so callers must pass the views in the constructor's order;
    * nothing checks that they match.
    */
   public final ShellTextView firstLabel;
   public final ShellTextView secondLabel;
   public final ShellTextView thirdLabel;
   public final MaterialAutoCompleteTextView firstDropdown;
   public final MaterialAutoCompleteTextView secondDropdown;
   public final MaterialAutoCompleteTextView thirdDropdown;
   public final MaterialAutoCompleteTextView fourthDropdown;
   public final TextInputLayout firstLayout;
   public final TextInputLayout secondLayout;
   public final ShellTextView footerText;

   public FormBindingBase(androidx.databinding.DataBindingComponent component, View view, ShellTextView firstLabel, ShellTextView secondLabel, ShellTextView thirdLabel, MaterialAutoCompleteTextView firstDropdown, MaterialAutoCompleteTextView secondDropdown, MaterialAutoCompleteTextView thirdDropdown, MaterialAutoCompleteTextView fourthDropdown, TextInputLayout firstLayout, TextInputLayout secondLayout, ShellTextView footerText) {
      // Zero observable slots means no LiveData or observable registration can be made through
      // this binding.
      super(component, view, 0);
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
      this.firstDropdown = firstDropdown;
      this.secondDropdown = secondDropdown;
      this.thirdDropdown = thirdDropdown;
      this.fourthDropdown = fourthDropdown;
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.footerText = footerText;
   }
}
