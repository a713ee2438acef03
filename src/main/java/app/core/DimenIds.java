package app.core;

/**
 * Dimension resource ids under the names the code reads.
 */
public final class DimenIds {
    /**
     * These are copies of R values. A removed resource breaks compilation here.
     */
    public static final int xsmall_space = R.dimen.xsmall_space;
    public static final int large_margin_top = R.dimen.large_margin_top;
}
