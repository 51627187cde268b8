/*
 * Does the same search-menu switch as AddEntryListener, but it adds the chosen search result to
 * the shared playlist instead of opening it. The result goes right after the selected track when
 * there is one.
 */
package ixlaTro;

import unnamed.as;
import unnamed.bf;

final class AddIfValidCommand extends bf {

    private final unnamed.aa searchList;
    private final unnamed.ak searchField;
    private final as searchButton;
    private final PlayerMidlet midlet;
    AddIfValidCommand(PlayerMidlet midlet, String title,
            unnamed.aa searchList, unnamed.ak searchField, as searchButton) {
        super(title);
        this.midlet = midlet;
        this.searchList = searchList;
        this.searchField = searchField;
        this.searchButton = searchButton;
    }

    public void actionPerformed(unnamed.p e) {
        // Acts only when a(searchList) on the search menu holds.
        if (PlayerMidlet.getSearchMenu(midlet).a(searchList)) {
            // Reverses SearchCommand: b_11 on the results list, then a_13 on the field and button.
            PlayerMidlet.getSearchMenu(midlet).b_11(searchList);
            PlayerMidlet.getSearchMenu(midlet).a_13(searchField);
            PlayerMidlet.getSearchMenu(midlet).a_13(searchButton);
            PlayerMidlet.getPlayMenu(midlet).y();
            // A selected index of -1 means no selection. With selected index 2, the result is
            // inserted at index 3, just after that track; with -1 it is appended.
            if (PlaybackController.getInstance().getSelectedIndex() >= 0) {
                AppState.getInstance().getPlaylist().insertElementAt(
                        (String) searchList.a_12(), PlaybackController.getInstance().getSelectedIndex() + 1);
            } else {
                AppState.getInstance().getPlaylist().addElement((String) searchList.a_12());
            }
        }
    }
}
