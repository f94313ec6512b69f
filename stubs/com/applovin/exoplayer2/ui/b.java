// Stand-in for the AppLovin SDK (not served by the registry): not the real library. Its player controls' animation
// step; the stand-in has no player controls.
package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

public class b {
    public static void a(b controls, ValueAnimator animator) {
    }
}
