package app.core;

/**
 * Dimension resource ids under the names the code reads.
 */
public final class DimenIds {
    public static final int xsmall_space = R.dimen.xsmall_space;
}
