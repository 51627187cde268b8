package ixlaTro;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;

/**
 * Opens and starts an MP3 player from the stream, running on its own thread.
 */
final class PlayerStarter implements Runnable {

    private final InputStream stream;
    private final PlaybackController playerHolder;
    PlayerStarter(PlaybackController holder, InputStream inputStream) {
        this.playerHolder = holder;
        this.stream = inputStream;
    }

    public void run() {
        try {
            PlaybackController.setState(playerHolder, -1);
            playerHolder.setPlayer(Manager.createPlayer(stream, "audio/mpeg"));
            // Controls are only available once the player is realized, so the volume lookup must
            // come after realize.
            playerHolder.getPlayer().realize();
            PlaybackController.setVolumeControl(playerHolder, (VolumeControl) playerHolder.getPlayer().getControl(
                    "VolumeControl"));

            // Some devices return no VolumeControl.
            if (PlaybackController.getVolumeControl(playerHolder) != null) {
                PlaybackController.getVolumeControl(playerHolder).setLevel(100);
            }

            playerHolder.getPlayer().prefetch();
            PlaybackController.setReady(playerHolder, false);
            // The listener is added before start so the start event is not missed.
            playerHolder.getPlayer().addPlayerListener(PlaybackController.getPlayerListener());
            playerHolder.getPlayer().start();
            playerHolder.paused = false;
        } catch (Exception e) {
            // Any failure is only logged, and paused keeps its old value.
            AppState.logError(e);

        }

    }
}
