/*
 * Binding for a bottom-sheet header with a title and a close button. It declares no variables and
 * observes nothing, so it only supplies its views through ToolbarBinding. A data pass merely
 * clears the dirty flag set by invalidateAll.
 */
package app.ui.binding;

import com.cynovia.view.widgets.ShellTextView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cynovia.view.widgets.ShellConstraintLayout;

public final class ContractsHeaderBinding extends ToolbarBinding {
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    // Maps the three id-only views to slots 1 to 3, and slot 0 holds the root layout.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.bottomSheetHeader, 1);
    VIEW_ID_MAP.put(R.id.bottomSheetTitle, 2);
    VIEW_ID_MAP.put(R.id.btnClose, 3);
  }

  public long mDirtyFlags;
    public ContractsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots with no includes: the root plus the three views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    private ContractsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] items8) {
        this(bindingComponent, root, (ShellConstraintLayout) items8[0]);
        ShellTextView text3 = (ShellTextView) items8[3];
        ShellConstraintLayout rootLayout = (ShellConstraintLayout) items8[0];
        ShellTextView text1 = (ShellTextView) items8[1];
        ShellTextView text2 = (ShellTextView) items8[2];
        // All bits are set until invalidateAll below replaces them with 1.
        this.mDirtyFlags = -1L;
        rootLayout.setTag(null);
        // Stores this binding on root under the tag key 2131362427.
        root.setTag(2131362427, this);
        invalidateAll();
    }

  public ContractsHeaderBinding(DataBindingComponent bindingComponent, View root, ShellConstraintLayout root2) {
    super(bindingComponent, root, root2);
  }

  @Override
  public final void executeBindings() {
    // There are no expressions to evaluate, so a pass only resets the flag.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
            if (mDirtyFlags == 0L) {
              return false;
            }
        }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
          return true;
  }
}
