/*
 * Base binding with no views or variables; it passes the observable-slot count straight through.
 */
package app.binding;

import android.view.View;

public abstract class EmptyBindingBase extends androidx.databinding.ViewDataBinding {
   public EmptyBindingBase(Object component, View view, int observableCount) {
      super(component, view, observableCount);
   }
}
