/*
 * Fixed dimensions, top spacings and text styles shared by the Compose screens.
 */
package designsystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object Dimens {
    val horizontalPadding = 48.dp
    val bottomPadding = 48.dp
    val buttonWidth = 240.dp
}

object Spacing {
    /**
     * Spacings are top gaps: title, then description, then button.
     */
    val titleTop = 96.dp
    val descriptionTop = 16.dp
    val buttonTop = 32.dp
}

object TextStyles {
    val title = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold)
    val description = TextStyle(fontSize = 18.sp)
}
