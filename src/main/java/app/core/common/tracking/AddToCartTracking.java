package app.core.common.tracking;

/** A fragment that keeps what was added to the cart on it, told when its screen closes. */
public interface AddToCartTracking {

    void onActivityFinish();
}
