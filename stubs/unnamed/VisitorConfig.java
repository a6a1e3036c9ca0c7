// Stand-in for Markwon's MarkwonConfiguration (renderer internals used by DeleteHandler; no engine).
package unnamed;

public final class VisitorConfig {
}
