// Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer.player.AbstractPlayer): the decoder a
// VideoView uses; the stand-in decodes nothing.
package com.dueeeke.videoplayer.player;

public abstract class AbstractPlayer {
}
