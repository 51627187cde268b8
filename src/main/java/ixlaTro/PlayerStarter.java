/*
 * Creates and starts an MP3 player for a stream on its own thread, storing the Player, its
 * VolumeControl and state flags in the given PlaybackController. Any failure is logged, and
 * whatever was already set stays as it is.
 */
package ixlaTro;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;

final class PlayerStarter implements Runnable {

    private final InputStream stream;
    private final PlaybackController controller;
    PlayerStarter(PlaybackController controller, InputStream stream) {
        this.controller = controller;
        this.stream = stream;
    }

    public void run() {
        try {
            // Resetting the mark index to -1 makes the first key-0 jump go to the last saved mark.
            controller.setTimeIndex(-1);
            controller.setPlayer(Manager.createPlayer(stream, "audio/mpeg"));
            // realize must come before getControl, since controls are only available once the
            // player is realized.
            controller.getPlayer().realize();
            PlaybackController.setVolumeControl(controller, (VolumeControl) controller.getPlayer().getControl(
                    "VolumeControl"));

            if (PlaybackController.getVolumeControl(controller) != null) {
                // 100 is the top of VolumeControl's 0 to 100 range.
                PlaybackController.getVolumeControl(controller).setLevel(100);
            }

            controller.getPlayer().prefetch();
            PlaybackController.setReady(controller, false);
            controller.getPlayer().addPlayerListener(PlaybackController.getPlayerListener());
            controller.getPlayer().start();
            controller.paused = false;
        } catch (Exception e) {
            AppState.logError(e);

        }

    }
}
