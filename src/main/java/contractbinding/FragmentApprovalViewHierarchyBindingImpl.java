package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.RootOnlyBinding;
import com.cynovia.view.widgets.ShellImageButton;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.R;

/**
 * Binding of fragment_approval_view_hierarchy: the approval hierarchy page (titles, list, compose view, close button).
 */
public final class FragmentApprovalViewHierarchyBindingImpl extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_approval_view_hierarchy_4, 4);
        sViewsWithIds.put(R.id.fragment_approval_view_hierarchy_5, 5);
        sViewsWithIds.put(R.id.fragment_approval_view_hierarchy_6, 6);
        sViewsWithIds.put(R.id.fragment_approval_view_hierarchy_7, 7);
        sViewsWithIds.put(R.id.fragment_approval_view_hierarchy_8, 8);
        sViewsWithIds.put(R.id.fragment_approval_view_hierarchy_9, 9);
    }

    public final ShellTextView textView1;
    public final ComposeView composeView8;
    public final RecyclerView recyclerView3;
    public final ShellImageButton imageButton5;
    public final ShellTextView textView2;

    public FragmentApprovalViewHierarchyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentApprovalViewHierarchyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.textView1 = (ShellTextView) bindings[1];
        this.composeView8 = (ComposeView) bindings[8];
        this.recyclerView3 = (RecyclerView) bindings[3];
        this.imageButton5 = (ShellImageButton) bindings[5];
        this.textView2 = (ShellTextView) bindings[2];
        this.mDirtyFlags = -1L;
        this.textView1.setTag(null);
        this.recyclerView3.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
