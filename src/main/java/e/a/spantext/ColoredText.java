/*
 * Colors the whole wrapped text with a ForegroundColorSpan, where color is a packed ARGB int.
 * Spans already on the source are kept, so this nests with the other wrappers.
 */
package e.a.spantext;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Support to decorate the color type text span.
 */
public class ColoredText extends TextWrapper {

    public int color;

    public ColoredText(TextSource source, int color) {
        super(source);
        this.color = color;
    }

    @Override
    public CharSequence getText() {
        SpannableString spannable = new SpannableString(source.getText());
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

}
