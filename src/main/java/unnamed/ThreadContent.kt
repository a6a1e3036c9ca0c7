package unnamed

/**
 * A web page's metadata as PageUtils.parseArticleMetadata reads it: text is the title, summary the
 * description, authorName the site name; image may be null. Saved in history as JSON with Gson.
 */
class ThreadContent(
    val url: String,
    val text: String,
    val summary: String,
    val authorName: String,
    val image: String?
) {
    val id: String
        get() = "web:$url"

    /** Markdown in the conventions of PreviewCoroutine's tweet builder. */
    fun toMarkdown(includeOriginalLink: Boolean, includeImages: Boolean, suffix: String): String {
        // The title is always written in bold, even when it is empty.
        val builder = StringBuilder("**$text**\n\n")
        if (summary.isNotBlank()) {
            builder.append(summary + "\n\n")
        }
        if (includeImages && image != null) {
            builder.append("![Image]($image)\n\n")
        }
        if (includeOriginalLink) {
            builder.append("\n[Source: $authorName]($url)\n")
        }
        // A blank suffix, such as a single space, adds nothing.
        if (suffix.isNotBlank()) {
            builder.append("\n" + suffix)
        }
        return builder.toString()
    }
}
