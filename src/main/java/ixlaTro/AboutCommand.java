/*
 * A menu command that shows the "О проге" dialog with PlayerMidlet.ABOUT and a single "Назад"
 * command.
 */
package ixlaTro;

import unnamed.bf;

final class AboutCommand extends bf {

    AboutCommand(PlayerMidlet midlet, String title) {
        super(title);
    }

    public void actionPerformed(unnamed.p e) {
        unnamed.ag.a("О проге", PlayerMidlet.ABOUT, new bf[]{
                    new bf("Назад")
                }, 2, null, 0);
    }
}
