// Stand-in for the AMap map SDK (not served here): the map view. A map is a renderer; here it is
// a plain view that takes its place in layouts and draws no map tiles.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The map view as a plain View, inflatable from XML.
 */
public class MapView extends View {

    /**
     * A plain View here. The SDK's MapView is a FrameLayout.
     */
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
