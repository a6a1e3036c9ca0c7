// Stand-in for kotlinx.coroutines.CoroutineScope (used only as a type).
package unnamed;

public interface CoroutineScopeReceiver {
}
