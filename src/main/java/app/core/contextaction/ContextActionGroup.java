package app.core.contextaction;

/** Opens the shop's group of articles, its blog. */
public class ContextActionGroup extends ContextActionItem {

    public ContextActionGroup() {
        // A fixed path, opened by ContextActionItem.perform.
        super("/blog");
    }
}
