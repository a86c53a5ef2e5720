/*
 * Connects a CounterPartyViewModel to a list screen. canEdit drives the action button's
 * visibility, and isContactsEmpty drives the error layout's visibility. The error message,
 * description and image fill the error layout, and the loading status drives the progress bar. The
 * constructor resolves ten view slots through mapBindings and ends with invalidateAll(), so the
 * first pass applies every value. After that, LiveData changes reach onFieldChange and
 * setViewModel sets bit 7; each sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then updates only the views whose masks match, and the included empty-state binding is
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellRecyclerView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

import app.contract.binding.ViewBindingAdapters;
import app.counterparty.CounterPartyViewModel;
import app.databinding.ImageTextBinding;
import app.errorview.ErrorViewBindings;

/**
 * Concrete {@link ActionListBinding}. Dirty flag bits 0 to 6 track the observed fields and the included
 * binding, bit 7 the view model and bit 8 a full invalidation.
 */
public final class ActionListBindingImpl extends ActionListBinding {

    /**
     * Ten binding slots; this must equal the count passed to androidx.databinding.ViewDataBinding.m in the constructor.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1, the layoutState container, holds an include of layout_empty_contract_detail
        // whose binding is placed in slot 5. The private constructor casts that slot to
        // ImageTextBinding for adapterHolder, so changing the included layout means changing that
        // cast too.
        sIncludes.setIncludes(1, new String[]{"layout_empty_contract_detail"}, new int[]{5}, new int[]{2131558710});
        // Slots 6 to 9 are looked up by view id rather than by binding tag; they become
        // refreshLayout, toolbar, titleText and recyclerView. None of them receives a bound value,
        // so the constructor does not clear their tags.
        sViewsWithIds.put(2131362368, 6);
        sViewsWithIds.put(2131364162, 7);
        sViewsWithIds.put(2131364174, 8);
        sViewsWithIds.put(2131362265, 9);
    }

    /**
     * Shared between the change handlers, which OR in bits, and executeBindings, which takes and
     * clears them; every read and write happens inside synchronized (this). The -1 start value is
     * replaced by 0x100 when the constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 4 view, held only in this subclass; executeBindings feeds it the loading status
     * whenever bit 6, 7 or 8 is set.
     */
    public final ProgressBar progressBar;

    public ActionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                /* bindings = */ androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot indices do not follow parameter order, so each cast must match the slot map: for
        // example, recyclerView comes from slot 9 and refreshLayout from slot 6. A wrong index
        // gives a ClassCastException at inflation. For two views of the same type, such as the
        // ShellConstraintLayouts in slots 0 and 1, it silently swaps them.
        super(bindingComponent, root,
                /* buttonTypeB = */ (MaterialButton) bindings[3],
                /* recyclerView = */ (ShellRecyclerView) bindings[9],
                /* refreshLayout = */ (SwipeRefreshLayout) bindings[6],
                /* errorLayout = */ (CustomErrorLayout) bindings[2],
                /* layoutState = */ (ShellConstraintLayout) bindings[1],
                /* adapterHolder = */ (ImageTextBinding) bindings[5],
                /* innerLayout = */ (ShellConstraintLayout) bindings[0],
                /* toolbar = */ (Toolbar) bindings[7],
                /* titleText = */ (ShellTextView) bindings[8]
                );
        // Slots 0 to 4 were located through their binding tags, and each of those views has its
        // tag cleared here.
        this.buttonTypeB.setTag(null);
        this.errorLayout.setTag(null);
        this.layoutState.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        androidx.databinding.ViewDataBinding includedBinding = this.adapterHolder;
        // adapterHolder is null when slot 5 held no included binding. Otherwise
        // setContainedBinding makes this binding its container, so the child's rebind requests go
        // through this one.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        this.innerLayout.setTag(null);
        // k() runs last because it uses adapterHolder and sets bit 8, which makes every binding in
        // e() run on the first pass.
        setRootTag(root);
        // invalidateAll() stores 0x100, and bit 8 is part of every mask in executeBindings, so the
        // first pass reads all six LiveData values and registers their observers.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and clear the flags in one locked step. A change that arrives while the views are
        // being updated then sets fresh bits and leads to another pass, rather than being wiped by
        // a late clear.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so a single pass uses a single view model. When it is null, each LiveData
        // below is taken as null, its registration is dropped, and the views receive null or
        // false.
        CounterPartyViewModel viewModel = this.viewModel;
        // Starts as false rather than null because safeUnbox yields a primitive. Values left unset
        // by a skipped branch are applied only under that same mask, so they never reach a view.
        boolean viewModelCheckListLoadingGetValue = false;
        String viewModelTitleTextGetValue;
        Integer viewModelImageGetValue;
        String viewModelLoadingStatusGetValue;
        String viewModelSubTitleGetValue;
        Boolean viewModelCreateEquipmentConditionGetValue;

        // 0x1fd is every bit except bit 1. Bit 1 comes only from the included binding, which
        // executeBindingsOn(adapterHolder) handles at the end.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // 0x181 is bits 0, 7 and 8: canEdit changed, a new view model was set, or the whole
            // binding was invalidated.
            if ((dirtyFlags & 0x181L) != 0) {
                androidx.lifecycle.LiveData<Boolean> viewModelCreateEquipmentCondition;
                if (viewModel != null) {
                    // read viewModel.canEdit
                    viewModelCreateEquipmentCondition = viewModel.canEdit;
                } else {
                    viewModelCreateEquipmentCondition = null;
                }
                // Binds local field id 0 to the current canEdit LiveData, moving the observer off
                // any earlier instance; passing null removes it. Later changes come back as
                // onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelCreateEquipmentCondition);
                if (viewModelCreateEquipmentCondition != null) {
                    viewModelCreateEquipmentConditionGetValue = viewModelCreateEquipmentCondition.getValue();
                } else {
                    viewModelCreateEquipmentConditionGetValue = null;
                }
            } else {
                viewModelCreateEquipmentConditionGetValue = null;
            }
            // The same pattern repeats for each remaining LiveData: 0x184 adds bit 2, 0x188 bit 3,
            // 0x190 bit 4, 0x1a0 bit 5 and 0x1c0 bit 6, each together with bits 7 and 8.
            if ((dirtyFlags & 0x184L) != 0) {
                androidx.lifecycle.LiveData<Boolean> viewModelCheckListLoading;
                if (viewModel != null) {
                    // read viewModel.isContactsEmpty
                    viewModelCheckListLoading = viewModel.isContactsEmpty;
                } else {
                    viewModelCheckListLoading = null;
                }
                updateLiveDataRegistration(2, viewModelCheckListLoading);
                // safeUnbox turns a missing LiveData or an unset value into false, so the error
                // layout is handed false rather than null.
                viewModelCheckListLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckListLoading != null ? viewModelCheckListLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                androidx.lifecycle.LiveData<String> viewModelSubTitle;
                if (viewModel != null) {
                    // read viewModel.errorDescription
                    viewModelSubTitle = viewModel.getErrorDescription();
                } else {
                    viewModelSubTitle = null;
                }
                updateLiveDataRegistration(3, viewModelSubTitle);
                if (viewModelSubTitle != null) {
                    viewModelSubTitleGetValue = viewModelSubTitle.getValue();
                } else {
                    viewModelSubTitleGetValue = null;
                }
            } else {
                viewModelSubTitleGetValue = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                androidx.lifecycle.LiveData<String> viewModelTitleText;
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelTitleText = viewModel.getErrorMessage();
                } else {
                    viewModelTitleText = null;
                }
                updateLiveDataRegistration(4, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                } else {
                    viewModelTitleTextGetValue = null;
                }
            } else {
                viewModelTitleTextGetValue = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                androidx.lifecycle.LiveData<Integer> viewModelImage;
                if (viewModel != null) {
                    // read viewModel.errorImage
                    viewModelImage = viewModel.getErrorImage();
                } else {
                    viewModelImage = null;
                }
                updateLiveDataRegistration(5, viewModelImage);
                if (viewModelImage != null) {
                    viewModelImageGetValue = viewModelImage.getValue();
                } else {
                    viewModelImageGetValue = null;
                }
            } else {
                viewModelImageGetValue = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                androidx.lifecycle.LiveData<String> viewModelLoadingStatus;
                if (viewModel != null) {
                    // read viewModel.loadingStatus
                    viewModelLoadingStatus = viewModel.getLoadingStatus();
                } else {
                    viewModelLoadingStatus = null;
                }
                updateLiveDataRegistration(6, viewModelLoadingStatus);
                if (viewModelLoadingStatus != null) {
                    viewModelLoadingStatusGetValue = viewModelLoadingStatus.getValue();
                } else {
                    viewModelLoadingStatusGetValue = null;
                }
            } else {
                viewModelLoadingStatusGetValue = null;
            }
        } else {
            viewModelSubTitleGetValue = null;
            viewModelLoadingStatusGetValue = null;
            viewModelCreateEquipmentConditionGetValue = null;
            viewModelImageGetValue = null;
            viewModelTitleTextGetValue = null;
        }
        // Worked case: a change to errorMessage alone sets only 0x10. 0x10 & 0x1fd is nonzero, but
        // of the masks below only 0x190 matches, so setEmptyTitle is the single adapter called.
        // The button, the progress bar and the other error-layout setters keep what they had.
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindingAdapters.setVisibleIfTrue(this.buttonTypeB, viewModelCreateEquipmentConditionGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The error layout's visibility is applied before its title, description and image
            // within the same pass.
            ViewBindingAdapters.setVisibleIfTrue(this.errorLayout, viewModelCheckListLoadingGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ErrorViewBindings.setEmptyTitle(this.errorLayout, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ErrorViewBindings.setEmptyDesc(this.errorLayout, viewModelSubTitleGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ErrorViewBindings.setEmptyImage(this.errorLayout, viewModelImageGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindingAdapters.setProgressVisibleUnlessLoaded(this.progressBar, viewModelLoadingStatusGetValue);
        }
        // Runs on every pass regardless of the flags and gives the included binding its own pass.
        // A pass started only by bit 1 does nothing but this.
        executeBindingsOn(this.adapterHolder);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in the included binding both count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adapterHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so bits already set are dropped. Nothing is lost, because
            // bit 8 lies in every mask.
            mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so it also redoes all of its bindings on the
        // next pass.
        adapterHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, or 1 for
        // the included binding. Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCreateEquipmentCondition((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarTitle((ImageTextBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCheckListLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSubTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleText((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelImage((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelLoadingStatus((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCreateEquipmentCondition(androidx.lifecycle.LiveData<Boolean> viewModelCreateEquipmentCondition, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other fieldId is ignored and returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 is in no mask in e(), so it only makes i() true and triggers a pass that runs
     * executeBindingsOn(adapterHolder).
     */
    private boolean onChangeToolbarTitle(ImageTextBinding adapterHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCheckListLoading(androidx.lifecycle.LiveData<Boolean> viewModelCheckListLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubTitle(androidx.lifecycle.LiveData<String> viewModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleText(androidx.lifecycle.LiveData<String> viewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImage(androidx.lifecycle.LiveData<Integer> viewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingStatus(androidx.lifecycle.LiveData<String> viewModelLoadingStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner for any LiveData it observes.
        this.adapterHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 193 is the id this binding accepts for its view model. Any other id returns false and
        // leaves the binding unchanged.
        if (193 == variableId) {
            setViewModel((CounterPartyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CounterPartyViewModel Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            // Bit 7 is in every view mask, so all six LiveData are read again from the new model
            // and their registrations move to it.
            mDirtyFlags |= 0x80L;
        }
        // Property-change listeners of this binding are told that variable 193 changed before the
        // rebind is requested.
        notifyPropertyChanged(193);
        super.requestRebind();
    }
}
