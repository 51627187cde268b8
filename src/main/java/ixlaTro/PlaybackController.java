package ixlaTro;

import java.io.InputStream;

import javax.microedition.io.file.FileConnection;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

/**
 * The player and where it is in the play order. It also listens to the player, so a track that
 * ends is followed by the next.
 */
final class PlaybackController implements PlayerListener {

    private static PlaybackController instance = null;

    private Player player;
    private String trackUrl;
    // 0-based place in the play order; -1 when nothing is selected.
    private int selectedIndex = -1;
    // The time mark that '0' last went to; -1 for a track just opened.
    private int timeIndex = -1;
    private boolean ready;
    private VolumeControl volumeControl;
    boolean paused;

    static PlaybackController getInstance() {
        if (instance == null) {
            instance = new PlaybackController();
        }
        return instance;
    }

    Player getPlayer() {
        return player;
    }

    void setPlayer(Player player) {
        this.player = player;
    }

    String getTrackUrl() {
        return trackUrl;
    }

    int getSelectedIndex() {
        return selectedIndex;
    }

    void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    int getTimeIndex() {
        return timeIndex;
    }

    void setTimeIndex(int index) {
        timeIndex = index;
    }

    static void setReady(PlaybackController controller, boolean ready) {
        controller.ready = ready;
    }

    static void setVolumeControl(PlaybackController controller, VolumeControl control) {
        controller.volumeControl = control;
    }

    static VolumeControl getVolumeControl(PlaybackController controller) {
        return controller.volumeControl;
    }

    static PlayerListener getPlayerListener() {
        return getInstance();
    }

    public void playerUpdate(Player source, String event, Object data) {
        if (PlayerListener.END_OF_MEDIA.equals(event) && source == player) {
            nextTrack();
        }
    }

    /**
     * With no player or a closed one, opens the selected track (the first when none is selected);
     * otherwise pauses a started player and starts a paused one.
     */
    void togglePlayback() {
        if (player == null || player.getState() == Player.CLOSED) {
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            if (selectedIndex < trackCount()) {
                openTrack(trackAt(selectedIndex));
            }
            return;
        }
        try {
            if (player.getState() == Player.STARTED) {
                player.stop();
                paused = true;
            } else {
                player.start();
                paused = false;
            }
        } catch (MediaException e) {
            AppState.logError(e);
        }
    }

    void nextTrack() {
        move(1);
    }

    void previousTrack() {
        move(-1);
    }

    /**
     * Moves the selection one step, wrapping round the play order, and opens that track.
     */
    private void move(int step) {
        int count = trackCount();
        if (count == 0) {
            return;
        }
        int index = selectedIndex + step;
        if (index < 0) {
            index = count - 1;
        } else if (index >= count) {
            index = 0;
        }
        selectedIndex = index;
        openTrack(trackAt(index));
    }

    private int trackCount() {
        return AppState.getInstance().getPlaylist().size() + AppState.getInstance().getPaths().size();
    }

    private String trackAt(int index) {
        int listed = AppState.getInstance().getPlaylist().size();
        return (String) (index < listed ? AppState.getInstance().getPlaylist().elementAt(index)
                : AppState.getInstance().getPaths().elementAt(index - listed));
    }

    /**
     * Closes the current player and starts the track at url on a thread of its own. A missing
     * file shows FileSystemScanner's dialog and plays nothing.
     */
    void openTrack(String url) {
        if (player != null) {
            player.close();
        }
        trackUrl = url;
        FileConnection connection = FileSystemScanner.openFile(url);
        if (connection == null) {
            return;
        }
        InputStream stream = FileSystemScanner.openInputStream(connection);
        new Thread(new PlayerStarter(this, stream)).start();
    }
}
