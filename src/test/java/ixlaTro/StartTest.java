package ixlaTro;

import static ixlaTro.Phone.*;
import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * The folder chooser, the scan, and the next start from the saved folder (file-based RMS).
 */
public class StartTest {

    @Test
    public void firstStartChoosesAFolderExitAndTheNextStartScansIt() throws Exception {
        start(new String[] {"Music/a.mp3", "long.mp3", "Music/b.mp3", "long.mp3"}, "--rms", "file");
        assertSame(PlayerMidlet.getSaveMenu(midlet), unnamed.m.screen());
        chooseFolder("Music");
        assertEquals(2, AppState.getInstance().getPaths().size());
        assertTrue(AppState.getInstance().getPaths().contains(url("Music/a.mp3")));
        menu(0);
        assertSame(PlayerMidlet.getPlayMenu(midlet), unnamed.m.screen());

        // '7' chooses another folder: its scan replaces the old one and the playlist empties.
        put("Other/c.mp3", "long.mp3");
        AppState.getInstance().getPlaylist().addElement(url("Music/a.mp3"));
        press('7');
        // Back up to c/ and fold it, so that opening it again lists the new folder.
        press(UP, UP, UP, FIRE);
        chooseFolder("Other");
        assertEquals(List.of(url("Other/c.mp3")), new ArrayList<>(AppState.getInstance().getPaths()));
        assertTrue(AppState.getInstance().getPlaylist().isEmpty());

        // Pause and resume run startApp again: one display refresh, one copy of the scan, playMenu.
        org.microemu.MIDletBridge.getMIDletAccess(midlet).pauseApp();
        org.microemu.MIDletBridge.getMIDletAccess(midlet).startApp();
        assertEquals(1, AppState.getInstance().getPaths().size());
        assertEquals(1, refreshes());

        // "Выход" asks first: "Нет" goes back, "Да" ends the MIDlet.
        menu(0);
        assertEquals("Выйти?", unnamed.m.dialog());
        pick(1);
        assertSame(PlayerMidlet.getPlayMenu(midlet), unnamed.m.screen());
        menu(0);
        // Not press(): the ended MIDlet's display takes no more events.
        org.microemu.MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(FIRE);
        until(() -> org.microemu.MIDletBridge.getMIDletContext(midlet) == null);
        midlet.destroyApp(true);
        until(() -> refreshes() == 0);

        // The next start, with classes of its own as in a new VM, scans the saved folder at once.
        List<URL> classPath = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            classPath.add(new File(entry).toURI().toURL());
        }
        ClassLoader phone = new URLClassLoader(classPath.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
        phone.loadClass("org.microemu.app.Headless").getMethod("main", String[].class).invoke(null, (Object) new String[] {
            "--impl", "org.microemu.cldc.file.FileSystem", "--appclassloader", "system", "--rms", "file", "ixlaTro.PlayerMidlet"});
        Class<?> state = phone.loadClass("ixlaTro.AppState");
        java.lang.reflect.Method getInstance = state.getDeclaredMethod("getInstance");
        java.lang.reflect.Method getPaths = state.getDeclaredMethod("getPaths");
        getInstance.setAccessible(true);
        getPaths.setAccessible(true);
        Vector<?> paths = (Vector<?>) getPaths.invoke(getInstance.invoke(null));
        assertEquals(List.of(url("Other/c.mp3")), new ArrayList<>(paths));
        until(() -> {
            try {
                Object screen = phone.loadClass("unnamed.m").getMethod("screen").invoke(null);
                return screen != null && screen.getClass().getName().equals("ixlaTro.PlayerKeyListener");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static long refreshes() {
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack).anyMatch(frame ->
                frame.getClassName().equals("ixlaTro.PlayerMidlet") && frame.getMethodName().equals("run"))).count();
    }
}
