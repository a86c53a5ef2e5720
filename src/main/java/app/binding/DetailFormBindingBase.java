/*
 * Base for the detail form binding. It holds the title, subtitle and view model variables and the
 * eleven views the subclass finds, and leaves the three setters abstract so the subclass marks its
 * own dirty bits.
 */
package app.binding;

import android.view.View;

import app.counterparty.CounterPartyViewModel;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageButton;
import com.cynovia.view.widgets.ShellTextView;

public abstract class DetailFormBindingBase extends androidx.databinding.ViewDataBinding {
   /**
    * Read by the subclass's executeBindings; assigning them directly instead of through the
    * setters marks nothing dirty.
    */
   public String title;
   public String subtitle;
   public CounterPartyViewModel viewModel;
   /**
    * Set once in the constructor and never reassigned.
    */
   public final ShellTextView titleView;
   public final ShellTextView subtitleView;
   public final MaterialAutoCompleteTextView firstInput;
   public final MaterialAutoCompleteTextView secondInput;
   public final MaterialAutoCompleteTextView thirdInput;
   public final MaterialAutoCompleteTextView fourthInput;
   public final ShellImageButton actionButton;
   public final TextInputLayout primaryLayout;
   public final TextInputLayout secondaryLayout;
   public final ShellTextView footerText;
   public final ShellConstraintLayout rootLayout;

   public abstract void setSubtitle(String subtitle);

   public abstract void setViewModel(CounterPartyViewModel viewModel);

   public DetailFormBindingBase(androidx.databinding.DataBindingComponent component, View view, ShellTextView titleView, ShellTextView subtitleView, MaterialAutoCompleteTextView firstInput, MaterialAutoCompleteTextView secondInput, MaterialAutoCompleteTextView thirdInput, MaterialAutoCompleteTextView fourthInput, ShellImageButton actionButton, TextInputLayout primaryLayout, TextInputLayout secondaryLayout, ShellTextView footerText, ShellConstraintLayout rootLayout) {
      // Five observable slots, which DetailFormBinding uses for its four input fields and the
      // loading status.
      super(component, view, 5);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.thirdInput = thirdInput;
      this.fourthInput = fourthInput;
      this.actionButton = actionButton;
      this.primaryLayout = primaryLayout;
      this.secondaryLayout = secondaryLayout;
      this.footerText = footerText;
      this.rootLayout = rootLayout;
   }

   public abstract void setTitle(String title);
}
