// Stand-in for OkHttp's Platform.alpnProtocolNames.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Renderer {
    // The ALPN names of the protocols; HTTP/1.0 has none, so it is left out.
    public static List protocolNames(List protocols) {
        List<String> names = new ArrayList<>();
        for (Object protocol : protocols) {
            if (!"http/1.0".equals(protocol.toString())) {
                names.add(protocol.toString());
            }
        }
        return names;
    }
}
