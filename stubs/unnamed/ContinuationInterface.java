// Stand-in for Kotlin's kotlin.coroutines.Continuation (used only as a type).
package unnamed;

public interface ContinuationInterface {
}
