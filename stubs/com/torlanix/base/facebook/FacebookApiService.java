/*
 * Stand-in for the Facebook Graph API service (a sign-in service, not rebuilt here): the app makes
 * no Graph call.
 */
package com.torlanix.base.facebook;

public interface FacebookApiService {
}
