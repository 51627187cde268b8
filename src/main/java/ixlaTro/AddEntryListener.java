package ixlaTro;

import unnamed.as;

final class AddEntryListener extends unnamed.ae {

    private final unnamed.aa form;
    private final unnamed.ak field;
    private final as label;
    private final PlayerMidlet midlet;
    AddEntryListener(PlayerMidlet midlet, unnamed.aa searchMenu, unnamed.ak searchField,
            as statusLabel) {
        this.midlet = midlet;
        this.form = searchMenu;

        this.field = searchField;
        this.label = statusLabel;
    }

    public void a_19(int keyDown) {

        switch (keyDown) {

            case -5:
                // Acts only when a(form) on the tag list menu holds.
                if (PlayerMidlet.getTagListMenu(midlet).a(form)) {
                    // Reverses SearchCommand's steps, then opens the chosen result as the current
                    // track.
                    PlayerMidlet.getTagListMenu(midlet).b_11(form);
                    PlayerMidlet.getTagListMenu(midlet).a_13(field);
                    PlayerMidlet.getTagListMenu(midlet).a_13(label);
                    PlayerMidlet.getPlayMenu(midlet).y();
                    PlaybackController.getInstance().openTrack((String) form.a_12());
                }

                break;

        }

        super.a_19(keyDown);
    }
}
