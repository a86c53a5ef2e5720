/*
 * Fixed configuration for the Zennonix SDK. Each getter returns a constant string, except
 * getServerUrl, which checks the signed-in user's setup through the application context and may
 * return a local server's origin instead of the default host.
 */
package com.zoho.zennonix.core;

import D7.ZennonixConfig;

import android.content.Context;

import com.zoho.contracts.ContractsApplication;

import app.screen.spec.SdkConfiguration;
import eb.ConfigurationSetup;
import okhttp3.HttpUrl;
import provider.AppContextProvider;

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

    /**
     * In the LOCAL_ACME environment the subdomain setting is the address of a server on this
     * machine, which then takes the analytics requests too; otherwise the analytics host.
     */
    @Override
    public String getServerUrl() {
        Context context = AppContextProvider.INSTANCE.getContext();
        // Only a ContractsApplication context gives access to the IAM manager. Any other context,
        // including null, falls through to the default host.
        if (context instanceof ContractsApplication) {
            SdkConfiguration user = ((ContractsApplication) context).getIamManager().getCurrentUser();
            // The subdomain is parsed only in the LOCAL_ACME setup. With no user, another setup,
            // or a string HttpUrl.parse cannot read, local is null and the default host is used.
            HttpUrl local = user == null || user.getCurrentSetup() != ConfigurationSetup.LOCAL_ACME ? null : HttpUrl.parse(user.getCurrentSubdomain());
            if (local != null) {
                // Resolving "/" keeps the scheme, host and port and drops the path, query and
                // fragment, leaving the origin with one trailing slash. That slash is then cut
                // off, so a subdomain with path /api yields just scheme, host and port.
                String url = local.resolve("/").toString();
                return url.substring(0, url.length() - 1);
            }
        }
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

    @Override
    public String getPublicKey() {
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjpVlDCriz2euPxFRYWQc5e8PzmzpGrmEWK92YBYYbAUrE53NGXMWpZ6307kB7uvokupb5e5JDmhPPab8JVWeLb+XeZi7JOqhzeAv55kQ/Enu0ON188Tnk6nsYmnRJyCPknVo9uFjmNYXeI7mP7I19IW6Su90AhBSeYm9FcbyJT71F1AVC4fjC4cWmgZbAjzvkpS1iZnDOFiAzK62GUI3Tp5eEDysIyzQV6sPEYFaYYrfLksGCMPmirN0VhZc7wzj/DqC9WV+HyGh+cR3G1Q82UIv7rV+4SsUXcutDidgiINE+M2NSiwkpj98Are74VTVoXic+Z+XX9+e3vUcUP8B5QIDAQAB";
    }

    @Override
    public String getMapId() {
        return "YOUR_MAP_ID";
    }


}
