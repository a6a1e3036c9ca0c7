// Stand-in for the event type that EventListener receives (origin unknown).
package unnamed;

public interface Event {
}
