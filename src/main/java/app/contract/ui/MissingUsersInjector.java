package app.contract.ui;

/**
 * Entry point of the missing-signers sheet (MissingUsersFragment): its Hilt base casts the fragment
 * component to it; it declares no members.
 */
public interface MissingUsersInjector {
}
