/*
 * Switches the player to the folder given by browser.a(). It stores that value, clears paths,
 * playlist and selection, then starts a DirChangeTask thread that scans the new folder. getMidlet
 * and getBrowser give that task the fields it needs.
 */
package ixlaTro;

import unnamed.bf;

final class ChangeDirCommand extends bf {

    private final PlayerMidlet midlet;
    private final unnamed.b browser;
    ChangeDirCommand(PlayerMidlet midlet, String title, unnamed.b browser) {
        super(title);

        this.midlet = midlet;
        this.browser = browser;

    }

    public void actionPerformed(unnamed.p e) {

        TagStore.getInstance().saveValue((String) browser.a());
        PlayerConfig.selectedPath = (String) browser.a();
        AppState.getInstance().getPaths().removeAllElements();
        AppState.getInstance().getPlaylist().removeAllElements();
        PlaybackController.getInstance().setSelectedIndex(-1);

        final unnamed.ae waitMenu = new unnamed.ae("Ждите...");
        final unnamed.u waitLabel = new unnamed.u("Файловая система проверяется на файлы...");
        waitLabel.f(waitMenu.g());
        waitLabel.g(waitMenu.h() - 100);
        waitMenu.a_13(waitLabel);
        // The scan reads PlayerConfig.selectedPath, so that field must be set above before the
        // thread starts. The thread starts only after y() on the wait menu.
        Thread scanThread = new Thread(new DirChangeTask(this));
        waitMenu.y();
        scanThread.start();
    }

    PlayerMidlet getMidlet() {
        return midlet;
    }

    unnamed.b getBrowser() {
        return browser;
    }
}
