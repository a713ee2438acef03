package e.a.distance;

/**
 * Declaration order fixes ordinal values, which SectionSpacing reads as 0 and 1.
 */
public enum Distance {
    Unknown, Immediate, Near, Far
}
