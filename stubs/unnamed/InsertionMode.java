// Stand-in for jsoup's HtmlTreeBuilderState (only the initial mode is named).
package unnamed;

public enum InsertionMode {
    Initial
}
