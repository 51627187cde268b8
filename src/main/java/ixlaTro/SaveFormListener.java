/*
 * On key -5, passes the tags view's selected a_12() item to PlayerMidlet.addTag and calls y() on
 * the play menu; every key then goes on to super.a_19.
 */
package ixlaTro;

final class SaveFormListener extends unnamed.aa {

    private final PlayerMidlet midlet;
    SaveFormListener(PlayerMidlet midlet) {
        this.midlet = midlet;
    }

    public void a_19(int keyDown) {

        switch (keyDown) {

            case -5:
                PlayerMidlet.addTag(midlet, (String) PlayerMidlet.getTagsView(midlet).a_12());
                PlayerMidlet.getPlayMenu(midlet).y();
                break;

        }

        super.a_19(keyDown);
    }
}
