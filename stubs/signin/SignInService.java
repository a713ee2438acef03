/*
 * Stand-in for the sign-in services (Facebook, the third-party provider, the phone check), not
 * rebuilt here: signing in gives a new token for that account, "<provider>.<account>.<random>".
 */
package signin;

import java.util.UUID;

import app.core.base.auth.AuthResult;

public final class SignInService {

    private SignInService() {
    }

    public static AuthResult signIn(String provider, String account) {
        return new AuthResult(provider + "." + account + "." + UUID.randomUUID());
    }
}
