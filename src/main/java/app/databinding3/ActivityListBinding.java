package app.databinding3;

import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activity.ActivityItemAdapter;
import app.approval.binding.ApprovalViewBindings;
import app.contract.binding.ViewBindingAdapters;
import app.contract.detail.ActivitiesViewModel2;
import app.errorview.ErrorViewBindings;

import com.cynovia.view.widgets.ShellRecyclerView;
import com.zoho.common.model.ActivityItemModel;
import com.zoho.common.model.ActivityListModel;
import com.zoho.common.model.errorscreen.ErrorDetails;
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

import java.util.ArrayList;

/**
 * Flag bits: 1 list state LiveData, 2 empty item binding, 4 message LiveData, 8 keyword LiveData,
 * 16 view model set, 32 full rebind. Each block in e() runs for its own bit, 16 or 32.
 */
public final class ActivityListBinding extends AbstractActivityListBinding {
    /**
     * 7 is one more than the highest index used, which is 6.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;
    public ActivityListBinding(DataBindingComponent bindingComponent, View root) {
        // Index 0 is the SwipeRefreshLayout. Index 1 is a ShellConstraintLayout
        // that has its tag cleared but is not kept in the binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdToIndex));
    }

    private ActivityListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (SwipeRefreshLayout) bindings[0], (ShellRecyclerView) bindings[3], (AbstractTextViewBinding) bindings[5], (CustomErrorLayout) bindings[2], (ProgressBar) bindings[4]);
        ShellRecyclerView typeRecyclerView = (ShellRecyclerView) bindings[6];
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
        ShellRecyclerView recyclerView = (ShellRecyclerView) bindings[3];
        AbstractTextViewBinding includeBinding = (AbstractTextViewBinding) bindings[5];
        CustomErrorLayout errorLayout = (CustomErrorLayout) bindings[2];
        ProgressBar progressBar = (ProgressBar) bindings[4];
        this.dirtyFlags = -1L;
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        ((ShellConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(includeBinding);
        this.errorLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public ActivityListBinding(androidx.databinding.DataBindingComponent attributeBindingComponent, View view,
                               SwipeRefreshLayout swipeRefreshLayout, ShellRecyclerView shellRecyclerView,
                               AbstractTextViewBinding textViewBinding, CustomErrorLayout customErrorLayout,
                               ProgressBar progressBar) {
        super(attributeBindingComponent, view, swipeRefreshLayout, shellRecyclerView, textViewBinding,
                customErrorLayout, progressBar);
    }

    static {
        // Index 5 goes to the included empty_item layout, and the one plain view id uses 6.
        includes.setIncludes(1, new String[] {"empty_item"}, new int[] {5}, new int[] {2131558589});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131361819, 6);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ActivitiesViewModel2 viewModel3 = viewModel;
        String keyword = null;
        ArrayList<ActivityItemModel> items = null;
        ActivityItemAdapter adapter;
        boolean showScreen;
        String errorHint;
        Integer errorImage;
        String errorMessage;
        // 0x3d is every bit except 2. A change inside the empty item binding is never tested in
        // this method.
        if ((0x3dL & flags) != 0L) {
            // 0x30 is bits 16 and 32, so the adapter is read only when the view model is set or on
            // a full rebind.
            if ((flags & 0x30L) != 0L && viewModel3 != null) {
                adapter = viewModel3.getActivityPagingState();
            } else {
                adapter = null;
            }
            // 0x31 adds bit 1, so a new list state value recomputes items.
            if ((flags & 0x31L) != 0L) {
                LiveData<ActivityListModel> activityListState;
                if (viewModel3 != null) {
                    activityListState = viewModel3.getActivityListState();
                } else {
                    activityListState = null;
                }
                // Local field id 0, which n() maps back to bit 1.
                updateLiveDataRegistration(0, activityListState);
                ActivityListModel model;
                if (activityListState != null) {
                    model = activityListState.getValue();
                } else {
                    model = null;
                }
                if (model != null) {
                    items = model.getActivityItems();
                } else {
                    items = null;
                }
            } else {
                items = null;
            }
            if ((flags & 0x34L) != 0L) {
                LiveData<ErrorScreenDataHolder> messageLiveData;
                if (viewModel3 != null) {
                    messageLiveData = viewModel3.getErrorScreen();
                } else {
                    messageLiveData = null;
                }
                // Local field id 2, which n() maps back to bit 4.
                updateLiveDataRegistration(2, messageLiveData);
                ErrorScreenDataHolder holder;
                if (messageLiveData != null) {
                    holder = messageLiveData.getValue();
                } else {
                    holder = null;
                }
                ErrorDetails details;
                if (holder != null) {
                    showScreen = holder.getShowScreen();
                    details = holder.getErrorDetails();
                } else {
                    showScreen = false;
                    details = null;
                }
                if (details != null) {
                    errorHint = details.getErrorHint();
                    errorMessage = details.getErrorMessage();
                    errorImage = details.getErrorImage();
                } else {
                    errorImage = null;
                    errorHint = null;
                    errorMessage = null;
                }
            } else {
                showScreen = false;
                errorImage = null;
                errorHint = null;
                errorMessage = null;
            }
            if ((flags & 0x38L) != 0L) {
                LiveData<String> keywordLiveData;
                if (viewModel3 != null) {
                    keywordLiveData = viewModel3.getLoadingStatus();
                } else {
                    keywordLiveData = null;
                }
                // Local field id 3, which n() maps back to bit 8.
                updateLiveDataRegistration(3, keywordLiveData);
                if (keywordLiveData != null) {
                    keyword = keywordLiveData.getValue();
                }
            }
        } else {
            // Only reached when 0x3d & flags is 0, so every view block below is skipped. These
            // assignments satisfy Java's definite-assignment rule.
            showScreen = false;
            errorMessage = null;
            adapter = null;
            keyword = null;
            errorImage = null;
            errorHint = null;
        }

        if ((0x30L & flags) != 0L) {
            ViewBindingAdapters.setRecyclerAdapter(recyclerView, adapter);
        }
        // Example: a keyword change alone gives flags 0x8. Since 0x31 & 0x8 is 0, visibility here
        // is left as it was even though items is null.
        if ((0x31L & flags) != 0L) {
            // The list is shown when it has items, the empty view otherwise.
            View listView = recyclerView;
            androidx.databinding.ViewDataBinding emptyBinding = emptyItemBinding;
            // A null list counts as empty.
            if (items != null && items.size() != 0) {
                if (listView != null) {
                    listView.setVisibility(View.VISIBLE);
                }
                if (emptyBinding != null) {
                    View emptyRoot = emptyBinding.getRoot();
                    if (emptyRoot != null) {
                        emptyRoot.setVisibility(View.GONE);
                    }
                }
            } else {
                if (listView != null) {
                    listView.setVisibility(View.GONE);
                }
                if (emptyBinding != null) {
                    View emptyRoot = emptyBinding.getRoot();
                    if (emptyRoot != null) {
                        emptyRoot.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if ((0x34L & flags) != 0L) {
            ApprovalViewBindings.setVisibleIf(errorLayout, showScreen);
            ErrorViewBindings.setEmptyTitle(errorLayout, errorMessage);
            ErrorViewBindings.setEmptyDesc(errorLayout, errorHint);
            ErrorViewBindings.setEmptyImage(errorLayout, errorImage);
        }
        if ((flags & 0x38L) != 0L) {
            ViewBindingAdapters.setProgressVisibleUnlessLoaded(progressBar, keyword);
        }
        // Runs on every pass, whatever the flags.
        emptyItemBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 matches every mask in e(), so all blocks run on the next pass.
            dirtyFlags = 32L;
        }
        emptyItemBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Case numbers are local field ids. 0, 2 and 3 are LiveData values and 1 is the empty item
     * binding. A nonzero field id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localvariable;
        localvariable = false;
        switch (localFieldId) {
            case 0: {
                LiveData localobject0 = (LiveData) object;
                if (fieldId != 0) {
                    return localvariable;
                }
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                AbstractTextViewBinding localobject1 = (AbstractTextViewBinding) object;
                if (fieldId != 0) {
                    return localvariable;
                }
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                LiveData localobject2 = (LiveData) object;
                if (fieldId != 0) {
                    return localvariable;
                }
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                LiveData localobject3 = (LiveData) object;
                if (fieldId != 0) {
                    return localvariable;
                }
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
            default:
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ActivitiesViewModel2 viewModel) {
        // Bit 16 is in every mask in e(), so a new model refreshes all views.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(190);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean localvariable = false;
        if (190 == variableId) {
            setViewModel((ActivitiesViewModel2) variable);
            localvariable = true;
        }
        return localvariable;
    }
}
