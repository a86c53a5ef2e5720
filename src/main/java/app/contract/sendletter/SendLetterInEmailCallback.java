/*
 * Callback that receives the SendLetterInEmail activity from SendLetterBaseActivity.inject().
 */
package app.contract.sendletter;

import com.zoho.contract.fragment.contractdetail.sendLetter.SendLetterInEmail;

public interface SendLetterInEmailCallback {
    void deliver(SendLetterInEmail activity);
}
