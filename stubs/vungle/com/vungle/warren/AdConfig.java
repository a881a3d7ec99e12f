/*
 * Stand-in for the Vungle SDK's ad settings: the stand-in plays no media, so it takes the
 * orientation and sound settings and keeps nothing.
 */
package com.vungle.warren;

public class AdConfig {
    public enum AdSize { BANNER }

    public void setAdOrientation(int adOrientation) {
    }

    public void setMuted(boolean muted) {
    }
}
