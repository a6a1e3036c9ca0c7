/*
 * Turns a shared link into Markdown and records it in a SQLite history table. A link whose host is
 * in a fixed set of tweet hosts and whose path carries a numeric status id goes through
 * activity.fetchThread; any other link is fetched over HTTP, checked for type and size, and parsed
 * by PageUtils.parseArticleMetadata into a ThreadContent. Both paths read user preferences from
 * activity.settingsManager.prefs, insert or replace a row keyed by id, then prune the table to the
 * 200 newest rows by timestamp. scope.ensureActive runs after each network step, so a cancelled
 * caller stops before anything is written.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.gitlab.dranotro.socialthreadmarkdown.MainActivity
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * The activity supplies the HTTP client, settings, Gson instance, history database and thread
 * fetcher; scope is used only for cancellation checks.
 */
class PreviewCoroutine(
    private val link: HttpUrl,
    private val activity: MainActivity,
    private val scope: CoroutineScope
) {
    /**
     * Returns the Markdown together with the parsed ThreadContent for web pages, or together with
     * a thread hint for tweets; HTTP and content problems surface as IOException, and tweet JSON
     * problems as a wrapping Exception.
     */
    suspend fun fetchAndSavePreview(): NodeResult {
        val host = link.host.removePrefix("www.").removePrefix("mobile.")
        // Status id of a tweet link, null for any other page
        val tweetId = if (host in listOf("x.com", "twitter.com", "fxtwitter.com", "fixupx.com", "vxtwitter.com")) {
            // Accepts "/user/status/123", "/i/web/status/123" and "/status/123", optionally
            // followed by more path; for "/jack/status/20/photo/1" group 1 is "20". A host match
            // without such a path falls through to the web page branch.
            val pattern = Pattern.compile("^/(?:[^/]+/status|i/web/status|status)/(\\d+)(?:/.*)?$")
            val matcher = pattern.matcher(link.encodedPath)
            // The pattern is anchored at both ends, so find(0) only succeeds when the whole
            // encoded path matches.
            if (matcher.find(0)) {
                matcher.group(1)
            } else {
                null
            }
        } else {
            null
        }

        if (tweetId == null) {
            // Standard web page
            val request = Request.Builder()
                .url(link)
                .header("User-Agent", "SocialThreadMarkdown/1.1.0 (Android; link preview)")
                .header("Accept", "text/html,application/xhtml+xml")
                .build()
            // execute() blocks the calling thread until headers arrive; the use block below closes
            // the response on every exit, including the thrown errors.
            val response = activity.httpClient.newCall(request).execute()
            val content: ThreadContent = response.use { response ->
                if (!response.isSuccessful) {
                    val message = when (response.code) {
                        404 -> "Web page not found."
                        401, 403 -> "This website does not allow previews or requires sign-in."
                        else -> "The website returned HTTP ${response.code}. Please try again later."
                    }
                    throw IOException(message)
                }

                val body = response.body ?: throw IOException("The website returned an empty response.")
                val contentType = body.contentType()
                // A response without a Content-Type is let through; only a declared subtype other
                // than html or xhtml+xml is rejected, e.g. application/json.
                if (contentType != null && contentType.subtype != "html" && contentType.subtype != "xhtml+xml") {
                    throw IOException("This link is not an HTML web page. Try a website or article URL.")
                }
                val responseLimitBytes = 2L * 1024L * 1024L
                // contentLength() is -1 when the server declares no length, so this only catches
                // declared sizes; the buffered check below covers the rest.
                if (body.contentLength() > responseLimitBytes) {
                    throw IOException("This web page is too large to preview (maximum 2 MB).")
                }
                // Peek to see if we exceed responseLimitBytes + 1
                if (body.source().request(responseLimitBytes + 1)) {
                    // request(n) returns true once n bytes are buffered, so a body of exactly
                    // 2,097,152 bytes passes and one byte more is rejected without reading the
                    // whole stream.
                    throw IOException("This web page is too large to preview (maximum 2 MB).")
                }
                val html = body.string()
                if (html.isBlank()) {
                    throw IOException("The website returned an empty page.")
                }
                // Uses the final request URL, which reflects any redirects, rather than the shared
                // link.
                PageUtils.parseArticleMetadata(html, response.request.url.toString())
            }

            // Stops here if the caller was cancelled during the download, before any settings are
            // read or rows written.
            scope.ensureActive()
            val settings = activity.settingsManager
            val markdown = content.toMarkdown(
                settings.prefs.getBoolean("includeOriginalLink", true),
                settings.prefs.getBoolean("includeImages", true),
                settings.prefs.getString("textSuffix", "") ?: ""
            )

            val histMgr = activity.historyManager
            val headerId = content.id
            val textSnippet = content.summary
            // Prefers the summary, falling back to the body text; both are cut to 150 characters.
            val finalSnippet = if (!textSnippet.isBlank()) {
                textSnippet.take(150)
            } else {
                content.text.take(150)
            }
            val timestamp = System.currentTimeMillis()
            val authorNameParam = content.authorName
            val pageUrlParam = content.url

            // With saveFullOffline off, both fullMarkdown and rawJson are stored as null, but the
            // Markdown is still returned to the caller.
            val savedMarkdown = if (settings.prefs.getBoolean("saveFullOffline", true)) {
                markdown
            } else {
                null
            }
            // Raw JSON holds the serialized thread object, not just the markdown text
            val rawJson = activity.gson.toJson(content, ThreadContent::class.java)
            val finalRawJson =
                if (settings.prefs.getBoolean("saveFullOffline", true)) {
                    rawJson
                } else {
                    null
                }

            val dbHelper = histMgr.dbHelper
            val writableDatabase = dbHelper.writableDatabase
            val contentValues = ContentValues()
            contentValues.put("id", headerId)
            contentValues.put("authorName", authorNameParam)
            contentValues.put("textSnippet", finalSnippet)
            contentValues.put("timestamp", timestamp)
            contentValues.put("originalUrl", pageUrlParam)
            contentValues.put("fullMarkdown", savedMarkdown)
            contentValues.put("rawJson", finalRawJson)
            // A row with the same id is replaced, so sharing a link again gives it a fresh
            // timestamp; inserting before pruning makes the new row count among the 200 kept.
            writableDatabase.insertWithOnConflict("history", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)

            // Keep only the 200 most recent entries
            writableDatabase.execSQL("\n            DELETE FROM history \n            WHERE id NOT IN (\n                SELECT id \n                FROM history \n                ORDER BY timestamp DESC \n                LIMIT 200\n            )\n        ".trimIndent())
            // Only this path returns the ThreadContent; the tweet path returns a hint instead.
            return NodeResult(markdown, content)
        }

        // fetchThread gives the thread newest first; it is read here oldest first.
        val tweets = activity.fetchThread(tweetId, ArrayList()).reversed()
        // Cancellation after the thread fetch skips both the Markdown building and the history
        // write.
        scope.ensureActive()

        // Any JSON shape error while building is reported as a conversion error, so nothing is
        // saved to history.
        val markdown = try {
            if (tweets.isEmpty()) {
                ""
            } else {
                val builder = StringBuilder()
                // The header names the author of the oldest tweet; the prefix is written only when
                // the username header is enabled.
                val firstTweet = tweets.first().getJSONObject("tweet")
                val author = firstTweet.getJSONObject("author")
                val name = author.getString("name")
                val screenName = author.getString("screen_name")
                val prefix = activity.settingsManager.prefs.getString("textPrefix", "") ?: ""
                if (activity.settingsManager.prefs.getBoolean("includeUsername", true)) {
                    if (!prefix.isBlank()) {
                        builder.append("$prefix ")
                    }
                    builder.append("**$name** (@$screenName)\n\n")
                }

                // Each tweet adds its text, then its photos, then any quoted tweet, then a
                // separator.
                tweets.forEachIndexed { index, item ->
                    val tweet = item.getJSONObject("tweet")
                    val text = if (tweet.has("text")) tweet.getString("text") else ""
                    builder.append(text + "\n\n")

                    if (tweet.has("media")) {
                        val media = tweet.getJSONObject("media")
                        // Each photo goes on its own line, with one blank line after the block;
                        // the block is skipped when images are disabled.
                        if (activity.settingsManager.prefs.getBoolean("includeImages", true) && media.has("photos")) {
                            val photos = media.getJSONArray("photos")
                            for (i in 0 until photos.length()) {
                                builder.append("![Image](" + photos.getJSONObject(i).getString("url") + ")\n")
                            }
                            builder.append("\n")
                        }
                    }

                    if (tweet.has("quote")) {
                        val quote = tweet.getJSONObject("quote")
                        val quoteAuthor = quote.optJSONObject("author")
                        // A missing author object or name shows as "Unknown" instead of failing
                        // the whole conversion.
                        val quoteName = quoteAuthor?.optString("name", "Unknown") ?: "Unknown"
                        val quoteText = quote.optString("text", "").trim()
                        builder.append("> Quoted: **$quoteName**\n>\n")
                        if (quoteText.isNotEmpty()) {
                            // Non-blank lines get "> " and blank lines become a bare ">", so a
                            // multi-paragraph quote stays one continuous blockquote.
                            for (line in quoteText.lines()) {
                                if (line.isBlank()) {
                                    builder.append(">\n")
                                } else {
                                    builder.append("> $line\n")
                                }
                            }
                        }
                        if (activity.settingsManager.prefs.getBoolean("includeImages", true) && quote.has("media")) {
                            val quoteMedia = quote.getJSONObject("media")
                            if (quoteMedia.has("photos")) {
                                val photos = quoteMedia.getJSONArray("photos")
                                for (i in 0 until photos.length()) {
                                    // Each quoted photo is preceded by an empty quote line to keep
                                    // it inside the blockquote.
                                    builder.append(">\n> ![Image](" + photos.getJSONObject(i).getString("url") + ")\n")
                                }
                            }
                        }
                        builder.append("\n")
                    }

                    // Separators go only between tweets, so three tweets produce two "---" lines.
                    if (index < tweets.size - 1) {
                        builder.append("---\n\n")
                    }
                }

                if (activity.settingsManager.prefs.getBoolean("includeDate", true)) {
                    // Seconds since the epoch
                    val createdTimestamp = firstTweet.optString("created_timestamp", "0").toLongOrNull() ?: 0L
                    // A missing, unparseable or zero value skips the date line; the seconds are
                    // multiplied by 1000 because Date takes milliseconds, and the device's default
                    // locale and time zone are used.
                    if (createdTimestamp > 0L) {
                        builder.append(
                            "\n\uD83D\uDDD3\uFE0F " +
                                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(createdTimestamp * 1000L)) +
                                "\n"
                        )
                    }
                }
                if (activity.settingsManager.prefs.getBoolean("includeOriginalLink", true)) {
                    // Links to the last tweet, which is the newest one after the reversal.
                    builder.append("\n[Original Tweet](" + tweets.last().getJSONObject("tweet").getString("url") + ")\n")
                }
                val suffix = activity.settingsManager.prefs.getString("textSuffix", "") ?: ""
                if (!suffix.isBlank()) {
                    builder.append("\n" + suffix)
                }
                builder.toString()
            }
        } catch (e: Exception) {
            // Only the message of the original exception is kept; its type and stack trace are
            // dropped.
            throw Exception("Error parsing tweet data: " + e.message)
        }

        // A single tweet numbered like "1/5" is usually the start of a longer thread
        val threadHint = if (tweets.size == 1) {
            val firstText = tweets.first().getJSONObject("tweet").optString("text", "")
            // Matches "1/" at the start of a word, so "1/5" and "1/" match but "11/5" does not.
            if (Regex("\\b1/\\d+\\b|\\b1/").containsMatchIn(firstText)) {
                "This looks like a thread. Share its last tweet to include earlier posts."
            } else {
                ""
            }
        } else {
            ""
        }

        val firstTweet = tweets.first().getJSONObject("tweet")
        val lastTweet = tweets.last().getJSONObject("tweet")
        val histMgr = activity.historyManager
        // The history key is the newest tweet's id, so sharing that same tweet again replaces the
        // row.
        val headerId = lastTweet.getString("id")
        val authorNameParam = firstTweet.getJSONObject("author").getString("name")
        // Newlines are turned into spaces so the snippet stays on one line.
        val finalSnippet = firstTweet.optString("text", "").replace("\n", " ").take(150)
        val timestamp = System.currentTimeMillis()
        val pageUrlParam = lastTweet.getString("url")
        val savedMarkdown = if (activity.settingsManager.prefs.getBoolean("saveFullOffline", true)) {
            markdown
        } else {
            null
        }

        val dbHelper = histMgr.dbHelper
        val writableDatabase = dbHelper.writableDatabase
        val contentValues = ContentValues()
        contentValues.put("id", headerId)
        contentValues.put("authorName", authorNameParam)
        contentValues.put("textSnippet", finalSnippet)
        contentValues.put("timestamp", timestamp)
        contentValues.put("originalUrl", pageUrlParam)
        contentValues.put("fullMarkdown", savedMarkdown)
        // The tweet path never stores raw JSON, whatever saveFullOffline is set to.
        contentValues.put("rawJson", null as String?)
        writableDatabase.insertWithOnConflict("history", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)

        // Keep only the 200 most recent entries
        writableDatabase.execSQL("\n            DELETE FROM history \n            WHERE id NOT IN (\n                SELECT id \n                FROM history \n                ORDER BY timestamp DESC \n                LIMIT 200\n            )\n        ".trimIndent())
        // Content is left at its default; the hint is empty unless a single tweet looks like the
        // start of a numbered thread.
        return NodeResult(markdown, threadHint = threadHint)
    }
}
