/*
 * Drives MainActivity end to end with the Compose test rule on a 360x640dp screen. A web page
 * shared at launch is previewed, edited and shared again. Shared text without a link is refused,
 * and a later share converts at once. A pasted tweet thread is unrolled, and unknown or lone
 * tweets show their messages. Pages come from MockWebServer and tweets from fixtures, and the
 * rendered preview is read back from the TextViews in the window.
 */
package com.gitlab.dranotro.socialthreadmarkdown

import android.content.Intent
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import fxtwitter.FxTwitterServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ConvertTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * share builds the ACTION_SEND text intent a share sheet would deliver, aimed explicitly at
     * MainActivity. launch without text starts the activity with a plain ACTION_MAIN intent
     * instead.
     */
    private fun share(text: String) = Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        .setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)

    private fun launch(text: String? = null): ActivityScenario<MainActivity> =
        ActivityScenario.launch(if (text == null) Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java) else share(text))

    private fun ActivityScenario<MainActivity>.preview(): String {
        var text = ""
        // onActivity runs the block on the main thread and returns only after it has run, so text
        // is filled in by then; the TextViews' texts are joined with joinToString's default ", ".
        onActivity { text = textViews(it.window.decorView).joinToString { view -> view.text } }
        return text
    }

    private fun paste(link: String) {
        // Replacement clears any link left from an earlier conversion before typing the new one.
        compose.onNode(hasSetTextAction()).performTextReplacement(link)
        compose.onNodeWithText("Convert to Markdown").performClick()
    }

    @Test
    fun webPageSharedAtLaunchIsPreviewedEditedAndShared(): Unit = MockWebServer().use { server ->
        server.enqueue(htmlPage("""<html><head><title>Engines</title><meta property="og:site_name" content="Engine Blog">
            <meta name="description" content="All about engines"><meta property="og:image" content="/img.png"></head></html>"""))
        val page = server.url("/page").toString()
        // The link sits inside a sentence, so the activity has to pick the URL out of the shared
        // text.
        launch("Read this: $page").use { scenario ->
            compose.waitForText("Convert Another Link")
            compose.onNodeWithText("Engine Blog").assertExists()
            // Follows ThreadContent.toMarkdown with images and link on and no suffix. The relative
            // /img.png resolves against the server. Three newlines come before Source: the image
            // block ends with two and the link line starts with one.
            val markdown = "**Engines**\n\nAll about engines\n\n![Image](${server.url("/img.png")})\n\n\n[Source: Engine Blog]($page)\n"
            val preview = scenario.preview()
            assertTrue(preview, preview.startsWith("Engines\n\nAll about engines") && preview.trim().endsWith("Source: Engine Blog"))
            compose.onNodeWithText("Raw Markdown").performClick()
            // The typed text lands before the original Markdown, as the shared text checked below
            // confirms.
            compose.onNode(hasSetTextAction()).assertTextEquals(markdown).performTextInput("Edited ")
            compose.onNodeWithText("Preview").performClick()
            compose.waitForIdle()
            assertTrue(scenario.preview(), scenario.preview().startsWith("Edited Engines"))
            compose.onNodeWithText("Share Markdown").performClick()
            scenario.onActivity {
                val chooser = shadowOf(it).nextStartedActivity
                assertEquals(Intent.ACTION_CHOOSER, chooser.action)
                // Share opens a chooser whose EXTRA_INTENT is the actual send intent carrying the
                // edited Markdown.
                val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                assertEquals("Edited $markdown", send.getStringExtra(Intent.EXTRA_TEXT))
            }
            compose.onNodeWithText("Convert Another Link").performClick()
            compose.onNodeWithText("Convert to Markdown").assertExists()
        }
    }

    @Test
    fun sharedTextNeedsALinkAndALaterShareIsConvertedAtOnce(): Unit = MockWebServer().use { server ->
        server.enqueue(htmlPage("<html><body><h1>Later page</h1></body></html>"))
        launch("no link here").use { scenario ->
            compose.onNodeWithText("Please enter or share a valid HTTP or HTTPS website link.").assertExists()
            // onNewIntent is invoked through reflection to deliver a second share to the already
            // running activity.
            scenario.onActivity { MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).invoke(it, share(server.url("/later").toString())) }
            compose.waitForText("Convert Another Link")
            compose.waitForIdle()
            assertTrue(scenario.preview().startsWith("Later page"))
        }
    }

    @Test
    fun tweetThreadIsUnrolledInReadingOrder(): Unit = FxTwitterServer(fxtwitterTweets).use { launch().use {
        paste("https://x.com/ada/status/3?s=20")
        compose.waitForText("Convert Another Link")
        // The expected date is formatted in the default locale at minute precision from
        // 1700000001000 ms, so it matches the app in any time zone.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(1700000001000L))
        compose.onNodeWithText("Raw Markdown").performClick()
        // With default settings the Markdown has the author line, then numbered tweets with their
        // images, the quote as a > block with its own image, and then the escaped symbol and date.
        // It ends with a link to the x.com status without the ?s=20 query.
        compose.onNode(hasSetTextAction()).assertTextEquals(
            "**Ada** (@ada)\n\n1/3 Engines are neat\n\n![Image](https://pbs.example/p1.jpg)\n\n---\n\n" +
                "2/3 Middle\n\n> Quoted: **Bob**\n>\n> line one\n>\n> line three\n>\n> ![Image](https://pbs.example/q.jpg)\n\n" +
                "---\n\n3/3 The end\n\n\n\uD83D\uDDD3\uFE0F $date\n\n[Original Tweet](https://x.com/ada/status/3)\n"
        )
        compose.onNodeWithText("Convert Another Link").performClick()
        paste("https://twitter.com/ada/status/10")
        compose.waitForText("This looks like a thread. Share its last tweet to include earlier posts.")
        compose.onNodeWithText("Convert Another Link").performClick()
        // The i/web/status form is recognized as well, and an unknown id there shows Tweet not
        // found.
        paste("https://x.com/i/web/status/99")
        compose.waitForText("Tweet not found")
    } }
}
