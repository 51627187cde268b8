/*
 * Passes the text field's d_3() value to PlayerMidlet.addTag, then calls y() on the play menu;
 * addTag runs first.
 */
package ixlaTro;

final class ApplyTextCommand implements unnamed.x {

    private final unnamed.ak textField;
    private final PlayerMidlet midlet;
    ApplyTextCommand(PlayerMidlet midlet, unnamed.ak textField) {
        this.midlet = midlet;
        this.textField = textField;
    }

    public void actionPerformed(unnamed.p e) {

        PlayerMidlet.addTag(midlet, textField.d_3());
        PlayerMidlet.getPlayMenu(midlet).y();
    }
}
