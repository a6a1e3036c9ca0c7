// Stand-in for Markwon's AsyncDrawableScheduler (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

public final class AsyncDrawableScheduler {
    public static AsyncDrawableSpan[] findDrawables(TextView textView) {
        CharSequence text = textView.getText();
        if (!(text instanceof Spanned)) {
            return null;
        }
        return ((Spanned) text).getSpans(0, text.length(), AsyncDrawableSpan.class);
    }

    // Detaches the drawables of the text the view shows now.
    public static void resetView(TextView textView) {
        AsyncDrawableSpan[] drawables = findDrawables(textView);
        if (drawables != null) {
            for (AsyncDrawableSpan holder : drawables) {
                holder.drawable.setCallbackHolder(null);
            }
        }
    }
}
