/*
 * Collects the network settings into one ApiConfig through chained setters, each writing one field
 * and returning this, and build hands that config back. The shop id is the only value the
 * constructor requires. Any setter left uncalled leaves its field at ApiConfig's own default.
 */
package com.torlanix.data;

import app.core.api.ApiConfig;
import app.core.network.NetworkLogger;
import app.core.network.crypto.AesCipher;

/**
 * Builds the ApiConfig of the network layer.
 */
public class Builder {

    /**
     * One config per builder, created up front and written in place by every setter.
     */
    private final ApiConfig config = new ApiConfig();

    public Builder(int shopId) {
        config.shopId = shopId;
    }

    public Builder webApiServer(String host) {
        config.webApiHost = host;
        return this;
    }

    public Builder appDomainServer(String host) {
        config.appDomainHost = host;
        return this;
    }

    public Builder api2Server(String host) {
        config.api2Host = host;
        return this;
    }

    public Builder cdnServer(String host) {
        config.cdnHost = host;
        return this;
    }

    public Builder ecouponServer(String host) {
        config.eCouponHost = host;
        return this;
    }

    public Builder websiteDomain(String host) {
        config.websiteDomain = host;
        return this;
    }

    public Builder trackDomain(String host) {
        config.trackHost = host;
        return this;
    }

    public Builder cmsServerHostName(String host) {
        config.cmsHost = host;
        return this;
    }

    public Builder appCdnServer(String host) {
        config.appCdnHost = host;
        return this;
    }

    public Builder graphQLHostName(String host) {
        config.graphqlHost = host;
        return this;
    }

    public Builder aesCipher(AesCipher cipher) {
        config.aesCipher = cipher;
        return this;
    }

    public Builder logger(NetworkLogger logger) {
        config.logger = logger;
        return this;
    }

    public Builder appVer(String appVer) {
        config.appVer = appVer;
        return this;
    }

    public Builder enableDataDroidLog(boolean enabled) {
        config.dataDroidLogEnabled = enabled;
        return this;
    }

    public Builder enableSSL(boolean enabled) {
        config.sslEnabled = enabled;
        return this;
    }

    public Builder isOverrideHostNameVerify(boolean override) {
        config.overrideHostNameVerify = override;
        return this;
    }

    public Builder isDebug(boolean debug) {
        config.debug = debug;
        return this;
    }

    public ApiConfig build() {
        // Returns the same instance the setters write to, not a copy, so a setter called after
        // build still changes the returned config, and a second build returns that same object.
        return config;
    }
}
