/*
 * Accepts a signer entry only if it has a non-blank name and a well-formed email. The email must
 * also be absent, ignoring case, from three observed signer lists. Because the class implements
 * the function type, an instance can be passed as a predicate.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import android.util.Patterns
import com.zoho.contract.viewmodel.AddOrEditSignersList
import androidx.compose.runtime.State

class SignerValidator(
    val primarySigners: State<List<AddOrEditSignersList>>,
    val secondarySigners: State<List<AddOrEditSignersList>>,
    val pendingSigners: State<List<AddOrEditSignersList>>
) : (AddOrEditSignersList) -> Boolean {
    override fun invoke(representative: AddOrEditSignersList): Boolean {
        // The list values are read at call time, so the check uses current contents; an email that
        // differs only in letter case still counts as present.
        val isInPrimary = primarySigners.value.any {
            it.emailId.equals(representative.emailId, ignoreCase = true)
        }

        val isInSecondary = secondarySigners.value.any {
            it.emailId.equals(representative.emailId, ignoreCase = true)
        }

        val isInPending = pendingSigners.value.any {
            it.emailId.equals(representative.emailId, ignoreCase = true)
        }

        val isValidName = !representative.name.isNullOrBlank()

        // The blank check runs first, so a null email never reaches the matcher.
        val isValidEmail = !representative.emailId.isNullOrBlank() &&
                Patterns.EMAIL_ADDRESS.matcher(representative.emailId).matches()

        return isValidName && isValidEmail && !isInPrimary && !isInSecondary && !isInPending
    }
}
