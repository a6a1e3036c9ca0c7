// Stand-in for OkHttp's StatusLine.
package unnamed;

public final class StatusLine {
    public final Protocol protocol;
    public final int code;
    public final String message;

    public StatusLine(Protocol protocol, int code, String message) {
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return (protocol == Protocol.HTTP_1_0 ? "HTTP/1.0 " : "HTTP/1.1 ") + code + (message.isEmpty() ? "" : " " + message);
    }
}
