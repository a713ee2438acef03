package app.core.base.app;

import app.core.base.app.cart.ShoppingCartDataManager;
import app.core.base.app.member.MemberSession;

/**
 * What the Application hands to the app's parts.
 */
public interface AppHost {

    /**
     * Providers are handed out instead of the objects. Callers call get() when they need the
     * object.
     */
    interface Provider<T> {
        T get();
    }

    Provider<MemberSession> getMemberSessionProvider();

    Provider<ShoppingCartDataManager> getShoppingCartProvider();
}
