package app.databinding3;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.activity.ActivityItemAdapter;
import app.approval.binding.ApprovalViewBindings;
import app.contract.binding.ViewBindingAdapters;
import app.contract.detail.ActivitiesViewModel2;
import app.errorview.ErrorViewBindings;

import com.cynovia.view.widgets.ShellRecyclerView;
import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

/**
 * Flag bits: 1 when the message LiveData changes, 2 when the filter badge binding changes, 4 when
 * the view model is set, and 8 for a full rebind from k().
 */
public final class ErrorLayoutBinding extends AbstractRecyclerBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public long dirtyFlags;
    public ErrorLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots; index 3 is an included binding rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, null));
    }

    private ErrorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellRecyclerView) bindings[1], (FilterBadgeBinding) bindings[3], (CustomErrorLayout) bindings[2]);
        ShellRecyclerView recyclerView = (ShellRecyclerView) bindings[1];
        FilterBadgeBinding includeBinding = (FilterBadgeBinding) bindings[3];
        CustomErrorLayout errorLayout = (CustomErrorLayout) bindings[2];
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        setContainedBinding(includeBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.errorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public ErrorLayoutBinding(androidx.databinding.DataBindingComponent attributeBindingComponent, View view,
                              ShellRecyclerView shellRecyclerView, FilterBadgeBinding filterBadgeBinding,
                              CustomErrorLayout customErrorLayout) {
        super(attributeBindingComponent, view, shellRecyclerView, filterBadgeBinding, customErrorLayout);
    }

    static {
        // 4 is one more than 3, the highest index, which the included layout takes.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[] {"layout_filter"}, new int[] {3}, new int[] {2131558715});
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActivitiesViewModel2 viewModel5 = this.viewModel;
        // 0xd is bits 1, 4 and 8. Bit 2 from the filter badge never triggers any view write in
        // this method.
        long errorOrViewModelChanged = 0xdL & flags;
        boolean showList = false;
        ActivityItemAdapter adapter = null;
        String errorMessage;
        Integer errorImage;
        boolean showError;
        String errorHint;
        if (errorOrViewModelChanged != 0L) {
            // The adapter is read only for bit 4 or 8 (0xc). A message-only change, flags 0x1,
            // leaves adapter null, but the setRecyclerAdapter call below is skipped too, so the
            // recycler keeps its adapter.
            if ((flags & 0xcL) != 0L && viewModel5 != null) {
                adapter = viewModel5.getSecondaryPagingState();
            } else {
                adapter = null;
            }
            LiveData<ErrorScreenDataHolder> messageLiveData;
            if (viewModel5 != null) {
                messageLiveData = viewModel5.getErrorScreen();
            } else {
                messageLiveData = null;
            }
            // Uses local field id 0, which n() casts to LiveData and turns into bit 1.
            updateLiveDataRegistration(0, messageLiveData);
            ErrorScreenDataHolder holder;
            if (messageLiveData != null) {
                holder = messageLiveData.getValue();
            } else {
                holder = null;
            }
            boolean showScreen = false;
            ErrorDetails errorDetails;
            if (holder != null) {
                showScreen = holder.getShowScreen();
                errorDetails = holder.getErrorDetails();
            } else {
                errorDetails = null;
            }
            // With no holder or no LiveData, showScreen stays false, so the list is shown and the
            // error layout hidden.
            showList = !showScreen;
            showError = showScreen;
            if (errorDetails != null) {
                errorHint = errorDetails.getErrorHint();
                errorMessage = errorDetails.getErrorMessage();
                errorImage = errorDetails.getErrorImage();
            } else {
                errorMessage = null;
                errorImage = null;
                errorHint = null;
            }
        } else {
            // Only reached when 0xd & flags is 0, so the error block below is skipped. These
            // assignments satisfy Java's definite-assignment rule.
            showError = false;
            errorHint = null;
            errorImage = null;
            errorMessage = null;
        }
        if ((flags & 0xcL) != 0L) {
            ViewBindingAdapters.setRecyclerAdapter(recyclerView, adapter);
        }
        if (errorOrViewModelChanged != 0L) {
            ApprovalViewBindings.setVisibleIf(recyclerView, showList);
            ApprovalViewBindings.setVisibleIf(errorLayout, showError);
            ErrorViewBindings.setEmptyTitle(errorLayout, errorMessage);
            ErrorViewBindings.setEmptyDesc(errorLayout, errorHint);
            ErrorViewBindings.setEmptyImage(errorLayout, errorImage);
        }
        filterBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (filterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        filterBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the message LiveData (bit 1) and 1 the filter badge binding (bit 2). A
     * nonzero field id or any other local field returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localvariable;
        localvariable = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            FilterBadgeBinding localobject1 = (FilterBadgeBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        LiveData localobject0 = (LiveData) object;
        if (fieldId != 0) {
            return localvariable;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Only variable id 190 is accepted. The model is stored and bit 4 set before
     * notifyPropertyChanged(190).
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean localvariable = false;
        if (190 == variableId) {
            this.viewModel = (ActivitiesViewModel2) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(190);
            requestRebind();
            localvariable = true;
        }
        return localvariable;
    }
}
