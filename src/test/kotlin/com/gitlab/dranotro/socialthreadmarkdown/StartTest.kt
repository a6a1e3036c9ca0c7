/*
 * Launches MainActivity fresh and checks that it opens on the convert screen, with the title, the
 * convert button and all three bottom tabs displayed.
 */
package com.gitlab.dranotro.socialthreadmarkdown

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun opensOnTheConvertScreenWithItsBottomBar() {
        compose.onNodeWithText("Social Thread Markdown").assertIsDisplayed()
        compose.onNodeWithText("Convert to Markdown").assertIsDisplayed()
        for (tab in listOf("Convert", "History", "Settings")) compose.onNodeWithText(tab).assertIsDisplayed()
    }
}
