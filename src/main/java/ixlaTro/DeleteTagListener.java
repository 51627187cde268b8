/*
 * Key listener for the tagged-tracks list. Key -8 passes the selected track and the No and Delete
 * buttons to ag.a, and key -5 calls y() on the play menu and opens the selected track. All keys
 * are then forwarded to super.a_19.
 */
package ixlaTro;

import unnamed.bf;

final class DeleteTagListener extends unnamed.ae {

    private final PlayerMidlet midlet;
    DeleteTagListener(PlayerMidlet midlet) {
        this.midlet = midlet;
    }

    public void a_19(int keyCode) {
        switch (keyCode) {
            case -8:

                unnamed.ag.a("Вы действительно хотите удалить тег заголовка?", (String) PlayerMidlet.getTaggedTracksList(midlet).a_12(),
                        new bf[]{
                            PlayerMidlet.getNoButton(midlet), PlayerMidlet.getDeleteButton(midlet)
                        }, 2, null, 0);

                break;
            case -5:

                PlayerMidlet.getPlayMenu(midlet).y();
                PlaybackController.getInstance().openTrack((String) PlayerMidlet.getTaggedTracksList(midlet).a_12());
                break;

        }

        super.a_19(keyCode);
    }
}
