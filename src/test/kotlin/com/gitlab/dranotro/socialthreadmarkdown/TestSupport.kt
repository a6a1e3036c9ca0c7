package com.gitlab.dranotro.socialthreadmarkdown

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import java.io.File
import java.nio.file.Files
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject

/** An fxtwitter API answer for one tweet by @author; [extra] adds fields such as "media" or "quote". */
fun tweet(id: String, text: String, replyTo: String? = null, author: String = "ada", extra: Map<String, Any> = emptyMap()): String {
    val tweet = JSONObject(extra)
        .put("id", id)
        .put("url", "https://x.com/$author/status/$id")
        .put("text", text)
        .put("author", JSONObject().put("name", author.replaceFirstChar { it.uppercase() }).put("screen_name", author))
        .put("created_timestamp", 1700000000L + id.toLong())
        .put("replying_to", if (replyTo == null) JSONObject.NULL else author)
        .put("replying_to_status", replyTo ?: JSONObject.NULL)
    return JSONObject().put("code", 200).put("tweet", tweet).toString()
}

/** A folder of <id>.json files for the fxtwitter stand-in (stubs/fxtwitter). */
fun tweetFolder(vararg tweets: Pair<String, String>): File {
    val dir = Files.createTempDirectory("tweets").toFile()
    for ((id, json) in tweets) File(dir, "$id.json").writeText(json)
    return dir
}

fun htmlPage(body: String): MockResponse = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(body)

/** Waits until a node shows [text] (the conversions run on Dispatchers.IO, outside Compose's idling). */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) {
    waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
}
