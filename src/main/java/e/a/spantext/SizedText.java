/*
 * Sets the whole wrapped text to an absolute size; the true flag makes size a dp value rather than
 * pixels. EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge unsized.
 */
package e.a.spantext;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

/**
 * Support to decorate the sized (absolute size) type text span.
 */
public class SizedText extends TextWrapper {

    public int size;

    public SizedText(TextSource source, int size) {
        super(source);
        this.size = size;
    }

    @Override
    public CharSequence getText() {
        SpannableString spannable = new SpannableString(source.getText());
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(size, true);
        spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
