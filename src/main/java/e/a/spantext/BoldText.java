/*
 * Applies a bold StyleSpan over the whole wrapped text. Copying a Spanned source into a
 * SpannableString keeps its spans, so wrappers can be nested to stack styles.
 */
package e.a.spantext;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

/**
 * Support to decorate the bold type text span.
 */
public class BoldText extends TextWrapper {

    public BoldText(TextSource source) {
        super(source);
    }

    @Override
    public CharSequence getText() {
        SpannableString spannable = new SpannableString(source.getText());
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
