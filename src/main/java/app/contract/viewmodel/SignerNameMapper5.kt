/*
 * Maps a SignedBy to its displayName wherever a (SignedBy) -> String function fits.
 */
package app.contract.viewmodel

import com.zoho.contract.model.agreementhistory.SignedBy

class SignerNameMapper5 : Function1<SignedBy, String> {
	override fun invoke(signer: SignedBy): String {
		return signer.displayName
	}
}
