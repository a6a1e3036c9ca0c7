// Stand-in for jsoup's Elements: a list of Element wrappers.
package unnamed;

import java.util.ArrayList;

public final class Elements extends ArrayList<Element> {
}
