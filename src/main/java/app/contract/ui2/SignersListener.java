/*
 * Callback that receives the Signer list forwarded by SubmitSignersClickListener.
 */
package app.contract.ui2;

import com.zoho.contract.model.signatureuserlistdata.Signer;

import java.util.List;

public interface SignersListener {
    void submitSigners(List<Signer> list);
}
