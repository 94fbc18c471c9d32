package emoji.util

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** Shows one emoji drawable in place of its text token. */
class EmojiSpan(drawable: Drawable) : ImageSpan(drawable)
