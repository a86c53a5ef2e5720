package app.contacts

/**
 * The host of the legal-terms sheet ([LegalTermsFragment.termsController]): told when the signer
 * confirms the terms.
 */
interface ZennonixModule {
    fun confirm()
}
