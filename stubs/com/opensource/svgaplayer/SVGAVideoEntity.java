// Stand-in for SVGAPlayer-Android's SVGAVideoEntity, which no registry here serves: a decoded
// animation, kept as its bytes with a fixed frame size. Only the members the app calls.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public class SVGAVideoEntity {
    private final byte[] data;
    /**
     * Fixed here; the library reads the size from the file.
     */
    private final SVGARect videoSize = new SVGARect(0, 0, 750, 750);

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }
}
