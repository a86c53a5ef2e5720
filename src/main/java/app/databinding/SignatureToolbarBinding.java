package app.databinding;

import android.widget.ScrollView;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.ui4.ApprovalHierarchyAdapter;
import app.approval.binding.ApprovalViewBindings;
import app.contract.viewmodel.ApprovalWorkflowViewModel;

import com.cynovia.view.widgets.ShellImageButton;

/**
 * Binds listModel.renewalCache as the adapter of detailsList. Bit 1 means listModel changed and
 * bit 2 means everything must be rebound.
 */
public final class SignatureToolbarBinding extends ComposeListBinding {

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	
	static {
		VIEW_IDS.put(2131363366, 2);
		VIEW_IDS.put(2131362913, 3);
		VIEW_IDS.put(2131363360, 4);
		VIEW_IDS.put(2131363358, 5);
		VIEW_IDS.put(2131363751, 6);
		VIEW_IDS.put(2131363529, 7);
	}

	public long dirtyFlags;

	public SignatureToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellImageButton closeButton, ComposeView compose, RecyclerView detailsList) {
		super(bindingComponent, root, closeButton, compose, detailsList);
	}

    public SignatureToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private SignatureToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ShellImageButton) bindings[3], (ComposeView) bindings[6], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        ((RecyclerView) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Read and clear the flags under the lock, so a setter that runs during this pass leaves
		// its bit set for the next pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ApprovalWorkflowViewModel listModel = this.listModel;
		ApprovalHierarchyAdapter listModelRenewalCache;
		// Mask 3 matches bit 1 or bit 2. A null listModel passes a null adapter to
		// setupVerticalList.
		if((dirtyFlags & 3) != 0 && listModel != null) {
			listModelRenewalCache = listModel.renewalCache;
		} else {
			listModelRenewalCache = null;
		}
		if((dirtyFlags & 3) != 0) {
			ApprovalViewBindings.setupVerticalList(this.detailsList, listModelRenewalCache);
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0L) { 
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Replaces any pending bits with bit 2, which mask 3 in e() always matches.
			dirtyFlags = 2L;
		}
		requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		// Id 193 is the id setListModel announces. Any other id returns false.
		if (193 == variableId) {
			setListModel((ApprovalWorkflowViewModel) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public final void setListModel(ApprovalWorkflowViewModel listModel) {
		this.listModel = listModel;
		synchronized(this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(193);
		requestRebind();
	}
	
	//flag mapping
	//0: listModel
	//flag mapping end
}
