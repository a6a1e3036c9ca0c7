// Stand-in for Kotlin's kotlin.sequences.SequencesKt (lazy mapNotNull and firstOrNull).
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Stream;

public final class Sequence {
    // Lazy like a Kotlin sequence: the transform runs only until firstOrNull has its element.
    public static Stream<Object> mapNotNull(ArraySequence source, Function1Like transform) {
        return Arrays.stream(source.elements).map(transform::invoke).filter(Objects::nonNull);
    }

    public static Object firstOrNull(Stream<Object> sequence) {
        return sequence.findFirst().orElse(null);
    }
}
