// Stand-in for ExoPlayer's UI module (the served 2.14.2 lacks what the app calls): the view a
// player shows its video in. The stand-in player renders no frames, so the view stays blank.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * Shows the video of the player attached with setPlayer. Inflatable from XML.
 */
public class PlayerView extends FrameLayout {

    private Player player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored here; the library view renders the player's video and controls.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
}
