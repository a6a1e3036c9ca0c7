/*
 * Drives MainActivity under Robolectric against a local page server to check four things: each
 * setting is stored as soon as it is changed and shapes the next conversion; the theme recolors
 * the Markdown preview and survives recreation; AppLogger lines are formatted, kept in shared
 * preferences, listed and cleared; and recreation does not duplicate log lines. The helpers work
 * only through Compose semantics nodes, while stored state is read back from the activity's shared
 * preferences.
 */
package com.gitlab.dranotro.socialthreadmarkdown

import android.content.ContentValues
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppLogger

@RunWith(RobolectricTestRunner::class)
class SettingsLogsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Only /page exists; it has a title and a relative og:image, and the first conversion
            // shows both a source link and an image line.
            override fun dispatch(request: RecordedRequest) = if (request.path != "/page") MockResponse().setResponseCode(404)
            else htmlPage("<html><head><title>Page</title><meta property=\"og:image\" content=\"/pic.png\"></head></html>")
        }
    }
    /**
     * These are getters, so after a recreate they read from the current activity, not a stale one.
     */
    private val prefs get() = compose.activity.settingsManager.prefs
    private val logPrefs get() = compose.activity.getSharedPreferences("social_thread_markdown_logs", Context.MODE_PRIVATE)

    @After
    fun stopServer() = server.shutdown()

    /**
     * Each step expects exactly one editable node on screen: the link field first, then the raw
     * Markdown field.
     */
    private fun convertedMarkdown(): String {
        compose.onNode(hasSetTextAction()).performTextReplacement(server.url("/page").toString())
        compose.onNodeWithText("Convert to Markdown").performClick()
        compose.waitForText("Convert Another Link")
        compose.onNodeWithText("Raw Markdown").performClick()
        return compose.onNode(hasSetTextAction()).fetchSemanticsNode().config[SemanticsProperties.EditableText].text
    }

    private fun field(label: String) = compose.onNodeWithText(label).performScrollTo()

    /**
     * Switches are chosen by their position among the toggleable nodes, which follows the order on
     * the settings screen.
     */
    private fun switch(index: Int) = compose.onAllNodes(isToggleable())[index].performScrollTo().performClick()

    @Test
    fun eachSettingIsWrittenAtOnceAndTheNextConversionFollowsIt() {
        val before = convertedMarkdown()
        assertTrue("[Source: " in before && "![Image](" in before)
        compose.onNodeWithText("Settings").performClick()
        field("Text prefix").assertIsEnabled()
        // Each switch starts on; every click turns its key off and writes it immediately.
        listOf("includeOriginalLink", "includeUsername", "includeDate", "saveFullOffline", "includeImages")
            .forEachIndexed { index, key -> switch(index); assertFalse(key, prefs.getBoolean(key, true)) }
        // With every switch off the prefix field is disabled, and turning includeUsername back on
        // enables it again.
        field("Text prefix").assertIsNotEnabled()
        switch(1)
        field("Text prefix").assertIsEnabled().performTextReplacement("Thread:")
        field("Text suffix").performTextReplacement("-- saved with the app")
        assertEquals(listOf("Thread:", "-- saved with the app"), listOf("textPrefix", "textSuffix").map { prefs.getString(it, null) })
        compose.onNodeWithText("Convert").performClick()
        val after = convertedMarkdown()
        // The source and image lines are gone, and the suffix is joined to the text by a newline.
        assertTrue(after, "[Source: " !in after && "![Image](" !in after && after.endsWith("\n-- saved with the app"))
    }

    @Test
    fun themeIsAppliedAtOnceAndHoldsAfterARestart() {
        // The history row is inserted straight into the database, so the preview opens without any
        // network fetch.
        compose.activity.historyManager.dbHelper.writableDatabase.insert(
            "history", null,
            ContentValues().apply {
                put("id", "themed"); put("authorName", "Ada"); put("textSnippet", "Themed row")
                put("originalUrl", "https://example.com/"); put("timestamp", 1L); put("fullMarkdown", "Themed text")
            }
        )
        fun previewColor(): Int {
            compose.onNodeWithText("History").performClick()
            compose.waitForText("Themed row")
            compose.onNodeWithText("Themed row").performClick()
            compose.waitForText("Convert Another Link")
            // The preview is a classic TextView outside the Compose tree, so it is found through
            // the view hierarchy.
            val views = ArrayList<View>().also { compose.activity.window.decorView.findViewsWithText(it, "Themed text", View.FIND_VIEWS_WITH_TEXT) }
            return views.filterIsInstance<TextView>().single().currentTextColor
        }
        fun choose(theme: String) {
            compose.onNodeWithText("Settings").performClick()
            // The radio buttons appear in the order Dark, Light, System.
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[listOf("Dark", "Light", "System").indexOf(theme)]
                .performScrollTo().performClick()
            assertEquals(theme, prefs.getString("appTheme", null))
        }
        // The expected colors are Material 3's default onSurface colors.
        val dark = darkColorScheme().onSurface.toArgb()
        val light = lightColorScheme().onSurface.toArgb()
        assertEquals(light, previewColor())
        choose("Dark")
        assertEquals(dark, previewColor())
        compose.activityRule.scenario.recreate()
        assertEquals(dark, previewColor())
        choose("Light")
        assertEquals(light, previewColor())
        choose("System")
        assertEquals(light, previewColor())
        // With System chosen, only the night qualifier turns the preview dark.
        RuntimeEnvironment.setQualifiers("+night")
        compose.activityRule.scenario.recreate()
        assertEquals(dark, previewColor())
    }

    @Test
    fun logLinesCarryTimeAndLevelAreKeptAcrossRestartsListedAndCleared() {
        compose.runOnUiThread {
            AppLogger.clear()
            AppLogger.log("WARN", "Disk almost full")
            AppLogger.log("ERROR", "Second line")
        }
        val lines = AppLogger.buffer.toList()
        // The line format is "yyyy-MM-dd HH:mm:ss [LEVEL] message".
        assertTrue(lines[0], Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\[WARN] Disk almost full").matches(lines[0]))
        assertTrue(lines[1].endsWith(" [ERROR] Second line"))
        // The lines are stored joined by "|||" under saved_logs.
        assertEquals(lines.joinToString("|||"), logPrefs.getString("saved_logs", null))
        // A new process starts with an empty buffer.
        compose.runOnUiThread { AppLogger.buffer.clear() }
        compose.activityRule.scenario.recreate()
        // On start the saved lines are reloaded first, then the initialization line is appended.
        assertEquals(lines, AppLogger.buffer.take(2))
        assertTrue(AppLogger.buffer.last().endsWith(" [INFO] Logger initialized."))

        compose.onNodeWithText("Settings").performClick()
        compose.onNodeWithText("View Logs").performScrollTo().performClick()
        compose.onNodeWithText("Application Logs").assertIsDisplayed()
        compose.onNodeWithText(lines[0]).assertIsDisplayed()
        compose.onNodeWithText("Clear").performClick()
        compose.onAllNodesWithText("Disk almost full", substring = true).assertCountEquals(0)
        // Clear empties both the buffer and the stored string.
        assertEquals(listOf(0, ""), listOf(AppLogger.buffer.size, logPrefs.getString("saved_logs", null)))
        // Back from the log screen returns to settings, and the Back button there returns to the
        // convert screen.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("View Logs").assertExists()
        compose.onNodeWithText("Back").performScrollTo().performClick()
        compose.onNodeWithText("Convert to Markdown").assertIsDisplayed()
    }

    @Test
    fun recreatingTheActivityKeepsEachLogLineOnce() {
        compose.runOnUiThread {
            AppLogger.clear()
            AppLogger.log("INFO", "Only once")
        }
        compose.activityRule.scenario.recreate()
        // Reloading on recreate must not add lines that are already in the buffer.
        assertEquals(1, AppLogger.buffer.count { it.endsWith("Only once") })
    }
}
