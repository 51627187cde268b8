/*
 * Inserts the tagged-tracks list's a_12() item into the shared playlist just after the selected
 * track, or appends it when nothing is selected.
 */
package ixlaTro;

import unnamed.bf;

final class InsertAfterCommand extends bf {

    private final PlayerMidlet midlet;
    InsertAfterCommand(PlayerMidlet midlet, String title) {
        super(title);

        this.midlet = midlet;
    }

    public void actionPerformed(unnamed.p e) {

        // Selected index -1 means none; with selected index 0, the item lands at index 1.
        if (PlaybackController.getInstance().getSelectedIndex() >= 0) {
            AppState.getInstance().getPlaylist().insertElementAt(
                    (String) PlayerMidlet.getTaggedTracksList(midlet).a_12(),
                    PlaybackController.getInstance().getSelectedIndex() + 1);
        } else {
            AppState.getInstance().getPlaylist().addElement((String) PlayerMidlet.getTaggedTracksList(midlet).a_12());
        }
    }
}
