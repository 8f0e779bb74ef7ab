/*
 * Sets up the app's Compose theme, along with its shared sizes and text styles.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's Compose theme. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Uses the Material defaults for colors, typography and shapes.
    MaterialTheme(content = content)
}

object Dimens {
    val cornerRadius = 8.dp
    val buttonWidth = 240.dp
    val iconSize = 24.dp
}

object Sizes {
    val backButton = 48.dp
}

object TextStyles {
    val button: TextStyle
        /**
         * A Composable getter, because the base style is read from the current MaterialTheme; only
         * the font size is changed.
         */
        @Composable get() = MaterialTheme.typography.button.copy(fontSize = 16.sp)
}

object AppDimens {
    val titleStartPadding = 16.dp
    val textSpacing = 8.dp
}

object AppTypography {
    /**
     * Plain styles that don't depend on the theme's typography.
     */
    val titleStyle = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold)
    val subtitleStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium)
    val descriptionStyle = TextStyle(fontSize = 16.sp)
    val footerStyle = TextStyle(fontSize = 14.sp)
}
