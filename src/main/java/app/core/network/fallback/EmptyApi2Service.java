package app.core.network.fallback;

import com.torlanix.retrofit.apiservice.Api2Service;

/**
 * Stands in for the api2 service when api2 is off.
 */
public class EmptyApi2Service implements Api2Service {
}
