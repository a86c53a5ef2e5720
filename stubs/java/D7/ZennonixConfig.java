// Stand-in for the analytics SDK ("zennonix") core's configuration interface: the app's project
// settings the core reads (ids, keys, modes and the analytics server's address), each as text.
// Only the members the app's configuration class implements.
package D7;

public interface ZennonixConfig {
    String getDebugMode();

    String getSdkMode();

    String getAppVersionId();

    String getAppReleaseId();

    String getPlatformId();

    String getFrameworkId();

    String getApiKey();

    /** The analytics server every analytics, crash and feedback request goes to. */
    String getServerUrl();

    String getOrgId();

    String getAppId();

    String getPortalId();

    String getPublicKey();

    String getMapId();
}
