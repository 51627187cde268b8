package ixlaTro;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts PlayerMidlet in MicroEmulator's headless mode on a card in a temporary home folder, and
 * presses keys as the phone does. Keys go through the emulator's event queue.
 */
final class Phone {

    static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, CLEAR = -8;

    static File card;
    static PlayerMidlet midlet;

    /**
     * Makes the card c/ with the given files (card path, then test resource name) and starts the
     * MIDlet, with extra emulator arguments before its class.
     */
    static PlayerMidlet start(String[] files, String... args) throws Exception {
        File home = Files.createTempDirectory("phone").toFile();
        System.setProperty("user.home", home.getPath());
        card = new File(home, ".microemulator/filesystem/c");
        for (int i = 0; i < files.length; i += 2) {
            put(files[i], files[i + 1]);
        }
        List<String> all = new ArrayList<>(List.of("--impl", "org.microemu.cldc.file.FileSystem",
                "--appclassloader", "system"));
        all.addAll(List.of(args));
        all.add("ixlaTro.PlayerMidlet");
        Headless.main(all.toArray(new String[0]));
        until(() -> MIDletBridge.getCurrentMIDlet() instanceof PlayerMidlet && unnamed.m.screen() != null);
        midlet = (PlayerMidlet) MIDletBridge.getCurrentMIDlet();
        return midlet;
    }

    static File put(String path, String resource) throws Exception {
        File file = new File(card, path);
        file.getParentFile().mkdirs();
        Files.copy(Phone.class.getResourceAsStream("/" + resource), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    static String url(String path) {
        return "file:///c/" + path;
    }

    /**
     * Presses each key and waits until the emulator has handled it.
     */
    static void press(int... keys) throws Exception {
        for (int key : keys) {
            MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(key);
            MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(key);
            settle();
        }
    }

    static void hold(int key) throws Exception {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyRepeated(key);
        settle();
    }

    static void settle() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(midlet).callSerially(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /**
     * Opens the current screen's command menu and runs its command at index.
     */
    static void menu(int index) throws Exception {
        press(LEFT_SOFT);
        pick(index);
    }

    /**
     * Picks the command at index of the open dialog or menu.
     */
    static void pick(int index) throws Exception {
        for (int i = 0; i < index; i++) {
            press(DOWN);
        }
        press(FIRE);
    }

    /**
     * Moves the focused list or tree down until its selected item is the one given.
     */
    static void select(Object item) throws Exception {
        for (int i = 0; i < 5 && !(unnamed.m.focused() instanceof unnamed.aa); i++) {
            press(DOWN);
        }
        for (int i = 0; i < 20 && !item.equals(((unnamed.aa) unnamed.m.focused()).a_12()); i++) {
            press(DOWN);
        }
        assertTrue("no " + item, item.equals(((unnamed.aa) unnamed.m.focused()).a_12()));
    }

    /**
     * The items of a list, or of a list's model.
     */
    static List<Object> items(Object model) throws ReflectiveOperationException {
        if (model instanceof unnamed.aa) {
            java.lang.reflect.Field listed = unnamed.aa.class.getDeclaredField("model");
            listed.setAccessible(true);
            model = listed.get(model);
        }
        java.lang.reflect.Field items = unnamed.bd.class.getDeclaredField("items");
        items.setAccessible(true);
        return new ArrayList<Object>((java.util.Vector<?>) items.get(model));
    }

    /**
     * Types text through the phone's editor that fire on a text field opens.
     */
    static void type(String text) throws Exception {
        press(FIRE);
        until(() -> Display.getDisplay(midlet).getCurrent() instanceof javax.microedition.lcdui.TextBox);
        javax.microedition.lcdui.TextBox editor = (javax.microedition.lcdui.TextBox) Display.getDisplay(midlet).getCurrent();
        editor.setString(text);
        // As the emulator's soft key does for the editor's one command, OK.
        java.lang.reflect.Method commands = javax.microedition.lcdui.Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Object ok = ((java.util.Vector<?>) commands.invoke(editor)).elementAt(0);
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction((javax.microedition.lcdui.Command) ok, editor);
        until(() -> !(Display.getDisplay(midlet).getCurrent() instanceof javax.microedition.lcdui.TextBox));
    }

    /**
     * Chooses a folder in the chooser, from the card's root down, and saves it; waits for the
     * scan's dialog and closes it.
     */
    static void chooseFolder(String... folders) throws Exception {
        select(url(""));
        String path = "";
        for (String folder : folders) {
            press(FIRE);
            path += folder + "/";
            select(url(path));
        }
        menu(1);
        until(() -> "Новый путь".equals(unnamed.m.dialog()));
        press(FIRE);
    }

    /**
     * The text that a private field of the MIDlet, a text field or area, shows.
     */
    static String shown(String field) throws ReflectiveOperationException {
        java.lang.reflect.Field value = PlayerMidlet.class.getDeclaredField(field);
        value.setAccessible(true);
        Object component = value.get(midlet);
        if (component instanceof unnamed.ak) {
            return ((unnamed.ak) component).d_3();
        }
        java.lang.reflect.Field text = unnamed.u.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(component);
    }

    /**
     * Waits until the player of the track at url has started.
     */
    static javax.microedition.media.Player playing(String url) throws Exception {
        until(() -> url.equals(playback().getTrackUrl()) && playback().getPlayer() != null
                && playback().getPlayer().getState() == javax.microedition.media.Player.STARTED);
        return playback().getPlayer();
    }

    static PlaybackController playback() {
        return PlaybackController.getInstance();
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /**
     * Polls until the condition holds, for ten seconds at most.
     */
    static void until(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
