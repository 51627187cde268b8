/*
 * A menu command that hands deleting the selected tag to PlayerMidlet.deleteSelectedTag, passing
 * the MIDlet it was built with.
 */
package ixlaTro;

import unnamed.bf;

final class DeleteTagCommand extends bf {

    private final PlayerMidlet midlet;
    DeleteTagCommand(PlayerMidlet midlet, String title) {
        super(title);
        this.midlet = midlet;
    }

    public void actionPerformed(unnamed.p e) {
        PlayerMidlet.deleteSelectedTag(midlet);
    }
}
