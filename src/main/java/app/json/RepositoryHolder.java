/*
 * Interceptor that only stores the UrlProvider it is given in a public final field; it overrides
 * nothing.
 */
package app.json;

import app.api.UrlProvider;

import app.network.intercept.BaseInterceptor;

public final class RepositoryHolder extends BaseInterceptor {
    public final UrlProvider repository;

    public RepositoryHolder(UrlProvider urlProvider) {
        this.repository = urlProvider;
    }
}
