package app.core.common;

/**
 * Handed to library modules through e1.LibraryContext.
 */
public class CommonBridge {
}
