package app.core.common.config;

/**
 * Which bundled home template the shop uses.
 */
public enum ThemeType {
    /**
     * Names must match theme_type exactly, because AppSettings looks them up with valueOf.
     */
    CURRENT, OLD
}
