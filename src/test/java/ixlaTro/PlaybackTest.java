/*
 * Drives the player screen through Phone's key presses on one emulator, started once for the
 * class. All tests share AppState and PlaybackController, so several first press '6' or set the
 * selected index rather than assume a state left by another. Track URLs come from the live paths
 * vector, so a removal in one test shows in the rest.
 */
package ixlaTro;

import static ixlaTro.Phone.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The player screen's keys and menu, on a card of four 16-second tracks.
 */
public class PlaybackTest {

    /**
     * AppState's own scanned-paths vector, not a copy.
     */
    static Vector<?> paths;

    @BeforeClass
    public static void startOnMusic() throws Exception {
        // Four copies of one resource give every track the same length, so the seek and end checks
        // hold for any of them.
        start(new String[] {"Music/a.mp3", "long.mp3", "Music/b.mp3", "long.mp3", "Music/c.mp3", "long.mp3", "Music/d.mp3", "long.mp3"});
        chooseFolder("Music");
        // menu(0) leaves the chooser for the player screen, as StartTest checks with the same
        // call.
        menu(0);
        paths = AppState.getInstance().getPaths();
    }

    @Test
    public void fiveStartsTheFirstTrackThenPausesAndResumes() throws Exception {
        // As after a new folder is scanned: no player, nothing selected.
        if (playback().getPlayer() != null) {
            playback().getPlayer().close();
        }
        playback().setSelectedIndex(-1);
        // With no player, togglePlayback turns the -1 into 0 and opens trackAt(0), the first path
        // while the playlist is empty.
        press('5');
        Player player = playing((String) paths.elementAt(0));
        String below = ((String) paths.elementAt(0)).substring(url("Music/").length());
        until(() -> shown("trackNumberValue").equals("1") && shown("totalCountValue").equals("" + paths.size())
                && shown("currentTagLabel").equals(below));
        assertEquals("00:16", shown("durationValue"));
        assertTrue(shown("elapsedValue").matches("00:0\\d"));

        press('5');
        assertEquals(Player.PREFETCHED, player.getState());
        assertTrue(playback().paused);
        long pausedAt = player.getMediaTime();
        Thread.sleep(300);
        assertEquals(pausedAt, player.getMediaTime());
        press('5');
        assertEquals(Player.STARTED, player.getState());
        // Media time is in microseconds, so this waits for 0.1 s of playback past the pause point.
        until(() -> player.getMediaTime() > pausedAt + 100000);
    }

    @Test
    public void sixAndFourMoveThroughThePlayOrderWrappingRound() throws Exception {
        playback().setSelectedIndex(0);
        // From index 0, '4' gives -1, which move wraps to the last index, count - 1.
        press('4');
        playing((String) paths.lastElement());
        // From the last index, '6' gives count, which wraps back to 0.
        press('6');
        playing((String) paths.elementAt(0));
        assertEquals(0, playback().getSelectedIndex());
        press('6');
        playing((String) paths.elementAt(1));
    }

    @Test
    public void poundAndStarSeekTenSecondsAndZeroAndTheMenuRewind() throws Exception {
        press('6');
        Player player = playing(playback().getTrackUrl());
        long before = player.getMediaTime();
        press('#');
        long moved = player.getMediaTime() - before;
        // A 10 s seek is 10 000 000 µs; the window allows for time that plays while the key is
        // handled.
        assertTrue(moved > 9900000 && moved < 10500000);
        before = player.getMediaTime();
        press('*');
        moved = player.getMediaTime() - before;
        // The window is shifted the other way, because playback during the press adds to a 10 s
        // step back.
        assertTrue(moved < -9500000 && moved > -10100000);
        // '#' first, so the rewinds below start well past half a second.
        press('#');
        hold('0');
        assertTrue(player.getMediaTime() < 500000);
        press('#');
        menu(2);
        assertTrue(player.getMediaTime() < 500000);
    }

    @Test
    public void aTrackThatEndsIsFollowedByTheNext() throws Exception {
        // After '#' the new track sits near 10 s of its 16, leaving about 6 s, within until's
        // ten-second limit, before END_OF_MEDIA makes playerUpdate call nextTrack.
        press('6');
        int index = playback().getSelectedIndex();
        playing(playback().getTrackUrl());
        press('#');
        // (index + 1) % size is the same wrap that move applies at the last index.
        playing((String) paths.elementAt((index + 1) % paths.size()));
    }

    @Test
    public void clearAsksAndYesDeletesThePlayingFile() throws Exception {
        press('6');
        String url = playback().getTrackUrl();
        playing(url);
        File file = new File(card, url.substring(url("").length()));
        press(CLEAR);
        assertEquals("Удалить?", unnamed.m.dialog());
        // Index 1 of the dialog keeps the file and its URL; index 0 below deletes both.
        pick(1);
        assertTrue(file.exists());
        assertTrue(paths.contains(url));
        press(CLEAR);
        pick(0);
        assertFalse(file.exists());
        assertFalse(paths.contains(url));
        // After the delete, the player stays closed and no other track starts.
        assertEquals(Player.CLOSED, playback().getPlayer().getState());
    }

    @Test
    public void aTrackWhoseFileIsGoneShowsADialogAndPlaysNothing() throws Exception {
        String url = (String) paths.elementAt(0);
        File file = new File(card, url.substring(url("").length()));
        // Renamed away, so openTrack finds no file for the first path.
        file.renameTo(new File(card, "away.mp3"));
        playback().setSelectedIndex(-1);
        // From index -1, '6' steps to 0, the track whose file is gone.
        press('6');
        assertEquals("Файл не существует:", unnamed.m.dialog());
        press(FIRE);
        // trackUrl is set before the file check, so it names the missing track even though nothing
        // plays.
        assertEquals(url, playback().getTrackUrl());
        assertTrue(playback().getPlayer() == null || playback().getPlayer().getState() == Player.CLOSED);
        // Renamed back so later tests still find all four files.
        new File(card, "away.mp3").renameTo(file);
    }

    @Test
    public void menuShufflesAndShowsItsDialogs() throws Exception {
        // Two paths go into the playlist so that it has more than one entry to reorder.
        AppState.getInstance().getPlaylist().addElement(paths.elementAt(0));
        AppState.getInstance().getPlaylist().addElement(paths.elementAt(1));
        List<Object> listed = sorted(AppState.getInstance().getPlaylist());
        List<Object> scanned = sorted(paths);
        // Order after a shuffle is random, so only the sorted contents are compared: nothing may
        // be lost or added.
        menu(3);
        assertEquals(listed, sorted(AppState.getInstance().getPlaylist()));
        menu(4);
        assertEquals(listed, sorted(AppState.getInstance().getPlaylist()));
        assertEquals(scanned, sorted(paths));

        menu(1);
        assertEquals("О проге", unnamed.m.dialog());
        press(FIRE);
        menu(5);
        assertEquals("Раскладка клавиатуры", unnamed.m.dialog());
        press(FIRE);
        assertNull(unnamed.m.dialog());
        assertSame(PlayerMidlet.getPlayMenu(midlet), unnamed.m.screen());
        // Emptied so the other tests again find only the scanned paths in the play order.
        AppState.getInstance().getPlaylist().removeAllElements();
    }

    /**
     * Sorts by toString, so two lists holding the same URLs compare equal whatever their order.
     */
    static List<Object> sorted(Vector<?> items) {
        List<Object> list = new ArrayList<>(items);
        Collections.sort(list, (a, b) -> a.toString().compareTo(b.toString()));
        return list;
    }
}
