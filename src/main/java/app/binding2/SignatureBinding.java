/*
 * Abstract data binding for a signature drawing pad, with a static inflate that builds the
 * concrete SignJalroTecBinding. inflate creates the view tree without a parent, binds the included
 * tool row through ItemSignSdkJalroTecBinding.bind, and passes it and four looked-up views to the
 * constructor. It then links the contained binding, tags the root and invalidates.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.views.DrawingView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SignatureBinding extends ViewDataBinding {
    public static final int FLAG_NONE;
    public final ColorCirclesBinding signatureView;
    public final ShapeableImageView signImage;
    public final MaterialButton saveButton;
    public final TextView statusText;
    public final DrawingView drawingView;
    public String pendingText;

    public SignatureBinding(DataBindingComponent dataBindingComponent, View view, ColorCirclesBinding signatureView, ShapeableImageView signImage, MaterialButton saveButton, TextView statusText, DrawingView drawingView) {
        // The count of observed fields passed to ViewDataBinding is 1.
        super(dataBindingComponent, view, 1);
        this.signatureView = signatureView;
        this.signImage = signImage;
        this.saveButton = saveButton;
        this.statusText = statusText;
        this.drawingView = drawingView;
    }

    public abstract void setTitle(String title);

    /**
     * Inflates the drawing pad (fragment_zs_sdk_drawing_pad) and binds its views, the included
     * tool row with its own binding.
     */
    public static SignatureBinding inflate(LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // With a null parent and attach off, the root comes back detached and without layout
        // parameters from a container.
        View root = inflater.inflate(R.layout.fragment_zs_sdk_drawing_pad, null, false);
        ColorCirclesBinding toolRow = ItemSignSdkJalroTecBinding.bind(component, root.findViewById(R.id.layoutSignPad));
        SignJalroTecBinding binding = new SignJalroTecBinding(component, root, toolRow,
                root.findViewById(R.id.cardSaveAndCancel), root.findViewById(R.id.btnSaveSignature),
                root.findViewById(R.id.mtvSignState), root.findViewById(R.id.layoutCreateSign));
        // Links the tool row's binding to this one before the first invalidateAll, so the initial
        // rebind is requested with the contained binding already attached.
        binding.setContainedBinding(toolRow);
        // Clears any tag on the root before setRootTag stores this binding there.
        root.setTag(null);
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }

    static {
        FLAG_NONE = 0;
    }
}
