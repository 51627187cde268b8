package ixlaTro;

import unnamed.bf;

final class AddToListCommand extends bf {

    private final PlayerMidlet midlet;
    AddToListCommand(PlayerMidlet midlet, String title) {
        super(title);
        this.midlet = midlet;

    }

    public void actionPerformed(unnamed.p e) {
        // Both branches append. Inserting at size() puts the item at the end, just as addElement
        // does.
        if (PlaybackController.getInstance().getSelectedIndex() >= 0) {
            AppData.getInstance().getPlaylist().insertElementAt(
                    (String) midlet.getTagsList().a_12(),
                    AppData.getInstance().getPlaylist().size());
        } else {
            AppData.getInstance().getPlaylist().addElement((String) midlet.getTagsList().a_12());
        }
    }
}
