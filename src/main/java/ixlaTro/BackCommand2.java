/*
 * Command that only calls y() on the play menu and changes no other state.
 */
package ixlaTro;

import unnamed.bf;

final class BackCommand2 extends bf {

    private final PlayerMidlet midlet;
    BackCommand2(PlayerMidlet midlet, String title) {
        super(title);
        this.midlet = midlet;

    }

    public void actionPerformed(unnamed.p e) {
        PlayerMidlet.getPlayMenu(midlet).y();
    }
}
