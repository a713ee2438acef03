package app.core.common;

/**
 * Handed to library modules through e1.c.
 */
public class CommonBridge {
}
