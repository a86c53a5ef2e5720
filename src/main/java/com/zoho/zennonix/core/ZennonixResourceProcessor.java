package com.zoho.zennonix.core;

import D7.ZennonixConfig;

/**
 * Fixed configuration. Every value is returned as a string, including numeric IDs and boolean
 * flags, so callers parse what they need.
 */
public class ZennonixResourceProcessor implements ZennonixConfig {
    public String isAnalyticsEnabled() {
        return "true";
    }

    @Override
    public String getDebugMode() {
        return "false";
    }

    public String getProjectId() {
        return "1";
    }

    @Override
    public String getSdkMode() {
        return "1";
    }


    @Override
    public String getAppVersionId() {
        return "5734";
    }

    @Override
    public String getAppReleaseId() {
        return "YOUR_APP_RELEASE_ID";
    }



    @Override
    public String getPlatformId() {
        return "1";
    }

    public String getContractsPackage() {
        return "com.zoho.contracts";
    }


    @Override
    public String getFrameworkId() {
        return "2";
    }

    @Override
    public String getApiKey() {
        return "YOUR_ZENNONIX_API_KEY";
    }

    @Override
    public String getServerUrl() {
        return "https://sdk-zennonix.zoho.com";
    }

    @Override
    public String getOrgId() {
        return "YOUR_ORG_ID";
    }

    @Override
    public String getAppId() {
        return "YOUR_APP_ID";
    }


    @Override
    public String getPortalId() {
        return "YOUR_PORTAL_ID";
    }

    /**
     * The key text is returned as a single line with no PEM header or footer.
     */
    @Override
    public String getPublicKey() {
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjpVlDCriz2euPxFRYWQc5e8PzmzpGrmEWK92YBYYbAUrE53NGXMWpZ6307kB7uvokupb5e5JDmhPPab8JVWeLb+XeZi7JOqhzeAv55kQ/Enu0ON188Tnk6nsYmnRJyCPknVo9uFjmNYXeI7mP7I19IW6Su90AhBSeYm9FcbyJT71F1AVC4fjC4cWmgZbAjzvkpS1iZnDOFiAzK62GUI3Tp5eEDysIyzQV6sPEYFaYYrfLksGCMPmirN0VhZc7wzj/DqC9WV+HyGh+cR3G1Q82UIv7rV+4SsUXcutDidgiINE+M2NSiwkpj98Are74VTVoXic+Z+XX9+e3vUcUP8B5QIDAQAB";
    }

    @Override
    public String getMapId() {
        return "YOUR_MAP_ID";
    }


}
