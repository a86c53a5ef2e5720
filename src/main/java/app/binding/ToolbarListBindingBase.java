/*
 * Base binding for a layout with a toolbar, a swipe-refresh layout, a content frame and several
 * text views, plus a nested ImageTextBinding for an included layout. It holds a view model and
 * nine string variables, each with an abstract setter for the subclass to implement. It reserves
 * four observable slots for the subclass's registrations.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.counterparty.CounterPartyViewModel;
import app.databinding.ImageTextBinding;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;

public abstract class ToolbarListBindingBase extends androidx.databinding.ViewDataBinding {
   /**
    * Mutable variables read during binding passes; changing them through the setters is what lets
    * a subclass mark them dirty and rebind.
    */
   public CounterPartyViewModel viewModel;
   public String dateText;
   public String emptyText;
   public String errorText;
   public String filterText;
   public String headerSubtitle;
   public String headerTitle;
   public String notice;
   public String searchText;
   public String sortText;
   public final ShellTextView addressView;
   public final ShellTextView subtitleView;
   public final ShellTextView emptyView;
   public final SwipeRefreshLayout refreshLayout;
   public final FrameLayout contentFrame;
   public final ShellTextView errorView;
   public final ShellTextView footerView;
   /**
    * A child binding rather than a view; the included layout's views are reached through it.
    */
   public final ImageTextBinding bannerView;
   public final ShellConstraintLayout contentLayout;
   public final Toolbar toolbar;
   public final ShellTextView searchView;
   public final ShellTextView filterView;
   public final ShellTextView sortView;

   public abstract void setDateText(String dateText);

   public abstract void setEmptyText(String emptyText);

   public abstract void setErrorText(String errorText);

   public abstract void setFilterText(String filterText);

   public abstract void setHeaderSubtitle(String headerSubtitle);

   public abstract void setHeaderTitle(String headerTitle);

   public abstract void setNotice(String notice);

   public abstract void setSearchText(String searchText);

   public abstract void setSortText(String sortText);

   public abstract void setViewModel(CounterPartyViewModel viewModel);

   public ToolbarListBindingBase(androidx.databinding.DataBindingComponent component, View view, ShellTextView addressView, ShellTextView subtitleView, ShellTextView emptyView, SwipeRefreshLayout refreshLayout, FrameLayout contentFrame, ShellTextView errorView, ShellTextView footerView, ImageTextBinding bannerView, ShellConstraintLayout contentLayout, Toolbar toolbar, ShellTextView searchView, ShellTextView filterView, ShellTextView sortView) {
      // Four observable slots, so a subclass's registration indexes must stay within 0 to 3.
      super(component, view, 4);
      this.addressView = addressView;
      this.subtitleView = subtitleView;
      this.emptyView = emptyView;
      this.refreshLayout = refreshLayout;
      this.contentFrame = contentFrame;
      this.errorView = errorView;
      this.footerView = footerView;
      this.bannerView = bannerView;
      this.contentLayout = contentLayout;
      this.toolbar = toolbar;
      this.searchView = searchView;
      this.filterView = filterView;
      this.sortView = sortView;
   }
}
