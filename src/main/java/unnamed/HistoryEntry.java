package unnamed;

/** One row of the history table; fullMarkdown and rawJson are null when the row was saved without them. */
public final class HistoryEntry {
    public final String id;
    public final String authorName;
    public final String textSnippet;
    /**
     * Stored as INTEGER; the history list sorts on it, newest first.
     */
    public final long timestamp;
    public final String originalUrl;
    public final String fullMarkdown;
    public final String rawJson;

    /**
     * The argument order is not the column order: timestamp comes before originalUrl.
     */
    public HistoryEntry(String id, String authorName, String textSnippet, long timestamp, String originalUrl, String fullMarkdown, String rawJson) {
        this.id = id;
        this.authorName = authorName;
        this.textSnippet = textSnippet;
        this.timestamp = timestamp;
        this.originalUrl = originalUrl;
        this.fullMarkdown = fullMarkdown;
        this.rawJson = rawJson;
    }
}
