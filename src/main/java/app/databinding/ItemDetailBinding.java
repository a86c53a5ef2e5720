/*
 * Binding that accepts one variable and updates no views. setVariable takes only id 121, and
 * invalidateAll marks a single dirty bit that executeBindings merely clears. As a result,
 * hasPendingBindings turns true after invalidateAll and false after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ItemDetailBinding extends GenericBaseBinding {

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	
	static {
		VIEW_IDS.put(2131364149, 1);
		VIEW_IDS.put(2131363198, 2);
		VIEW_IDS.put(2131364414, 3);
		VIEW_IDS.put(2131364023, 4);
		VIEW_IDS.put(2131364015, 5);
		VIEW_IDS.put(2131364379, 6);
	}

	/**
	 * Starts at 0, so a new instance reports no pending bindings until invalidateAll runs.
	 */
	public long dirtyFlags;

	public ItemDetailBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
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
		// A value for id 121 that is not a String throws ClassCastException; null passes and the
		// method returns true.
		if (121 == variableId) {
			// accepted but not bound to any view
			String subtitle = (String) value;
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
}
