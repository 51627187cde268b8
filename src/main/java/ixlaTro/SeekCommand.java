package ixlaTro;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import unnamed.bf;

/**
 * Rewinds the current track to its start, as a held '0' does.
 */
final class SeekCommand extends bf {

    SeekCommand(PlayerMidlet midlet, String title) {
        super(title);
    }

    public void actionPerformed(unnamed.p e) {
        Player activePlayer = PlaybackController.getInstance().getPlayer();
        if (activePlayer != null && activePlayer.getState() != Player.CLOSED) {
            try {
                activePlayer.setMediaTime(0);
            } catch (MediaException ex) {
                AppState.logError(ex);
            }
        }
    }
}
