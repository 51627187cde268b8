/*
 * Command that runs PlayerMidlet.playTaggedTracks for its midlet, then calls y() on the play menu.
 */
package ixlaTro;

import unnamed.bf;

final class ResetAndBackCommand extends bf {

    private final PlayerMidlet midlet;
    ResetAndBackCommand(PlayerMidlet midlet, String title) {
        super(title);
        this.midlet = midlet;

    }

    public void actionPerformed(unnamed.p e) {
        // playTaggedTracks runs before y() on the play menu.
        PlayerMidlet.playTaggedTracks(midlet);

        PlayerMidlet.getPlayMenu(midlet).y();
    }
}
