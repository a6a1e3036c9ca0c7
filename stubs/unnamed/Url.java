// Stand-in for okhttp3.HttpUrl, wrapping it.
package unnamed;

import okhttp3.HttpUrl;

/**
 * No equals, unlike HttpUrl's string-based equality.
 */
public final class Url {
    public final HttpUrl httpUrl;
    public final String host;
    public final String url;

    public Url(HttpUrl httpUrl) {
        this.httpUrl = httpUrl;
        this.host = httpUrl.host();
        this.url = httpUrl.toString();
    }

    public UrlBuilder newBuilder() {
        return new UrlBuilder().parse(null, url);
    }
}
