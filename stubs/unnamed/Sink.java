// Stand-in for okio's Sink (DefaultSink declares nothing, so no abstract members).
package unnamed;

public interface Sink {
}
