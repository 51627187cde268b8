/*
 * Tests that drive the player through simulated phone keys and check the results in TagStore's
 * record stores and in AppState's playlist and paths. The setup runs once for the class and
 * nothing shown resets the tag stores between tests, so each test uses its own tag names. Tests
 * that queue tracks clear the shared playlist before and after. The play, browse and search
 * helpers each press keys until the UI shows a known screen, then the test continues from there.
 */
package ixlaTro;

import static ixlaTro.Phone.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Time marks, tags and search, kept in the record stores.
 */
public class TagsTest {

    /**
     * Built by url from three of the paths passed to start, so they match the scanned entries in
     * AppState's paths.
     */
    static final String ROCK_A = url("Music/a_rock.mp3"), ROCK_B = url("Music/b_rock.mp3"), JAZZ = url("Music/c_jazz.mp3");

    @BeforeClass
    public static void startOnMusic() throws Exception {
        start(new String[] {"Music/a_rock.mp3", "long.mp3", "Music/b_rock.mp3", "long.mp3", "Music/c_jazz.mp3", "long.mp3"});
        chooseFolder("Music");
        menu(0);
    }

    /**
     * Plays the scanned track at url through '6'.
     */
    static Player play(String url) throws Exception {
        // The row index is the playlist size plus the track's index in the paths, minus one; with
        // an empty playlist and JAZZ at index 2, row 1 is selected before '6'.
        playback().setSelectedIndex(AppState.getInstance().getPlaylist().size() + AppState.getInstance().getPaths().indexOf(url) - 1);
        press('6');
        return playing(url);
    }

    @Test
    public void eightKeepsMarksZeroStepsBackThroughThemAndNineForgetsThem() throws Exception {
        Player player = play(JAZZ);
        press('8');
        assertEquals("Запомнить время", unnamed.m.dialog());
        pick(1);
        // Each mark is read straight after its pick, so it holds the media time the player had
        // when the mark was confirmed.
        long first = player.getMediaTime();
        press('#', '8');
        pick(1);
        long second = player.getMediaTime();
        assertEquals(2, TagStore.getInstance().loadEntries("timeStore", JAZZ).size());

        press('*', '0');
        // The delta is 300000 microseconds because media time keeps running on the clock between
        // the key press and the read; the '0' presses cycle second, first, second, first.
        assertEquals(second, player.getMediaTime(), 300000);
        press('0');
        assertEquals(first, player.getMediaTime(), 300000);
        press('0');
        assertEquals(second, player.getMediaTime(), 300000);
        press('0');
        assertEquals(first, player.getMediaTime(), 300000);

        // After '9' is confirmed, the store holds no marks for the track, so '0' leaves the time
        // where it was.
        press('9');
        assertEquals("Забыть время", unnamed.m.dialog());
        pick(1);
        assertTrue(TagStore.getInstance().loadEntries("timeStore", JAZZ).isEmpty());
        long now = player.getMediaTime();
        press('0');
        assertEquals(now, player.getMediaTime(), 300000);
    }

    @Test
    public void threeTagsThePlayingTrackOnceWithATypedOrAListedTag() throws Exception {
        play(ROCK_A);
        press('3');
        assertSame(PlayerMidlet.getTagsMenu(midlet), unnamed.m.screen());
        type("guitar");
        // DOWN moves the focus from the text field to the control that saves the tag; the screen
        // then returns to the play menu.
        press(DOWN, FIRE);
        assertSame(PlayerMidlet.getPlayMenu(midlet), unnamed.m.screen());
        // findRecord returns -1 when no record has this url and tag, so an id other than -1 means
        // the tag was saved.
        int id = TagStore.getInstance().findRecord("tagDB", ROCK_A, "guitar");
        assertNotEquals(-1, id);

        play(ROCK_B);
        press('3');
        select("guitar");
        press(FIRE);
        assertNotEquals(-1, TagStore.getInstance().findRecord("tagDB", ROCK_B, "guitar"));

        // Tagging ROCK_B with "guitar" a second time shows a dialog instead, and the tag still has
        // only two records.
        press('3');
        select("guitar");
        press(FIRE);
        assertEquals("Название с меткой guitar", unnamed.m.dialog());
        press(FIRE);
        assertEquals(2, TagStore.getInstance().loadTagRecords("tagDB", "guitar").size());
    }

    /**
     * Tags each track with the tag, then opens the tag's track list through '1'.
     */
    static void browse(String tag, String... urls) throws Exception {
        for (String url : urls) {
            // Records are written straight into tagDB, not through the '3' screen.
            TagRecord record = new TagRecord();
            record.setUrl(url);
            record.setTagName(tag);
            TagStore.getInstance().saveEntry(record.toBytes(), "tagDB");
        }
        press('1');
        assertSame(PlayerMidlet.getTagListMenu(midlet), unnamed.m.screen());
        select(tag);
        press(FIRE);
        assertSame(PlayerMidlet.getTagPlaylistMenu(midlet), unnamed.m.screen());
    }

    static List<Object> listed() {
        // A copy, so a later change to the playlist does not alter the list being compared.
        return new ArrayList<>(AppState.getInstance().getPlaylist());
    }

    @Test
    public void oneListsATagsTracksToPlayDeleteQueueAndShuffle() throws Exception {
        browse("live", ROCK_B, JAZZ);
        select(JAZZ);
        press(FIRE);
        playing(JAZZ);
        assertSame(PlayerMidlet.getPlayMenu(midlet), unnamed.m.screen());

        press('1');
        select("live");
        press(FIRE);
        select(JAZZ);
        // CLEAR followed by pick(1) removes the selected track's record for this tag from tagDB
        // and from the shown list.
        press(CLEAR);
        pick(1);
        assertEquals(-1, TagStore.getInstance().findRecord("tagDB", JAZZ, "live"));
        assertEquals(List.of(ROCK_B), items(PlayerMidlet.getTaggedTracksList(midlet)));
        press(CLEAR);
        pick(1);
        menu(3);
        assertEquals("Нет тегов", unnamed.m.dialog());
        press(FIRE);

        browse("gone", ROCK_A);
        press(CLEAR);
        pick(1);
        press(CLEAR);
        pick(1);
        // A second CLEAR on the tag's list after its only track has been removed shows this dialog
        // instead of deleting anything.
        assertEquals("Не чего удалить", unnamed.m.dialog());
        press(FIRE);

        AppState.getInstance().getPlaylist().removeAllElements();
        browse("queue", ROCK_A, ROCK_B);
        menu(1);
        // menu(1) appends the selected track, so ROCK_A and then ROCK_B are added.
        press(DOWN);
        menu(1);
        assertEquals(List.of(ROCK_A, ROCK_B), listed());
        playback().setSelectedIndex(0);
        press(UP);
        menu(2);
        assertEquals(List.of(ROCK_A, ROCK_A, ROCK_B), listed());
        playback().setSelectedIndex(-1);
        menu(2);
        assertEquals(List.of(ROCK_A, ROCK_A, ROCK_B, ROCK_A), listed());

        menu(3);
        assertSame(PlayerMidlet.getPlayMenu(midlet), unnamed.m.screen());
        playing(ROCK_A);
        // After menu(3), ROCK_A plays and the tag's tracks fill the first two paths in this order.
        assertEquals(List.of(ROCK_A, ROCK_B), AppState.getInstance().getPaths().subList(0, 2));
        AppState.getInstance().getPlaylist().removeAllElements();
    }

    /**
     * Types a word in the search field and searches.
     */
    static void search(String word) throws Exception {
        press('2');
        assertSame(PlayerMidlet.getSearchMenu(midlet), unnamed.m.screen());
        type(word);
        press(DOWN, FIRE);
    }

    @Test
    public void twoSearchesTheScannedPathsToPlayAndQueue() throws Exception {
        // The uppercase word still finds the two lowercase rock files, so matching ignores case.
        search("ROCK");
        List<Object> hits = items(PlayerMidlet.getSearchResults(midlet));
        assertEquals(2, hits.size());
        assertTrue(hits.contains(ROCK_A) && hits.contains(ROCK_B));
        menu(0);
        assertSame(PlayerMidlet.getPlayMenu(midlet), unnamed.m.screen());

        search("blues");
        assertTrue(items(PlayerMidlet.getSearchResults(midlet)).isEmpty());
        menu(0);

        search("jazz");
        press(FIRE);
        playing(JAZZ);
        assertSame(PlayerMidlet.getPlayMenu(midlet), unnamed.m.screen());

        AppState.getInstance().getPlaylist().removeAllElements();
        search("rock");
        select(ROCK_B);
        menu(1);
        search("rock");
        select(ROCK_A);
        menu(1);
        assertEquals(List.of(ROCK_B, ROCK_A), listed());
        playback().setSelectedIndex(0);
        search("jazz");
        menu(2);
        assertEquals(List.of(ROCK_B, JAZZ, ROCK_A), listed());
        AppState.getInstance().getPlaylist().removeAllElements();
    }
}
