package app.core.common.router.route;

import app.core.contextaction.ContextActionGroup;
import app.core.contextaction.ContextActionSet;

/** The routes of the home's section headers: itself the hot-sale ranking, and the blog. */
public class HomeRouteCenter extends ContextActionSet {

    private static final HomeRouteCenter instance = new HomeRouteCenter();

    public static HomeRouteCenter getInstance() {
        return instance;
    }

    /**
     * Returns a new group on every call; unlike the instance, it is not cached.
     */
    public static Route getBlogRoute() {
        return new ContextActionGroup();
    }
}
