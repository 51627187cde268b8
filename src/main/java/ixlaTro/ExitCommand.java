/*
 * Ends the MIDlet with notifyDestroyed, which in MIDP does not call destroyApp first.
 */
package ixlaTro;

import unnamed.bf;

final class ExitCommand extends bf {

    private final PlayerMidlet midlet;
    ExitCommand(PlayerMidlet midlet, String title) {
        super(title);
        this.midlet = midlet;
    }

    public void actionPerformed(unnamed.p e) {
        midlet.notifyDestroyed();
    }
}
