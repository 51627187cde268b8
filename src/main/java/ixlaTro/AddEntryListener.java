/*
 * On key code -5, when the search menu's a(searchList) check passes, this puts the search field
 * and button back on the search menu in place of the results list, calls y() on the play menu and
 * opens the selected result through PlaybackController. Every key code, -5 or not, is then passed
 * on to super.a_19.
 */
package ixlaTro;

import unnamed.as;

final class AddEntryListener extends unnamed.ae {

    private final unnamed.aa searchList;
    private final unnamed.ak searchField;
    private final as searchButton;
    private final PlayerMidlet midlet;
    AddEntryListener(PlayerMidlet midlet, unnamed.aa searchList, unnamed.ak searchField,
            as searchButton) {
        this.midlet = midlet;
        this.searchList = searchList;

        this.searchField = searchField;
        this.searchButton = searchButton;
    }

    public void a_19(int keyDown) {

        switch (keyDown) {

            case -5:
                // Acts only when a(searchList) on the search menu holds.
                if (PlayerMidlet.getSearchMenu(midlet).a(searchList)) {
                    PlayerMidlet.getSearchMenu(midlet).b_11(searchList);
                    PlayerMidlet.getSearchMenu(midlet).a_13(searchField);
                    PlayerMidlet.getSearchMenu(midlet).a_13(searchButton);
                    PlayerMidlet.getPlayMenu(midlet).y();
                    // The selection is cast to String, which holds because SearchCommand fills the
                    // list from AppState's paths, which it also casts to String.
                    PlaybackController.getInstance().openTrack((String) searchList.a_12());
                }

                break;

        }

        super.a_19(keyDown);
    }
}
