/*
 * Renders a muted label and a phone string as one Text. Each part has its own colour, but both use
 * the same font size taken from a dimension resource. The number, both colours and the modifier
 * default to resource values and can be overridden by callers.
 */
package com.ixdezo.tv.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.readysetinterview.my.R
import com.ixdezo.tv.compose.util.fontSizeResource

@Composable
fun CallCenterView(
    modifier: Modifier = Modifier,
    labelColor: Color = colorResource(R.color.text_muted),
    color: Color = colorResource(R.color.text_primary),
    text: String = stringResource(R.string.call_center_phone)
) {
    val fontSize = fontSizeResource(R.dimen.call_center_font_size)
    val label = stringResource(R.string.call_center_label)
    Text(
        text = buildAnnotatedString {
            // The ParagraphStyle places both spans in a single paragraph, so the label and the
            // number stay on the same line of text.
            withStyle(ParagraphStyle()) {
                withStyle(
                    style = SpanStyle(
                        color = labelColor,
                        fontSize = fontSize,
                    )
                ) {
                    append(label)
                    // The space is added inside the label span, so it takes the label colour. For
                    // example, a label "Call" and the text "123" render as "Call 123".
                    append(" ")
                }
                withStyle(
                    SpanStyle(
                        color = color,
                        fontSize = fontSize,
                    )
                ) {
                    append(text)
                }
            }
        },
        modifier = modifier,
    )
}
