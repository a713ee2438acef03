package e.a.spantext;

/**
 * Just a simple and default for text provider.
 * It doesn't do anything for decorating the span text.
 */
public class PlainText implements TextSource {

    /**
     * Returned as is; a null here reaches decorators, whose SpannableString copy throws.
     */
    public String text;

    public PlainText(String text) {
        this.text = text;
    }

    @Override
    public CharSequence getText() {
        return text;
    }
}
