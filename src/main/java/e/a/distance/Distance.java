package e.a.distance;

/**
 * Declaration order matters: ItemDecor picks the first or the second constant by index.
 */
public enum Distance {
    Unknown, Immediate, Near, Far
}
