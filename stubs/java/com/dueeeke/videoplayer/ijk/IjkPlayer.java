// Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer.ijk.IjkPlayer): decodes nothing.
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.AbstractPlayer;

public class IjkPlayer extends AbstractPlayer {
}
