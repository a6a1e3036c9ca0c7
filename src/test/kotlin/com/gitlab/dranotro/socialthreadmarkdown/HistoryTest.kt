/*
 * Checks the history screen and its storage through MainActivity. Conversions are saved and listed
 * newest first, and rows can be opened, selected, deleted and cleared. Saving replaces a row with
 * the same id and keeps the newest 200, and a row without its offline copy is converted again when
 * opened. HistoryLoadCoroutine is also run directly. The dispatcher serves pages from the pages
 * map, so a test can change a page between conversions, while seed writes rows straight into the
 * database.
 */
package com.gitlab.dranotro.socialthreadmarkdown

import android.content.ContentValues
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.HistoryLoadCoroutine
import unnamed.StateFactory
import unnamed.ThreadContent

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val pages = HashMap<String, String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Paths missing from pages get 404.
            override fun dispatch(request: RecordedRequest) =
                pages[request.path]?.let { htmlPage(it) } ?: MockResponse().setResponseCode(404)
        }
    }

    /**
     * The server is a field rather than opened in a use block, so it is shut down after each test.
     */
    @After
    fun stopServer() = server.shutdown()

    private fun page(path: String, title: String): String {
        // The description "About <title>" is the text history rows show as their snippet, which
        // the tests click and wait for.
        pages[path] = "<html><head><title>$title</title><meta name=\"description\" content=\"About $title\"></head></html>"
        return server.url(path).toString()
    }

    private fun convert(url: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(url)
        compose.onNodeWithText("Convert to Markdown").performClick()
        compose.waitForText("Convert Another Link")
    }

    private fun openHistory(firstRow: String) {
        compose.onNodeWithText("History").performClick()
        compose.waitForText(firstRow)
    }

    /**
     * Searches the window's views for the text and counts only TextView matches.
     */
    private fun previewShows(text: String) = ArrayList<View>()
        .also { compose.activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .any { it is TextView }

    /**
     * Inserts a row without converting, with fullMarkdown set and rawJson left null. insert
     * returns the new row id, or -1 if the insert fails.
     */
    private fun seed(id: String, timestamp: Long) = compose.activity.historyManager.dbHelper.writableDatabase.insert(
        "history", null,
        ContentValues().apply {
            put("id", id); put("authorName", "Seed"); put("textSnippet", "Row $id")
            put("originalUrl", "https://example.com/$id"); put("timestamp", timestamp); put("fullMarkdown", "**$id**")
        }
    )

    @Test
    fun conversionsAreListedNewestFirstOpenedDeletedAndCleared() {
        convert(page("/a", "Page A"))
        compose.onNodeWithText("Convert Another Link").performClick()
        convert(page("/b", "Page B"))
        openHistory("About Page A")
        val top = { text: String -> compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top }
        // B, converted later, must sit higher on screen than A.
        assertTrue(top("About Page B") < top("About Page A"))
        compose.onNodeWithText("About Page A").performClick()
        compose.waitForText("Convert Another Link")
        // Tapping a row outside selection mode opens its saved conversion.
        assertTrue(previewShows("Page A"))

        openHistory("About Page A")
        compose.onNodeWithText("Select").performClick()
        // In selection mode a tap marks the row instead of opening it, and the delete button shows
        // the count.
        compose.onNodeWithText("About Page A").performClick()
        compose.onNodeWithText("Delete (1)").performClick()
        compose.onNodeWithText("Delete selected items?").assertIsDisplayed()
        compose.onNodeWithText("Delete").performClick()
        // Waits up to 5000 ms for the deleted row to leave the list before checking the one that
        // remains.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("About Page A").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("About Page B").assertIsDisplayed()
        compose.onNodeWithText("Clear All").performClick()
        compose.onNodeWithText("Clear all history?").assertIsDisplayed()
        compose.onNodeWithText("Delete").performClick()
        compose.waitForText("No history yet.")
        // The table itself must be empty, not only the list.
        assertTrue(compose.activity.historyManager.getHistory().isEmpty())
    }

    @Test
    fun savingReplacesTheSameIdAndKeepsTheNewest200() {
        // 200 seeded rows with timestamps 1..200, plus one web row, exceed the limit by one. Only
        // the oldest, seed1, is dropped, leaving web:url followed by seed200 down to seed2: 1 +
        // 199 = 200 rows.
        for (i in 1L..200L) seed("seed$i", i)
        val url = page("/a", "Page A")
        convert(url)
        compose.onNodeWithText("Convert Another Link").performClick()
        // The page changes under the same URL, so the saved Markdown shows that the second save
        // replaced the first.
        page("/a", "Page A2")
        convert(url)
        val history = compose.activity.historyManager.getHistory()
        assertEquals("web:$url", history[0].id)
        assertTrue(history[0].fullMarkdown!!.contains("Page A2"))
        assertEquals((200 downTo 2).map { "seed$it" }, history.drop(1).map { it.id })
    }

    @Test
    fun withoutTheOfflineCopyARowKeepsNoMarkdownAndIsConvertedAgainWhenOpened() {
        compose.activity.settingsManager.prefs.edit().putBoolean("saveFullOffline", false).commit()
        val url = page("/b", "Page B")
        convert(url)
        val row = compose.activity.historyManager.getHistory().single()
        // With saveFullOffline off, the row keeps its snippet and URL but neither Markdown nor
        // JSON.
        assertEquals(listOf(null, null, "About Page B", url), listOf(row.fullMarkdown, row.rawJson, row.textSnippet, row.originalUrl))
        page("/b", "Page B2")
        openHistory("About Page B")
        compose.onNodeWithText("About Page B").performClick()
        compose.waitForText("Convert Another Link")
        // The page became Page B2 before opening, so seeing B2 shows the row was fetched again;
        // two requests means one per conversion.
        assertTrue(previewShows("Page B2"))
        assertEquals(2, server.requestCount)
    }

    @Test
    fun selectAllDeselectAllAndBackLeaveSelectionMode() {
        seed("one", 1)
        seed("two", 2)
        openHistory("Row one")
        compose.onNodeWithText("Select").performClick()
        // Delete is disabled while nothing is selected.
        compose.onNodeWithText("Delete (0)").assertIsNotEnabled()
        compose.onNodeWithText("Select All").performClick()
        compose.onNodeWithText("2 selected").assertIsDisplayed()
        compose.onNodeWithText("Delete (2)").assertIsDisplayed()
        compose.onNodeWithText("Deselect All").performClick()
        compose.onNodeWithText("0 selected").assertIsDisplayed()
        compose.onNodeWithText("Row one").performClick()
        compose.onNodeWithText("1 selected").assertIsDisplayed()
        // Back is dispatched on the UI thread; it leaves selection mode, bringing back Select and
        // Clear All.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Select").assertIsDisplayed()
        compose.onNodeWithText("Clear All").assertIsDisplayed()
        compose.onAllNodesWithText("1 selected").assertCountEquals(0)
    }

    @Test
    fun historyLoadCoroutineOpensASavedPageOrConvertsItsUrl() {
        val saved = page("/a", "Page A")
        convert(saved)
        val fresh = page("/b", "Page B")
        var calls = 0
        // load makes seven states with the listed initial values and runs HistoryLoadCoroutine
        // once on the UI thread, with calls++ as its callback. The assertions show index 0 ends
        // with the URL, 1 with the Markdown, 2 with a Boolean that turns false when done, and 5
        // with the ThreadContent.
        fun load(id: String, url: String) = listOf<Any>("", "", true, "author", "snippet", "none", "")
            .map { StateFactory.rememberUpdatedState(it, null) }
            .also { s ->
                compose.runOnUiThread {
                    HistoryLoadCoroutine(id, compose.activity, { calls++ }, url, s[0], s[1], s[2], s[3], s[4], s[5], s[6], null)
                        .invoke(null, null)
                }
            }

        // A saved id with an empty url is filled from its row: URL, stored Markdown and page, with
        // the Boolean false and the callback run once.
        val opened = load("web:$saved", "")
        val thread = opened[5].value as ThreadContent
        assertEquals(listOf(saved, "Page A", "About Page A"), listOf(thread.url, thread.text, thread.summary))
        assertEquals(
            listOf(saved, compose.activity.historyManager.getHistory()[0].fullMarkdown, false, "", "", ""),
            listOf(opened[0], opened[1], opened[2], opened[3], opened[4], opened[6]).map { it.value }
        )
        assertEquals(1, calls)

        val loaded = load("web:$fresh", fresh)
        // An id with no row converts the given url instead; right after the call the Boolean is
        // still true and the callback has run again.
        assertEquals(listOf(fresh, true, 2), listOf(loaded[0].value, loaded[2].value, calls))
        // Calling waitForIdle inside the condition lets posted work run between polls, for up to
        // 15000 ms.
        compose.waitUntil(15_000) { compose.waitForIdle(); loaded[2].value == false }
        val converted = loaded[5].value as ThreadContent
        assertEquals("Page B", converted.text)
        // The new Markdown matches toMarkdown with link and images on and no suffix, and the other
        // text states end empty.
        assertEquals(
            listOf(converted.toMarkdown(true, true, ""), "", "", ""),
            listOf(loaded[1], loaded[3], loaded[4], loaded[6]).map { it.value }
        )
        // The fresh conversion is saved under its web: id.
        assertNotNull(compose.activity.historyManager.getHistory().find { it.id == "web:$fresh" })
    }
}
