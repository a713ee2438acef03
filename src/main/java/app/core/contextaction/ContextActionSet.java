package app.core.contextaction;

/** Opens the shop's ranked set of sale pages. */
public class ContextActionSet extends ContextActionItem {

    public ContextActionSet() {
        // A fixed path, opened by ContextActionItem.perform.
        super("/hotsale");
    }
}
