/*
 * Adds the tagged-tracks list's a_12() item to the end of the shared playlist.
 */
package ixlaTro;

import unnamed.bf;

final class AddToListCommand extends bf {

    private final PlayerMidlet midlet;
    AddToListCommand(PlayerMidlet midlet, String title) {
        super(title);
        this.midlet = midlet;

    }

    public void actionPerformed(unnamed.p e) {
        // insertElementAt with index size() places the entry last, so in a 5-item playlist it
        // lands at index 5.
        if (PlaybackController.getInstance().getSelectedIndex() >= 0) {
            AppState.getInstance().getPlaylist().insertElementAt(
                    (String) PlayerMidlet.getTaggedTracksList(midlet).a_12(),
                    AppState.getInstance().getPlaylist().size());
        } else {
            AppState.getInstance().getPlaylist().addElement((String) PlayerMidlet.getTaggedTracksList(midlet).a_12());
        }
    }
}
