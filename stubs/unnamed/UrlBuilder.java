// Stand-in for okhttp3.HttpUrl.Builder, wrapping it.
package unnamed;

import okhttp3.HttpUrl;

public final class UrlBuilder {
    // The encoded fragment; null drops it.
    public String fragment;
    private HttpUrl.Builder builder = new HttpUrl.Builder();

    // Throws IllegalArgumentException when input is no http(s) URL.
    public UrlBuilder parse(Url base, String input) {
        HttpUrl url = base == null ? HttpUrl.get(input) : base.httpUrl.resolve(input);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        builder = url.newBuilder();
        fragment = url.encodedFragment();
        return this;
    }

    public Url build() {
        return new Url(builder.encodedFragment(fragment).build());
    }
}
