// Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer.player.PlayerFactory).
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory<P extends AbstractPlayer> {
}
