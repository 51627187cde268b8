/*
 * A menu command that closes the player, deletes the file of the track it held, and drops that URL
 * from both the playlist and the scanned paths.
 */
package ixlaTro;

import java.io.IOException;

import javax.microedition.io.file.FileConnection;

import unnamed.bf;

/**
 * Deletes the current track's file and takes its URL out of the lists.
 */
final class ConfirmCommand extends bf {

    ConfirmCommand(PlayerMidlet midlet, String title) {
        super(title);
    }

    public void actionPerformed(unnamed.p e) {
        String url = PlaybackController.getInstance().getTrackUrl();
        // The player is closed before the file goes, and it stays closed, so a later '5' makes
        // togglePlayback reopen the selected index.
        PlaybackController.getInstance().getPlayer().close();
        FileConnection connection = FileSystemScanner.openForWriting(url);
        // With no connection, nothing is deleted, yet the URL still leaves both lists below.
        if (connection != null) {
            try {
                connection.delete();
            } catch (IOException ex) {
                AppState.logError(ex);
            }
            try {
                connection.close();
            } catch (IOException ex) {
                AppState.logError(ex);
            }
        }
        // removeElement drops only the first equal entry, so a URL listed twice keeps one copy.
        AppState.getInstance().getPlaylist().removeElement(url);
        AppState.getInstance().getPaths().removeElement(url);
    }
}
