/*
 * Each list is shuffled on its own, so every playlist entry still comes before every scanned path
 * in the play order.
 */
package ixlaTro;

import unnamed.bf;

/**
 * Shuffles the playlist and the scanned paths.
 */
final class MoveAllCommand extends bf {

    MoveAllCommand(PlayerMidlet midlet, String title) {
        super(title);
    }

    public void actionPerformed(unnamed.p e) {
        MoveCommand.shuffle(AppState.getInstance().getPlaylist());
        MoveCommand.shuffle(AppState.getInstance().getPaths());
    }
}
