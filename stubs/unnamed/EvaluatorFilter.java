// Stand-in for the compiled predicate lambda of jsoup's selector: does the evaluator match the element under root.
package unnamed;

import java.util.function.Predicate;

public final class EvaluatorFilter implements Predicate<Element> {
    public final Evaluator evaluator;
    public final Element root;
    // mode numbers the compiled lambda; both modes test the same match.
    public final int mode;

    public EvaluatorFilter(Evaluator evaluator, Element root, int mode) {
        this.evaluator = evaluator;
        this.root = root;
        this.mode = mode;
    }

    @Override
    public boolean test(Element element) {
        return evaluator.jsoupEvaluator.matches((org.jsoup.nodes.Element) root.jsoupNode, (org.jsoup.nodes.Element) element.jsoupNode);
    }
}
