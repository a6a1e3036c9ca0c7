package com.gitlab.dranotro.socialthreadmarkdown

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import java.io.File
import java.nio.file.Files
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject

/** An fxtwitter API answer for one tweet by @author; [extra] adds or replaces fields such as "media" or "quote". */
fun tweet(id: String, text: String, replyTo: String? = null, author: String = "ada", extra: Map<String, Any> = emptyMap()): String {
    val tweet = JSONObject()
        .put("id", id)
        .put("url", "https://x.com/$author/status/$id")
        .put("text", text)
        .put("author", JSONObject().put("name", author.replaceFirstChar { it.uppercase() }).put("screen_name", author))
        .put("created_timestamp", 1700000000L + id.toLong())
        .put("replying_to", if (replyTo == null) JSONObject.NULL else author)
        .put("replying_to_status", replyTo ?: JSONObject.NULL)
    // This runs after the defaults, so a key in extra replaces the value set above.
    extra.forEach { (key, value) -> tweet.put(key, value) }
    return JSONObject().put("code", 200).put("tweet", tweet).toString()
}

/** A folder of <id>.json files for the fxtwitter stand-in (stubs/fxtwitter). */
fun tweetFolder(vararg tweets: Pair<String, String>): File {
    val dir = Files.createTempDirectory("tweets").toFile()
    // The file names must be <id>.json, the names the server looks up.
    for ((id, json) in tweets) File(dir, "$id.json").writeText(json)
    return dir
}

fun htmlPage(body: String): MockResponse = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(body)

/** The classic TextViews under [view]: the Markdown preview, which the Compose tree does not hold. */
fun textViews(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** Waits until a node shows [text] (the conversions run on Dispatchers.IO, outside Compose's idling). */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) {
    // waitUntil throws a ComposeTimeoutException if the text has not shown within 15 seconds.
    waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
}

private val photo = mapOf("media" to JSONObject().put("photos", org.json.JSONArray().put(JSONObject().put("url", "https://pbs.example/p1.jpg"))))
private val quote = mapOf(
    "quote" to JSONObject().put("text", "line one\n\nline three").put("author", JSONObject().put("name", "Bob"))
        .put("media", JSONObject().put("photos", org.json.JSONArray().put(JSONObject().put("url", "https://pbs.example/q.jpg"))))
)

/**
 * The fxtwitter stand-in's tweets: the thread 1 <- 2 <- 3, a lone "1/5" tweet 10, a reply to another user 20,
 * a reply to a missing tweet 30, a loop 40 <-> 41, and a chain 1000 <- ... <- 1104.
 */
val fxtwitterTweets: File by lazy {
    tweetFolder(
        "1" to tweet("1", "1/3 Engines are neat", extra = photo),
        "2" to tweet("2", "2/3 Middle", replyTo = "1", extra = quote),
        "3" to tweet("3", "3/3 The end", replyTo = "2"),
        "10" to tweet("10", "1/5 A lone start"),
        "20" to tweet("20", "Answer", replyTo = "21", extra = mapOf("replying_to" to "bob")),
        "21" to tweet("21", "Question", author = "bob"),
        "30" to tweet("30", "Orphan", replyTo = "31"),
        "40" to tweet("40", "Ping", replyTo = "41"),
        "41" to tweet("41", "Pong", replyTo = "40"),
        *(1000..1104).map { "$it" to tweet("$it", "Link $it", replyTo = if (it == 1000) null else "${it - 1}") }.toTypedArray()
    )
}
