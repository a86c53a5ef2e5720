package app.databinding;

import android.util.SparseIntArray;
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
import app.approval.binding.ApprovalViewBindings;
import app.contract.callback.IndexClickListener;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;
import com.zoho.contract.viewmodel.SignatureViewmodel;

import errorhandling.ErrorViewModel;

import app.errorview.ErrorViewBindings;

/**
 * Shows the viewModel's error screen in errorView, wires the retry click and drives the included
 * errorLayoutHolder binding.
 */
public final class SignatureFragmentBinding extends SignatureBinding implements IndexClickListener.ItemCallback {
	
	/**
	 * 32 matches the 32 slots requested from ViewDataBinding.m below.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(32);
	
	public static final SparseIntArray VIEW_IDS;
	
	static {
		// Slot 4 holds the included layout. The constructor reads os[4] as errorLayoutHolder.
		INCLUDES.setIncludes(1, new String[] {"layout_empty_contract_detail"}, new int[] {4}, new int[] {2131558710});
		// Slots 5 to 31 come from this map. Slots 0 to 3 are the views whose tags the constructor
		// clears.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(2131363369, 5);
		VIEW_IDS.put(2131363537, 6);
		VIEW_IDS.put(2131363359, 7);
		VIEW_IDS.put(2131362585, 8);
		VIEW_IDS.put(2131363762, 9);
		VIEW_IDS.put(2131363753, 10);
		VIEW_IDS.put(2131363234, 11);
		VIEW_IDS.put(2131363223, 12);
		VIEW_IDS.put(2131363235, 13);
		VIEW_IDS.put(2131361935, 14);
		VIEW_IDS.put(2131364385, 15);
		VIEW_IDS.put(2131363332, 16);
		VIEW_IDS.put(2131363333, 17);
		VIEW_IDS.put(2131362376, 18);
		VIEW_IDS.put(2131362377, 19);
		VIEW_IDS.put(2131363339, 20);
		VIEW_IDS.put(2131363340, 21);
		VIEW_IDS.put(2131363531, 22);
		VIEW_IDS.put(2131364420, 23);
		VIEW_IDS.put(2131363528, 24);
		VIEW_IDS.put(2131363923, 25);
		VIEW_IDS.put(2131361923, 26);
		VIEW_IDS.put(2131364419, 27);
		VIEW_IDS.put(2131363917, 28);
		VIEW_IDS.put(2131364272, 29);
		VIEW_IDS.put(2131363052, 30);
		VIEW_IDS.put(2131363440, 31);
	}

	/**
	 * All bits are set until k() narrows them to bit 8. Bits: 1 errorScreen, 2 errorLayoutHolder,
	 * 4 viewModel, 8 full rebind.
	 */
	public long dirtyFlags = -1L;
	
	public final IndexClickListener clickHandler;

	public SignatureFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, INCLUDES, VIEW_IDS));
	}

	private SignatureFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
		super(bindingComponent, root, (TextView) os[14], (ShellTextView) os[18], (RecyclerView) os[19], (ShellImageView) os[8], (ImageTextBinding) os[4], (CustomErrorLayout) os[3], (ConstraintLayout) os[12], (TextView) os[13], (ShellTextView) os[16], (RecyclerView) os[17], (ShellTextView) os[20], (RecyclerView) os[21], (ScrollView) os[5], (ProgressBar) os[31], (ShellTextView) os[2], (ShellImageView) os[9], (Spinner) os[28], (SwipeRefreshLayout) os[0], (LinearLayout) os[29], (RelativeLayout) os[15], (View) os[27], (ShellTextView) os[23]);
		// views without a field are only type-checked
		ShellTextView boundView26 = (ShellTextView) os[26];
		View boundView30 = (View) os[30];
		RelativeLayout boundView11 = (RelativeLayout) os[11];
		ShellTextView boundView7 = (ShellTextView) os[7];
		View boundView24 = (View) os[24];
		View boundView22 = (View) os[22];
		ConstraintLayout boundView6 = (ConstraintLayout) os[6];
		ShellTextView boundView10 = (ShellTextView) os[10];
		View boundView25 = (View) os[25];
		if (this.errorLayoutHolder != null) {
			setContainedBinding(this.errorLayoutHolder);
		}
		// Slots 0 to 3 have no entry in VIEW_IDS. Their tags are cleared here, before setRootTag(root).
		this.errorView.setTag(null);
		((ShellConstraintLayout) os[1]).setTag(null);
		this.retryButton.setTag(null);
		this.refreshLayout.setTag(null);
		setRootTag(root);
		// Created before k() sets bit 8, the bit under which e() attaches it to retryButton.
		this.clickHandler = new IndexClickListener(this, 1);
		this.invalidateAll();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is viewModel.errorScreen and 1 is errorLayoutHolder. Only property id 0
		// marks them dirty; other ids return false.
		switch (localFieldId) {
			case 0 :
				return onChangeErrorScreen((androidx.lifecycle.LiveData) object, fieldId);
			case 1 :
				return onChangeErrorLayoutHolder((ImageTextBinding) object, fieldId);
		}
		return false;
	}
	
	private boolean onChangeErrorScreen(androidx.lifecycle.LiveData errorScreen, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeErrorLayoutHolder(ImageTextBinding holder, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included binding gets the same lifecycle owner.
		this.errorLayoutHolder.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		if (190 == variableId) {
			setViewModel((SignatureViewmodel) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public final void setViewModel(SignatureViewmodel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(190);
		requestRebind();
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ErrorViewModel errorViewModel = this.viewModel;
		// 13 = 8 + 4 + 1, meaning a full rebind, a new viewModel or an errorScreen change. Bit 2
		// is not in the mask.
		long errorFlags = dirtyFlags & 13;
		boolean showScreen = false;
		String errorMessage = null;
		Boolean showReportButton;
		Integer errorImage;
		String errorHint;
		if(errorFlags != 0) {
			androidx.lifecycle.LiveData<ErrorScreenDataHolder> errorScreen = errorViewModel != null ? errorViewModel.getErrorScreen() : null;
			// Field id 0 here is the one n() routes to onChangeErrorScreen.
			updateLiveDataRegistration(0, errorScreen);
			ErrorScreenDataHolder holder = errorScreen != null ? errorScreen.getValue() : null;
			ErrorDetails errorDetails;
			// A null model, errorScreen value, holder or errorDetails leaves the error values
			// null. showScreen stays false unless a holder is present.
			if(holder != null) {
				showScreen = holder.getShowScreen();
				showReportButton = holder.getShowReportButton();
				errorDetails = holder.getErrorDetails();
			} else {
				errorDetails = null;
				showReportButton = null;
			}
			if(errorDetails != null) {
				errorMessage = errorDetails.getErrorMessage();
				errorImage = errorDetails.getErrorImage();
				errorHint = errorDetails.getErrorHint();
			} else {
				errorHint = null;
				errorImage = null;
			}
		} else {
			errorHint = null;
			showReportButton = null;
			errorImage = null;
		}
		if(errorFlags != 0) {
			ErrorViewBindings.setEmptyTitle(this.errorView, errorMessage);
			ErrorViewBindings.setEmptyDesc(this.errorView, errorHint);
			ErrorViewBindings.setEmptyImage(this.errorView, errorImage);
			ErrorViewBindings.setReportButtonVisible(this.errorView, showReportButton);
			ApprovalViewBindings.setVisibleIf(this.errorView, showScreen);
		}
		// Attached only on a full rebind. The click reads this.viewModel at that moment, so a new
		// model needs no reattach.
		if((dirtyFlags & 8) != 0) {
			this.retryButton.setOnClickListener(this.clickHandler);
		}
		// Runs on every pass, whatever the flags.
		this.errorLayoutHolder.executePendingBindings();
		
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0L) { 
				return true;
			}
		}
		// Pending work in the included binding also counts.
		if (this.errorLayoutHolder.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 8L;
		}
		// Invalidating this binding also invalidates the included one.
		this.errorLayoutHolder.invalidateAll();
		requestRebind();
	}
	
	@Override
	public final void select(int sourceId) {
		// sourceId is ignored, and with no viewModel the retry does nothing. refreshNeeded is
		// set before loading.
		SignatureViewmodel viewModel = this.viewModel;
		if(viewModel != null) {
			viewModel.getRefreshNeeded().setValue(Boolean.TRUE);
			viewModel.getLoading().setValue(Boolean.TRUE);
		}
	}
	
	//flag mapping
	//0: viewModel.errorScreen
	//1: errorLayoutHolder
	//2: viewModel
	//flag mapping end
}
