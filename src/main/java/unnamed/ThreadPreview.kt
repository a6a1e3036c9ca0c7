/*
 * Draws a full-width card for a converted web page. A 120dp cropped image sits on top when
 * includeImages is set and the page has an image URL. Below it, a padded column shows the site
 * name, title and description.
 */
package unnamed

import android.widget.ImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.load

/** The link preview card of a converted web page: site, title, description, and its image when wanted. */
@Composable
fun ThreadPreview(content: ThreadContent, includeImages: Boolean) {
    Card(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        if (includeImages && content.image != null) {
            // An AndroidView hosts a plain ImageView that is created once with center cropping;
            // update loads content.image into it with Coil's load.
            AndroidView(
                factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                update = { imageView -> imageView.load(content.image) },
                modifier = Modifier.fillMaxWidth().height(120.dp)
            )
        }
        Column(modifier = Modifier.padding(12.dp)) {
            Text(content.authorName, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
            // Long titles are cut at two lines and descriptions at three, each ending in an
            // ellipsis; a blank description is left out entirely.
            Text(content.text, style = MaterialTheme.typography.titleSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            if (content.summary.isNotBlank()) {
                Text(content.summary, style = MaterialTheme.typography.bodySmall, maxLines = 3, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
