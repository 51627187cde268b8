/*
 * Routes each key code to PlaybackController for playback and seeking, to TagStore's timeStore
 * records for time marks, or to PlayerMidlet's tag, search and save menus. a_19 sends most digit
 * keys to one of the *Option methods, while b reacts only to key 0. Seeking and mark jumps act
 * only when a player exists and is not CLOSED. Unlike the other listeners here, a_19 does not pass
 * keys on to super.a_19.
 */
package ixlaTro;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import unnamed.bd;
import unnamed.bf;

/**
 * Maps key codes to player actions. Digit keys arrive as Canvas.KEY_NUM0 to KEY_NUM9. Several
 * actions also accept a negative key code.
 */
final class PlayerKeyListener extends unnamed.ae {

    private final PlayerMidlet midlet;
    PlayerKeyListener(PlayerMidlet midlet) {
        this.midlet = midlet;
    }

    public void a_19(int keyDown) {

        switch (keyDown) {
            // keys that are ignored here
            case -37:
            case -36:
            case -7:
            case -6:
                break;

            // delete the current file
            case -8:
                deleteSongOption();
                break;

            // '5'
            case -5:
            case Canvas.KEY_NUM5:
                PlaybackController.getInstance().togglePlayback();
                break;

            // '6'
            case -4:
            case Canvas.KEY_NUM6:
                PlaybackController.getInstance().nextTrack();
                break;

            // '4'
            case -3:
            case Canvas.KEY_NUM4:
                PlaybackController.getInstance().previousTrack();
                break;

            // '#': 10 seconds forward
            case -2:
            case Canvas.KEY_POUND:
                Player activePlayer = PlaybackController.getInstance().getPlayer();
                if (activePlayer != null && activePlayer.getState() != Player.CLOSED) {

                    try {
                        // Media time is in microseconds, so 10000000 is 10 seconds; a
                        // MediaException is only logged.
                        activePlayer.setMediaTime(activePlayer.
                                getMediaTime() + 10000000);
                    } catch (MediaException ex) {
                        AppState.logError(ex);
                    }
                }
                break;

            // '*': 10 seconds back
            case -1:
            case Canvas.KEY_STAR:

                Player activePlayer2 = PlaybackController.getInstance().getPlayer();
                if (activePlayer2 != null && activePlayer2.getState() != Player.CLOSED) {

                    try {
                        activePlayer2.setMediaTime(activePlayer2.
                                getMediaTime() - 10000000);
                    } catch (MediaException ex) {
                        AppState.logError(ex);
                    }

                }
                break;

            case Canvas.KEY_NUM0: {
                toggleTimeOption();
                break;
            }
            case Canvas.KEY_NUM1: {
                tagListOption();
                break;
            }
            case Canvas.KEY_NUM2: {
                searchOption();
                break;
            }
            case Canvas.KEY_NUM3:
                addTagOption();
                break;
            case Canvas.KEY_NUM7:
                pathOption();
                break;
            case Canvas.KEY_NUM8:
                saveTimeOption();
                break;
            case Canvas.KEY_NUM9:
                clearTimeOption();
                break;
            default:
                // Any other code only shows its number in the current-tag label; for example, code
                // -10 shows "-10".
                PlayerMidlet.getCurrentTagLabel(midlet).d(Integer.toString(keyDown));
                break;
        }
    }

    PlayerMidlet getMidlet() {
        return midlet;
    }

    void saveTimeOption() {
        // Passes ag.a a title, an explanation and two buttons: Close, and a SaveTimeCommand bound
        // to this listener.
        unnamed.ag.a("Запомнить время", "Нажми 'Да' чтобы отметить текущую позицию. Вы можете переключатся между несколькими метками кнопкой '0 '", new bf[]{
                    new bf("Закрыть"),
                    new SaveTimeCommand(this, "Да")
                }, 2, null, 0);
    }

    void clearTimeOption() {
        // Same pattern as saveTimeOption, with a RestoreTimesCommand as the second button.
        unnamed.ag.a("Забыть время", "Если вы нажмете  'Да',то все знаки времени будут удалены", new bf[]{
                    new bf("Закрыть"),
                    new RestoreTimesCommand(this, "Да")
                }, 2, null, 0);
    }

    void tagListOption() {
        // The first call creates the tag list view. Later calls pass the existing view to b_11
        // before it is refilled.
        if (PlayerMidlet.getTagListView(midlet) == null) {
            PlayerMidlet.setTagListView(midlet, new unnamed.aa());
        } else {
            PlayerMidlet.getTagListMenu(midlet).b_11(PlayerMidlet.getTagListView(midlet));
        }
        // Tag names are the keys of the tagDB table, and Hashtable enumeration gives them in no
        // fixed order.
        Hashtable tagTable = TagStore.getInstance().readTable("tagDB");
        PlayerMidlet.setTagListNames(midlet, new bd());
        // With no stored tags, the fresh empty list is not attached to the tag list view.
        if (!tagTable.isEmpty()) {
            Enumeration keyEnum = tagTable.keys();
            while (keyEnum.hasMoreElements()) {
                String foundTag = (String) keyEnum.nextElement();
                PlayerMidlet.getTagListNames(midlet).a(foundTag);
            }
            PlayerMidlet.getTagListView(midlet).a(PlayerMidlet.getTagListNames(midlet));
            PlayerMidlet.getTagListMenu(midlet).a_13(PlayerMidlet.getTagListView(midlet));
        }
        // A new BackCommand bound to this listener is passed to e on every call.
        PlayerMidlet.getTagListMenu(midlet).e(new BackCommand(this, "Закрыть"));
        PlayerMidlet.getTagListMenu(midlet).y();
    }

    void searchOption() {
        PlayerMidlet.getSearchMenu(midlet).y();
    }

    void addTagOption() {
        // Does nothing unless PlaybackController holds a player.
        if (PlaybackController.getInstance().getPlayer() != null) {
            Hashtable tagTable = TagStore.getInstance().readTable("tagDB");
            PlayerMidlet.setTagNames(midlet, new bd());
            // With no stored tags, the tags view is not given the new empty list.
            if (!tagTable.isEmpty()) {
                Enumeration keyEnum = tagTable.keys();
                while (keyEnum.hasMoreElements()) {
                    String foundTag = (String) keyEnum.nextElement();
                    PlayerMidlet.getTagNames(midlet).a(foundTag);
                }
                PlayerMidlet.getTagsView(midlet).a(PlayerMidlet.getTagNames(midlet));
            }
            PlayerMidlet.getTagsMenu(midlet).y();
        }
    }

    /**
     * Jumps to the previous saved mark of the current track, wrapping from the first mark back to
     * the last.
     */
    void toggleTimeOption() {

        Player activePlayer = PlaybackController.getInstance().getPlayer();
        if (activePlayer != null && activePlayer.getState() != Player.CLOSED) {
            Vector times = TagStore.getInstance().loadEntries("timeStore", PlaybackController.getInstance().getTrackUrl());
            // With no marks for this track, there is nothing to jump to.
            if (times.isEmpty()) {
                return;

            }

            // With 3 marks and index -1, as PlayerStarter sets for a new player, the first press
            // goes to index 2, then 1, then 0, and then back to 2.
            if (PlaybackController.getInstance().getTimeIndex() > 0) {
                PlaybackController.getInstance().setTimeIndex(PlaybackController.getInstance().getTimeIndex() - 1);
            } else {
                PlaybackController.getInstance().setTimeIndex(times.size() - 1);
            }

            // Each entry of times is an Integer record id. The record holds the position as a UTF
            // string, which is parsed with Long.parseLong and used as microseconds.
            byte[] byteData = TagStore.getInstance().readRecord(((Integer) times.elementAt(
                    PlaybackController.getInstance().getTimeIndex())).intValue());

            ByteArrayInputStream byteStream = new ByteArrayInputStream(byteData);
            DataInputStream dataStream = new DataInputStream(byteStream);

            try {
                String timeStr = dataStream.readUTF();

                activePlayer.setMediaTime(Long.parseLong(timeStr));


                // The streams are closed only on success; any failure, including a bad number, is
                // just logged.
                dataStream.close();
                byteStream.close();


            } catch (Exception ex) {
                AppState.logError(ex);

            }
        }
    }

    /**
     * Key 7 calls y() on the same save menu that DirChangeTask returns to after a scan.
     */
    void pathOption() {
        PlayerMidlet.getSaveMenu(midlet).y();
    }

    void deleteSongOption() {
        Player activePlayer = PlaybackController.getInstance().getPlayer();
        // Asks only when a player exists; ag.a gets the track URL along with the confirm and No
        // buttons.
        if (activePlayer != null) {
            unnamed.ag.a("Удалить?", PlaybackController.getInstance().getTrackUrl(), new bf[]{
                        PlayerMidlet.getConfirmButton(midlet), PlayerMidlet.getNoButton(midlet)
                    }, 2, null, 0);
        }
    }

    /**
     * Through b, key 0 sets the media time back to 0 if the player is not CLOSED; all other codes
     * are ignored.
     */
    public void b(int keyCode) {

        switch (keyCode) {
            case Canvas.KEY_NUM0: {
                Player activePlayer = PlaybackController.getInstance().getPlayer();
                if (activePlayer != null && activePlayer.getState() != Player.CLOSED) {
                    try {
                        activePlayer.setMediaTime(0);
                    } catch (MediaException ex) {
                        AppState.logError(ex);

                    }

                }
            }
            break;
            default:
                break;
        }
    }
}
