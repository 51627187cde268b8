/*
 * Background work for ChangeDirCommand: scans PlayerConfig.selectedPath with FileSystemScanner,
 * then calls y() on the save menu and passes ag.a the new path with a single OK button.
 */
package ixlaTro;

import unnamed.bf;

final class DirChangeTask implements Runnable {

    private final ChangeDirCommand owner;

    DirChangeTask(ChangeDirCommand owner) {
        this.owner = owner;
    }

    public void run() {
        FileSystemScanner.getInstance().scanFiles(PlayerConfig.selectedPath);

        PlayerMidlet.getSaveMenu(owner.getMidlet()).y();

        unnamed.ag.a("Новый путь", (String) owner.getBrowser().a(), new bf[]{
                    new bf("Ок")
                }, 2, null, 0);
    }
}
