/*
 * A subclass of android.widget.MediaController can implement these methods without new code, since
 * their signatures match; other control bars implement them directly.
 */
package media.control

import android.view.View
import android.widget.MediaController

/** The control bar an IjkVideoView drives: the members of android.widget.MediaController it uses. */
interface PlaybackControls {
    fun setMediaPlayer(player: MediaController.MediaPlayerControl?)
    fun setAnchorView(view: View?)
    fun setEnabled(enabled: Boolean)
    fun show(timeout: Int)
    fun show()
    fun hide()
    fun isShowing(): Boolean
}
