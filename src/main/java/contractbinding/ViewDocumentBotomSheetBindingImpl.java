/*
 * Binds the view-document sheet. mapBindings places four id-listed views at slots 1 to 4 behind
 * the root. The private constructor keeps no view field, clears the root's tag, registers the
 * binding on the root and calls invalidateAll.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.binding2.RootOnlyBinding;
import com.zoho.contract.R;

/**
 * Binding of view_document_botom_sheet: the view-document sheet; only its root is held.
 */
public final class ViewDocumentBotomSheetBindingImpl extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four inner ids fill slots 1 to 4; no field holds those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_document_botom_sheet_1, 1);
        sViewsWithIds.put(R.id.view_document_botom_sheet_2, 2);
        sViewsWithIds.put(R.id.view_document_botom_sheet_3, 3);
        sViewsWithIds.put(R.id.view_document_botom_sheet_4, 4);
    }

    public ViewDocumentBotomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 5 is the root plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ViewDocumentBotomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
