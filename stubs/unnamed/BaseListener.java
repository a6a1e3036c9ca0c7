// Stand-in for the base listener interface that EventListener extends (origin unknown).
package unnamed;

public interface BaseListener {
}
