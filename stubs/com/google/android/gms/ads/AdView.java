/*
 * Stand-in for the ad service's banner view: a plain, empty view that loads no ad, so its
 * listener is never told of one and the view keeps the visibility its layout gives it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // No ad service here: nothing is fetched and nothing is shown.
    }

    public void setAdListener(AdListener adListener) {
        // No ad ever loads, so the listener is never called.
    }
}
