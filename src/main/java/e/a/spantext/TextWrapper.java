package e.a.spantext;

/**
 * Abstract class. It wraps a TextSource to get source text.
 * The Span which help to decorate the text should be implemented on subclass.
 */
public abstract class TextWrapper implements TextSource {

    /**
     * Read on every getText call, so reassigning it changes what later calls decorate.
     */
    public TextSource source;

    public TextWrapper(TextSource source) {
        this.source = source;
    }
}
