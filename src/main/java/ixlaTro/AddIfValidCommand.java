package ixlaTro;

import unnamed.as;
import unnamed.bf;

final class AddIfValidCommand extends bf {

    private final unnamed.aa screen;
    private final unnamed.ak field;
    private final as label;
    private final PlayerMidlet midlet;
    AddIfValidCommand(PlayerMidlet midlet, String title,
            unnamed.aa searchMenu, unnamed.ak searchField, as statusLabel) {
        super(title);
        this.midlet = midlet;
        this.screen = searchMenu;
        this.field = searchField;
        this.label = statusLabel;
    }

    public void actionPerformed(unnamed.p e) {
        // Acts only when a(screen) on the tag list menu holds.
        if (PlayerMidlet.getTagListMenu(midlet).a(screen)) {
            // Reverses SearchCommand: b_11 on the results form, then a_13 on the field and label.
            PlayerMidlet.getTagListMenu(midlet).b_11(screen);
            PlayerMidlet.getTagListMenu(midlet).a_13(field);
            PlayerMidlet.getTagListMenu(midlet).a_13(label);
            PlayerMidlet.getPlayMenu(midlet).y();
            // Inserts after the selected entry, or appends when nothing is selected.
            if (PlaybackController.getInstance().getSelectedIndex() >= 0) {
                AppState.getInstance().getPlaylist().insertElementAt(
                        (String) screen.a_12(), PlaybackController.getInstance().getSelectedIndex() + 1);
            } else {
                AppState.getInstance().getPlaylist().addElement((String) screen.a_12());
            }
        }
    }
}
