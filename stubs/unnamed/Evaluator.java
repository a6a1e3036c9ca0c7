// Stand-in for jsoup's Evaluator, wrapping org.jsoup.select.Evaluator.
package unnamed;

import org.jsoup.select.CombiningEvaluator;

public class Evaluator {
    public final org.jsoup.select.Evaluator jsoupEvaluator;

    public Evaluator(org.jsoup.select.Evaluator jsoupEvaluator) {
        this.jsoupEvaluator = jsoupEvaluator;
    }

    // Each query is parsed afresh, so jsoup's evaluator holds no memo to clear.
    public void reset() {
    }

    // A single condition, not an and/or of several.
    public boolean isSimple() {
        return !(jsoupEvaluator instanceof CombiningEvaluator);
    }
}
