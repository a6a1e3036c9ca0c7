// Stand-in for Kotlin's kotlin.jvm.internal.markers.KMappedMarker (a marker interface).
package unnamed;

public interface MappedMarker {
}
