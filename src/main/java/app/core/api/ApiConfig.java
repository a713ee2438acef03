package app.core.api;

import app.core.network.NetworkLogger;
import app.core.network.crypto.AesCipher;

/**
 * The hosts and switches of the network layer, made by com.torlanix.data.Builder.
 */
public class ApiConfig {
    public int shopId;
    public String webApiHost;
    public String appDomainHost;
    public String api2Host;
    public String cdnHost;
    public String eCouponHost;
    public String websiteDomain;
    public String trackHost;
    public String cmsHost;
    public String appCdnHost;
    public String graphqlHost;
    /**
     * All fields are public and set after construction. A host that is never set stays null.
     */
    public AesCipher aesCipher;
    public NetworkLogger logger;
    public String appVer;
    public boolean dataDroidLogEnabled;
    /** False: certificates and host names are not verified. */
    public boolean sslEnabled;
    /**
     * CommonUtils.buildHttpClient checks this apart from sslEnabled. When true, host names are
     * accepted whatever sslEnabled is.
     */
    public boolean overrideHostNameVerify;
    public boolean debug;
}
