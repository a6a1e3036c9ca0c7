package com.gitlab.dranotro.socialthreadmarkdown

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import fxtwitter.FxTwitterServer
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: the start. Launches MainActivity as a share sheet does (a plain launch without app.text),
 * taps the labels of app.tap in order, prints what the screen shows and saves a screenshot.
 *   mvn -q test -Dtest=LaunchApp -Dapp.text='https://x.com/a/status/1' -Dapp.tap='History,Select'
 *       [-Dapp.tweets=folder of <id>.json files for the fxtwitter stand-in] [-Dapp.screenshot=shot.png]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launch() {
        // The tweet server is started only when app.tweets names a folder.
        val tweets = System.getProperty("app.tweets")?.let { FxTwitterServer(File(it)) }
        val text = System.getProperty("app.text")
        val intent = Intent(if (text == null) Intent.ACTION_MAIN else Intent.ACTION_SEND)
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (text != null) intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            settle()
            // Blank entries are dropped, so without app.tap nothing is tapped. When a label
            // appears several times, its first node is clicked.
            System.getProperty("app.tap").orEmpty().split(',').filter { it.isNotBlank() }.forEach { label ->
                compose.onAllNodesWithText(label.trim()).onFirst().performClick()
                settle()
            }
            println(compose.onRoot().printToString())
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // The Markdown preview is a classic TextView, outside the Compose tree printed above.
                textViews(root).forEach { println("TextView:\n${it.text}") }
                // The bitmap is sized to the decor view. Real pixels are drawn only because of the
                // NATIVE graphics mode.
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val out = File(System.getProperty("app.screenshot", "target/screenshots/MainActivity.png")).absoluteFile
                // Creates target/screenshots (or the folder of app.screenshot) when it does not
                // exist yet.
                out.parentFile.mkdirs()
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot written to $out (${bitmap.width}x${bitmap.height})")
            }
        }
        tweets?.close()
    }

    /** Waits for Compose, then for a running conversion to end and a screen's load from the database. */
    private fun settle() {
        compose.waitForIdle()
        // The conversion may take up to 30 seconds before its progress label disappears.
        compose.waitUntil(30_000) {
            compose.onAllNodesWithText("Converting link to Markdown...").fetchSemanticsNodes().isEmpty()
        }
        // History loads on Dispatchers.IO, which Compose's idling does not see.
        Thread.sleep(500)
        compose.waitForIdle()
    }
}
