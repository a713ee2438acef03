package app.core.common.util.route;

import app.core.contextaction.ContextActionItem;

/** Opens a recommended article of the shop (an info module), by its type and id. */
public class RecommendationRoute extends ContextActionItem {

    public RecommendationRoute(String type, String id) {
        // Type "news" and id "12" give "/infomodule?type=news&id=12"; values go in unencoded.
        super("/infomodule?type=" + type + "&id=" + id);
    }
}
