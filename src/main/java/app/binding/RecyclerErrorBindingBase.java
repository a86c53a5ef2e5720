/*
 * Base binding holding a recycler view, an error layout and the title and message strings, with no
 * observable slots. Its setters are abstract so the subclass marks its own dirty bits.
 */
package app.binding;

import android.view.View;

import com.cynovia.view.widgets.ShellRecyclerView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public abstract class RecyclerErrorBindingBase extends androidx.databinding.ViewDataBinding {
   /**
    * Read by the subclass's executeBindings; direct assignment marks nothing dirty.
    */
   public String title;
   public String message;
   public final ShellRecyclerView recyclerView;
   public final CustomErrorLayout errorLayout;

   public abstract void setMessage(String message);

   public abstract void setTitle(String title);

   public RecyclerErrorBindingBase(androidx.databinding.DataBindingComponent component, View view, ShellRecyclerView recyclerView, CustomErrorLayout errorLayout) {
      super(component, view, 0);
      this.recyclerView = recyclerView;
      this.errorLayout = errorLayout;
   }
}
