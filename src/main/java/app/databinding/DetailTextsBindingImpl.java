package app.databinding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

import app.bindingadapters.BindingAdapters;
import app.contract.viewmodel.ContractViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DetailTextsBindingImpl extends DetailTextsBinding  {

  /**
   * Maps ids of views that have no binding expression to their slots in the bindings array. These
   * slots start at 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362543, 4);
    sViewsWithIds.put(2131363730, 5);
    sViewsWithIds.put(2131362470, 6);
    sViewsWithIds.put(2131363229, 7);
    sViewsWithIds.put(2131362236, 8);
    sViewsWithIds.put(2131363937, 9);
    sViewsWithIds.put(2131363935, 10);
    sViewsWithIds.put(2131362243, 11);
    sViewsWithIds.put(2131362241, 12);
    sViewsWithIds.put(2131362496, 13);
  }
  /**
   * Dirty bits as listed in the flag mapping at the end. Read and write them only under
   * synchronized(this).
   */
  public long mDirtyFlags;

  public DetailTextsBindingImpl(DataBindingComponent _bindingComponent, View _root,
      ShellTextView firstText, ShellTextView secondText, ShellTextView thirdText,
      ShellTextView fourthText) {
    super(_bindingComponent, _root, firstText, secondText, thirdText, fourthText);
  }

    public DetailTextsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private DetailTextsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellTextView) bindings[1], (ShellTextView) bindings[3], (ShellTextView) bindings[13], (ShellTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) bindings[0]).setTag(null);
        ((ShellTextView) bindings[1]).setTag(null);
        ((ShellTextView) bindings[2]).setTag(null);
        ((ShellTextView) bindings[3]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Only the invalidate bit is needed. Every mask in executeBindings includes 0x10, so all
      // three texts are rebound.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one added during a running executeBindings, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 57 is this binding's viewModel id. Other ids return false so the caller can offer the
    // variable to another binding.
    if (57 == variableId) {
      setViewModel((ContractViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(ContractViewModel2 ViewModel) {
    // Store the field before setting the bit, so the rebind reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is part of the masks 0x19, 0x1a and 0x1c. A new view model therefore re-reads all
      // three live fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // field id 0 means the whole observed field changed
    switch (localFieldId) {
      case 0 : {
        // Each slot sets only its own bit, so a change to one live field rebinds only its text.
        androidx.lifecycle.LiveData ViewModelDialogTypeLive = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1 : {
        androidx.lifecycle.LiveData ViewModelErrorCodeLive = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
      case 2 : {
        androidx.lifecycle.LiveData ViewModelNoticeLive = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock. A change that arrives while binding sets a fresh bit for the
    // next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<Integer> viewModelDialogTypeLive = null;
    ContractViewModel2 viewModel = mViewModel;
    androidx.lifecycle.LiveData<Integer> viewModelNoticeLive = null;
    androidx.lifecycle.LiveData<Integer> viewModelErrorCodeLive = null;
    java.lang.Integer viewModelDialogTypeLiveGetValue = null;
    java.lang.String viewModelErrorCodeLiveGetValueToString = null;
    java.lang.String viewModelNoticeLiveGetValueToString = null;
    java.lang.String viewModelDialogTypeLiveGetValueToString = null;
    java.lang.Integer viewModelErrorCodeLiveGetValue = null;
    java.lang.Integer viewModelNoticeLiveGetValue = null;

    // 0x1f covers all five flags. With no bit set, nothing below runs and no registration changes.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 is dialogTypeLive (0x1), viewModel (0x8) and invalidate all (0x10).
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.dialogTypeLive
          viewModelDialogTypeLive = viewModel.dialogTypeLive;
        }
        // This also runs when the field is null, so slot 0 follows the current view model rather
        // than an earlier one.
        updateLiveDataRegistration(0, viewModelDialogTypeLive);


        if (viewModelDialogTypeLive != null) {
          // read viewModel.dialogTypeLive's value
          viewModelDialogTypeLiveGetValue = viewModelDialogTypeLive.getValue();
        }

        // safeUnbox turns a null Integer into 0, so a missing value shows as "0", not "null".
        viewModelDialogTypeLiveGetValueToString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelDialogTypeLiveGetValue));
      }
      // 0x1a is errorCodeLive (0x2), viewModel and invalidate all.
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.errorCodeLive
          viewModelErrorCodeLive = viewModel.errorCodeLive;
        }
        updateLiveDataRegistration(1, viewModelErrorCodeLive);


        if (viewModelErrorCodeLive != null) {
          // read viewModel.errorCodeLive's value
          viewModelErrorCodeLiveGetValue = viewModelErrorCodeLive.getValue();
        }

        viewModelErrorCodeLiveGetValueToString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelErrorCodeLiveGetValue));
      }
      // 0x1c is noticeLive (0x4), viewModel and invalidate all.
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.noticeLive
          viewModelNoticeLive = viewModel.noticeLive;
        }
        updateLiveDataRegistration(2, viewModelNoticeLive);


        if (viewModelNoticeLive != null) {
          // read viewModel.noticeLive's value
          viewModelNoticeLiveGetValue = viewModelNoticeLive.getValue();
        }

        viewModelNoticeLiveGetValueToString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelNoticeLiveGetValue));
      }
    }
    // The views are set outside the lock, and only for groups that were dirty. noticeLive goes to
    // firstText.
    if ((dirtyFlags & 0x1cL) != 0) {
      BindingAdapters.setNoticeName(this.firstText, viewModelNoticeLiveGetValueToString);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      BindingAdapters.setNoticeName(this.secondText, viewModelErrorCodeLiveGetValueToString);
    }
    // dialogTypeLive goes to fourthText, and errorCodeLive goes to secondText above.
    if ((dirtyFlags & 0x19L) != 0) {
      BindingAdapters.setNoticeName(this.fourthText, viewModelDialogTypeLiveGetValueToString);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.dialogTypeLive
      flag 1 (0x2L): viewModel.errorCodeLive
      flag 2 (0x4L): viewModel.noticeLive
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): invalidate all
    flag mapping end*/
}
