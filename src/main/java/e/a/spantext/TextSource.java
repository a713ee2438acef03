package e.a.spantext;

/**
 * Interface with source text.
 * For example, TextWrapper and PlainText implements this interface to provide source text,
 * and BoldText, ColoredText and SizedText wraps the TextSource to decorate with specific SPAN.
 */
public interface TextSource {
    /**
     * Decorators call this on their wrapped source, so the result may already carry spans.
     */
    CharSequence getText();
}
