// Stand-in for jsoup's Evaluator.Tag.
package unnamed;

public final class TagEvaluator extends Evaluator {
    public TagEvaluator(String tagName) {
        super(new org.jsoup.select.Evaluator.Tag(tagName));
    }
}
