/*
 * Pairs an emoji's text code with its drawable resource id.
 */
package emoji.model

import androidx.annotation.DrawableRes

data class EmojiBean(
    val text: String,
    @DrawableRes val drawableRes: Int
)
