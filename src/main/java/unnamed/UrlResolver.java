package unnamed;

import kotlin.jvm.functions.Function1;

import okhttp3.HttpUrl;

import org.jsoup.internal.StringUtil;

/** Resolves an image candidate against the page's base URI; null when it gives no http(s) URL. */
public final class UrlResolver implements Function1 {
    public final Document document;

    public UrlResolver(Document document) {
        this.document = document;
    }

    @Override
    public Object invoke(Object p) {
        String candidate = (String) p;
        // Blank candidates return null before resolving, so an empty attribute never resolves to
        // the base page.
        if (candidate == null || candidate.isBlank()) {
            return null;
        }
        // jsoup gives "" when it cannot resolve, which HttpUrl then refuses.
        HttpUrl url = HttpUrl.parse(StringUtil.resolve(document.baseUri(), candidate));
        return url == null ? null : url.toString();
    }
}
