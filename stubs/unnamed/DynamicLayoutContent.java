// Stand-in for Markwon's AsyncDrawableScheduler (renderer internals used by MarkdownTextViewUpdater; no engine).
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

public final class DynamicLayoutContent {
    public static DrawableHolder[] findDrawables(TextView textView) {
        CharSequence text = textView.getText();
        if (!(text instanceof Spanned)) {
            return null;
        }
        return ((Spanned) text).getSpans(0, text.length(), DrawableHolder.class);
    }

    // Detaches the drawables of the text the view shows now.
    public static void resetView(TextView textView) {
        DrawableHolder[] drawables = findDrawables(textView);
        if (drawables != null) {
            for (DrawableHolder holder : drawables) {
                holder.drawable.setCallbackHolder(null);
            }
        }
    }
}
