/*
 * Stand-in for the Vungle SDK's ad settings: it keeps what the app sets.
 */
package com.vungle.warren;

public class AdConfig {
    public enum AdSize { BANNER }

    private int adOrientation;
    private boolean muted;

    public void setAdOrientation(int adOrientation) {
        this.adOrientation = adOrientation;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
