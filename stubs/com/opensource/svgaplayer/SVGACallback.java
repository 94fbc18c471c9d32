// Stand-in for SVGAPlayer-Android's SVGACallback (com.github.yyued:SVGAPlayer-Android), which no
// registry here serves. Only the members the app calls.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
