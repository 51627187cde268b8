package ixlaTro;

import java.util.Vector;

/**
 * The app's lists of track URLs and its error log. The play order is the playlist entries, then
 * the scanned paths.
 */
final class AppState {

    private static AppState instance = null;

    private final Vector playlist = new Vector();
    private final Vector paths = new Vector();
    private final Vector names = new Vector();
    private final Vector taggedTracks = new Vector();

    static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    static void logError(Exception e) {
        e.printStackTrace();
    }

    Vector getPlaylist() {
        return playlist;
    }

    Vector getPaths() {
        return paths;
    }

    Vector getNames() {
        return names;
    }

    Vector getTaggedTracks() {
        return taggedTracks;
    }

    /**
     * Puts the tagged tracks, in their order, at the head of the scanned paths, so they come right
     * after the playlist entries; one already among the paths is moved there.
     */
    void mergeTaggedTracks() {
        for (int i = taggedTracks.size() - 1; i >= 0; i--) {
            paths.removeElement(taggedTracks.elementAt(i));
            paths.insertElementAt(taggedTracks.elementAt(i), 0);
        }
    }
}
