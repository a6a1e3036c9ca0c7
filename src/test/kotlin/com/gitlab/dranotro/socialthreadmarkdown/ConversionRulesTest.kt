/*
 * Checks the conversion rules without the UI. It covers how a page fetch reports HTTP and content
 * errors and follows redirects, how parseArticleMetadata falls back from one source to the next,
 * where the tweet thread walk stops, and how tweet Markdown obeys the settings. Conversions run
 * through PreviewCoroutine inside runBlocking against a local MockWebServer or tweet fixtures. All
 * tests share one created activity for its settings, and failures are compared by their
 * IOException message.
 */
package com.gitlab.dranotro.socialthreadmarkdown

import android.os.Looper
import fxtwitter.FxTwitterServer
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PageUtils.parseArticleMetadata
import unnamed.PreviewCoroutine

@RunWith(RobolectricTestRunner::class)
class ConversionRulesTest {
    // Created only: a window's composition left behind would keep later Compose tests from idling.
    private val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()

    /**
     * Runs whatever is left queued on the main looper after each test, so nothing posted during
     * one test runs inside the next.
     */
    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * runBlocking's own scope is passed as the coroutine scope, so convert returns only once
     * fetchAndSavePreview has finished.
     */
    private fun convert(url: String) = runBlocking { PreviewCoroutine(url.toHttpUrl(), activity, this).fetchAndSavePreview() }

    /**
     * Gives the IOException message, or "no failure" when the conversion succeeds, so a mismatch
     * shows which case happened. Any other exception type still propagates and fails the test.
     */
    private fun failure(url: String) = try {
        convert(url)
        "no failure"
    } catch (e: IOException) {
        e.message
    }

    @Test
    fun pageErrorsAreReportedAndARedirectedPageIsReadWhereItEnds(): Unit = MockWebServer().use { server ->
        val big = Buffer().write(ByteArray(2 * 1024 * 1024 + 1) { 'a'.code.toByte() })
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            // /chunked sends the same oversized body in 64 KiB chunks without a Content-Length,
            // and the test expects the same size message as for /big. The else branch also serves
            // /final, the target of /moved, with an empty Content-Type header that the conversion
            // still reads as HTML.
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = when (request.path) {
                "/404" -> MockResponse().setResponseCode(404)
                "/401" -> MockResponse().setResponseCode(401)
                "/403" -> MockResponse().setResponseCode(403)
                "/500" -> MockResponse().setResponseCode(500)
                "/json" -> MockResponse().setHeader("Content-Type", "application/json").setBody("{}")
                "/big" -> htmlPage("").setBody(big.clone())
                "/chunked" -> htmlPage("").setChunkedBody(big.clone(), 65536)
                "/blank" -> htmlPage(" \n ")
                "/moved" -> MockResponse().setResponseCode(302).setHeader("Location", "/final#top")
                else -> htmlPage("<title>Final</title>").setHeader("Content-Type", "")
            }
        }
        assertEquals("Web page not found.", failure(server.url("/404").toString()))
        for (code in listOf("/401", "/403")) assertEquals("This website does not allow previews or requires sign-in.", failure(server.url(code).toString()))
        assertEquals("The website returned HTTP 500. Please try again later.", failure(server.url("/500").toString()))
        assertEquals("This link is not an HTML web page. Try a website or article URL.", failure(server.url("/json").toString()))
        // Both the declared-length body and the chunked body must be refused with the same size
        // message.
        for (path in listOf("/big", "/chunked")) assertEquals("This web page is too large to preview (maximum 2 MB).", failure(server.url(path).toString()))
        assertEquals("The website returned an empty page.", failure(server.url("/blank").toString()))
        val moved = convert(server.url("/moved").toString()).content!!
        // The recorded URL is where the 302 ends, /final, with the #top fragment dropped rather
        // than /moved.
        assertEquals(server.url("/final").toString(), moved.url)
        assertEquals("Final", moved.text)
    }

    @Test
    fun pageMetadataFallsBackInItsOrder() {
        val full = parseArticleMetadata(
            """<html><head><meta property="og:title" content="  OG   title "><meta name="twitter:title" content="Card title">
            <title>Head title</title><meta name="twitter:description" content="Card text"><meta name="description" content="Plain text">
            <meta property="og:image" content="data:image/png;base64,AAAA"><meta name="twitter:image" content="/card.png">
            <meta property="og:site_name" content="Site"></head><body><h1>Heading</h1></body></html>""",
            "https://example.com/a/page?x=1#part"
        )
        // og:title wins over twitter:title and <title>, and is trimmed with inner spaces
        // collapsed. twitter:description wins over description, and og:site_name becomes
        // authorName. The data: og:image is passed over for twitter:image, which is resolved
        // against the page. The url drops the #part fragment but keeps the query.
        assertEquals(listOf("https://example.com/a/page?x=1", "OG title", "Card text", "Site", "https://example.com/card.png"),
            listOf(full.url, full.text, full.summary, full.authorName, full.image))
        val bare = parseArticleMetadata(
            """<html><body><nav><article><p>Menu</p></article></nav><h1>First <b>heading</b></h1><h1>Second</h1>
            <article><p hidden>Hidden</p><script>var p</script><p>Body  text</p></article><link rel="image_src" href="//cdn.example.com/i.jpg"></body></html>""",
            "https://example.com/"
        )
        // Without meta tags, the title comes from the first h1 with its inline markup flattened.
        // The summary comes from the article paragraph, skipping the one inside nav, the hidden
        // paragraph and the script, with spaces collapsed. The site name falls back to the host,
        // and the protocol-relative image_src link resolves to https.
        assertEquals(listOf("First heading", "Body text", "example.com", "https://cdn.example.com/i.jpg"), listOf(bare.text, bare.summary, bare.authorName, bare.image))
        val empty = parseArticleMetadata("<html><head><title>\n Only\ttitle </title><meta property=\"og:title\" content=\" \"></head></html>", "http://example.org/")
        // A blank og:title falls back to <title> with its tab and newline normalized. With no
        // description the summary is the empty string, and the image stays null.
        assertEquals(listOf("Only title", "", null), listOf(empty.text, empty.summary, empty.image))
        // A page with no title source at all takes its host as title.
        assertEquals("example.org", parseArticleMetadata("<p>x</p>", "http://example.org/").text)
        // A base URL that cannot be parsed makes parseArticleMetadata throw with message Invalid
        // website URL.
        assertEquals("Invalid website URL", runCatching { parseArticleMetadata("<p>x</p>", "not a url") }.exceptionOrNull()?.message)
    }

    @Test
    fun threadWalkStopsAtOtherUsersMissingParentsLoopsAndOneHundredTweets(): Unit = FxTwitterServer(fxtwitterTweets).use {
        // walk lists the ids of the tweets fetchThread gathers, starting at the given tweet and
        // moving up through its parents, so 3 gives 3, 2, 1.
        fun walk(id: String) = runBlocking { activity.fetchThread(id, ArrayList()) }.map { it.getJSONObject("tweet").getString("id") }
        assertEquals(listOf("3", "2", "1"), walk("3"))
        assertEquals(listOf("20"), walk("20"))
        assertEquals(listOf("30"), walk("30"))
        assertEquals(listOf("40", "41"), walk("40"))
        val chain = walk("1104")
        // The walk from 1104 is capped at 100 tweets: 1104 - 1005 + 1 = 100 ids, ending at 1005.
        assertEquals(100, chain.size)
        assertEquals(listOf("1104", "1005"), listOf(chain.first(), chain.last()))
        // An unknown id fails the whole walk with Tweet not found.
        assertEquals("Tweet not found", runCatching { walk("99") }.exceptionOrNull()?.message)
    }

    @Test
    fun tweetMarkdownFollowsItsSwitchesPrefixAndSuffix(): Unit = FxTwitterServer(fxtwitterTweets).use {
        val prefs = activity.settingsManager.prefs
        prefs.edit().putString("textPrefix", "From").putString("textSuffix", "#thread").commit()
        val full = convert("https://x.com/ada/status/3")
        // The prefix From comes before the author line, and #thread follows the last line after a
        // blank line. A thread with several tweets carries no hint, and a tweet conversion has no
        // page content.
        assertTrue(full.markdown, full.markdown.startsWith("From **Ada** (@ada)\n\n1/3") && full.markdown.endsWith(")\n\n#thread"))
        assertEquals("", full.threadHint)
        assertNull(full.content)
        // With username, date, images and link all switched off, only the numbered tweets remain,
        // separated by ---, with the quote as a > block. The blank suffix adds nothing, and the
        // mobile host with /photo/1 still resolves to status 3.
        prefs.edit().putBoolean("includeUsername", false).putBoolean("includeDate", false).putBoolean("includeImages", false)
            .putBoolean("includeOriginalLink", false).putString("textSuffix", " ").commit()
        assertEquals(
            "1/3 Engines are neat\n\n---\n\n2/3 Middle\n\n> Quoted: **Bob**\n>\n> line one\n>\n> line three\n\n---\n\n3/3 The end\n\n",
            convert("https://mobile.twitter.com/ada/status/3/photo/1").markdown
        )
        val lone = convert("https://x.com/ada/status/10")
        // Tweet 10 alone gets the hint to share the last tweet, while tweet 20 gets none.
        assertEquals("This looks like a thread. Share its last tweet to include earlier posts.", lone.threadHint)
        assertFalse(convert("https://x.com/ada/status/20").threadHint.isNotEmpty())
    }
}
