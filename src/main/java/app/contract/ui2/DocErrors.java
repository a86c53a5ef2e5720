package app.contract.ui2;

/**
 * Empty marker interface the fragment component implements so CollaboratorRefreshHiltFragment can
 * cast it on attach.
 */
public interface DocErrors {
}
