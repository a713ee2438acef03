package app.core.extension;

/**
 * The extension of a shop without extra modules.
 */
public class DefaultExtension {
}
