// Stand-in for OkHttp's DeferredSocketAdapter.Factory (only constructed, as ConscryptSocketAdapter's default).
package unnamed;

public final class SocketAdapterFactory {
}
