// Stand-in for okhttp3.Protocol (the two HTTP/1 versions a status line names).
package unnamed;

public enum Protocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1");

    private final String name;

    Protocol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
