// Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer.ijk.IjkPlayerFactory).
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

/**
 * Makes no players, unlike DKPlayer's factory.
 */
public class IjkPlayerFactory extends PlayerFactory<IjkPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
