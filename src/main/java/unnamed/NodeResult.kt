package unnamed

/** What a conversion gives: its Markdown, the web page it came from (null for tweets), and a hint to show. */
class NodeResult(val markdown: String, val content: ThreadContent? = null, val threadHint: String = "")
