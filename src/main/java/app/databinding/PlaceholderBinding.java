/*
 * Binding with no views or variables beyond its root: each pass only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

public final class PlaceholderBinding extends GenericBaseBinding {
    public long mDirtyFlags;


    public PlaceholderBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount is passed through unchanged, yet onFieldChange always returns false.
        super(bindingComponent, root, localFieldCount);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id while storing nothing, so every variable is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The only bit. It is set here and cleared by executeBindings, so
                // hasPendingBindings is true between the two calls.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
