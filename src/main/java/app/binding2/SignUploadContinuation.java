/*
 * Groups the OTP dialog's views so the fragment can reach each one by field after finding them
 * itself. The constructor only stores what it is given and checks nothing, so a null argument
 * surfaces only when that field is used. getRoot returns the outer ConstraintLayout.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the cloud-signing OTP dialog, looked up by OtpDialogFragment.
 */
public final class SignUploadContinuation {
    private final ConstraintLayout rootView;

    public final TextInputEditText edtTextOtpInput;

    /**
     * Declared as a plain TextView, so only TextView methods are reachable through this field.
     */
    public final TextView edtTextOtpInputLayout;

    public final MaterialButton btnCancel;

    public final MaterialButton btnOtpSubmit;

    public final TextView tvDisplayTitle;

    public SignUploadContinuation(ConstraintLayout rootView, TextInputEditText edtTextOtpInput,
            TextView edtTextOtpInputLayout, MaterialButton btnCancel, MaterialButton btnOtpSubmit,
            TextView tvDisplayTitle) {
        this.rootView = rootView;
        this.edtTextOtpInput = edtTextOtpInput;
        this.edtTextOtpInputLayout = edtTextOtpInputLayout;
        this.btnCancel = btnCancel;
        this.btnOtpSubmit = btnOtpSubmit;
        this.tvDisplayTitle = tvDisplayTitle;
    }

    /**
     * Not an override, because the class implements no binding interface.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
