// Stand-in for Markwon's rendered spannable text (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

import android.text.SpannableStringBuilder;

public final class SpannableResult extends SpannableStringBuilder {
    public SpannableResult(CharSequence text) {
        super(text);
    }
}
