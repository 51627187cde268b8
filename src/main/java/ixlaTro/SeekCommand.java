package ixlaTro;

import javax.microedition.lcdui.Canvas;

import unnamed.bf;

/**
 * Rewinds the current track to its start, as a held '0' on the player screen does.
 */
final class SeekCommand extends bf {

    private final PlayerMidlet midlet;
    SeekCommand(PlayerMidlet midlet, String title) {
        super(title);
        this.midlet = midlet;
    }

    public void actionPerformed(unnamed.p e) {
        PlayerMidlet.getPlayMenu(midlet).b(Canvas.KEY_NUM0);
    }
}
