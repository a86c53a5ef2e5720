/*
 * Abstract binding for a screen with lists, error and loading views. It stores twenty-one view
 * references plus a nested ImageTextBinding, and exposes a SignatureViewmodel variable. Subclasses
 * supply setViewModel and the rebind logic; SignatureFragmentBinding maps the views and fills this
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;
import com.zoho.contract.viewmodel.SignatureViewmodel;

public abstract class SignatureBinding extends ViewDataBinding {

	/**
	 * SignatureFragmentBinding.setViewModel writes this field and then schedules a rebind; its
	 * executeBindings and select read the model from here.
	 */
	public SignatureViewmodel viewModel;

	public final TextView titleText;
	
	public final ShellTextView subtitleText;
	
	public final RecyclerView itemList;
	
	public final ShellImageView logoImage;
	
	/**
	 * A child binding rather than a view; SignatureFragmentBinding forwards its lifecycle owner,
	 * pending state, invalidation and rebinds to it.
	 */
	public final ImageTextBinding errorLayoutHolder;
	
	public final CustomErrorLayout errorView;
	
	public final ConstraintLayout contentLayout;
	
	public final TextView emptyText;
	
	public final ShellTextView actionButton;
	
	public final RecyclerView detailsList;
	
	public final ShellTextView footerText;
	
	public final RecyclerView historyList;
	
	public final ScrollView scrollContainer;
	
	public final ProgressBar progressBar;
	
	public final ShellTextView retryButton;
	
	public final ShellImageView iconImage;
	
	public final Spinner statusSpinner;
	
	public final SwipeRefreshLayout refreshLayout;
	
	public final LinearLayout bodyLayout;
	
	public final RelativeLayout rootLayout;
	
	public final View dividerView;
	
	public final ShellTextView closeButton;

	/**
	 * Every argument is stored by position, and many share a type (five ShellTextView, three
	 * RecyclerView, two TextView, two ShellImageView). Swapping two of them compiles and binds the
	 * wrong view.
	 */
	public SignatureBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleText, ShellTextView subtitleText, RecyclerView itemList, ShellImageView logoImage, ImageTextBinding errorLayoutHolder, CustomErrorLayout errorView, ConstraintLayout contentLayout, TextView emptyText, ShellTextView actionButton, RecyclerView detailsList, ShellTextView footerText, RecyclerView historyList, ScrollView scrollContainer, ProgressBar progressBar, ShellTextView retryButton, ShellImageView iconImage, Spinner statusSpinner, SwipeRefreshLayout refreshLayout, LinearLayout bodyLayout, RelativeLayout rootLayout, View dividerView, ShellTextView closeButton) {
		// Two observable field slots; SignatureFragmentBinding uses slot 0 for the error-screen
		// LiveData and slot 1 for errorLayoutHolder.
		super(bindingComponent, root, 2);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.itemList = itemList;
		this.logoImage = logoImage;
		this.errorLayoutHolder = errorLayoutHolder;
		this.errorView = errorView;
		this.contentLayout = contentLayout;
		this.emptyText = emptyText;
		this.actionButton = actionButton;
		this.detailsList = detailsList;
		this.footerText = footerText;
		this.historyList = historyList;
		this.scrollContainer = scrollContainer;
		this.progressBar = progressBar;
		this.retryButton = retryButton;
		this.iconImage = iconImage;
		this.statusSpinner = statusSpinner;
		this.refreshLayout = refreshLayout;
		this.bodyLayout = bodyLayout;
		this.rootLayout = rootLayout;
		this.dividerView = dividerView;
		this.closeButton = closeButton;
	}
	
	public abstract void setViewModel(SignatureViewmodel viewModel);
}
