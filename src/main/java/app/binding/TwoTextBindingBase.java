package app.binding;

import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public abstract class TwoTextBindingBase extends b2.n_2 {
   public final ShellTextView firstText;
   public final ShellTextView secondText;

   public TwoTextBindingBase(b2.e_2 component, View view, ShellTextView firstText, ShellTextView secondText) {
      // The 0 here matches TwoTextRowBinding, whose n() never marks anything dirty.
      super(component, view, 0);
      this.firstText = firstText;
      this.secondText = secondText;
   }
}
