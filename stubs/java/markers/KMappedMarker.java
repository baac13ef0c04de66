// Adapter: hands on to the real kotlin-stdlib (kotlin.jvm.internal.markers.KMappedMarker) under a truncated package name.
package markers;

public interface KMappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
