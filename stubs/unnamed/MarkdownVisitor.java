// Stand-in for commonmark's Parser and Markwon's visitor, one name in both roles (renderer internals; no engine).
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class MarkdownVisitor {
    public final ArrayList blockParserFactories = new ArrayList();
    public final ArrayList delimiterProcessors = new ArrayList();
    public final ArrayList postProcessors = new ArrayList();
    // The InlineParserFactory in the parser role, the SpannableBuilder in the visitor role.
    public final Object target;

    public MarkdownVisitor() {
        this.target = new InlineParserFactory();
    }

    public MarkdownVisitor(VisitorConfig config, KeyedMap renderProps, SpannableBuilder builder,
                           Map nodeVisitors, EmptyMarker marker) {
        this.target = builder;
    }

    /**
     * Only the raw text is added; Markwon visits child nodes and sets spans.
     */
    public void visit(DocumentNode document) {
        ((SpannableBuilder) target).text.append(document.text);
    }

    // A list node carries no text of its own here.
    public void visit(ListHandler list) {
    }
}
