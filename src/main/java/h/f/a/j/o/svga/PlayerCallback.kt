/*
 * Receives SVGA parse results for SvgaPlayer. On success it stores the entity under the current
 * gift's id, if one is set, behind a SoftReference and plays it. On error it only clears
 * isPlaying, so gifts already waiting in the player's queue stay there.
 */
package h.f.a.j.o.svga

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.SoftReference

class PlayerCallback(private val player: SvgaPlayer) : SVGAParser.ParseCompletion {
    override fun onComplete(item: SVGAVideoEntity) {
        player.run {
            currentBean?.run {
                entityCache.put(this.id, SoftReference(item))
            }
            playVideo(item)
        }
    }

    override fun onError() {
        player.isPlaying = false
    }
}
