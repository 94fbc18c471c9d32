package h.f.a.j.o.svga

import h.r.a.i_2
import h.r.a.l_2
import java.lang.ref.SoftReference

class PlayerCallback(private val player: SvgaPlayer) : i_2.d {
    /**
     * Caches the parsed item under currentBean's id, if any, then plays it.
     */
    override fun b(item: l_2) {
        player.run {
            currentBean?.run {
                entityCache.put(this.id, SoftReference(item))
            }
            playVideo(item)
        }
    }

    override fun a() {
        // Cleared so the next playBean plays directly.
        player.isPlaying = false
    }
}
