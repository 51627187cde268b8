/*
 * Searches AppState's paths. It removes the search field and button from the search menu, fills a
 * new result list with each path containing the field text, and adds the results list in their
 * place. AddEntryListener and AddIfValidCommand later put the field and button back.
 */
package ixlaTro;

import java.util.Vector;

import unnamed.as;
import unnamed.bd;

final class SearchCommand implements unnamed.x {

    private final unnamed.ak searchField;
    private final as searchButton;
    private final unnamed.aa searchList;
    private final PlayerMidlet midlet;
    SearchCommand(PlayerMidlet midlet, unnamed.ak searchField, as searchButton,
            unnamed.aa searchList) {
        this.midlet = midlet;
        this.searchField = searchField;
        this.searchButton = searchButton;
        this.searchList = searchList;

    }

    public void actionPerformed(unnamed.p e) {
        PlayerMidlet.getSearchMenu(midlet).b_11(searchField);
        PlayerMidlet.getSearchMenu(midlet).b_11(searchButton);
        PlayerMidlet.setSearchResults(midlet, new bd());
        searchList.a(PlayerMidlet.getSearchResults(midlet));
        Vector paths = AppState.getInstance().getPaths();
        for (int i = 0; i < paths.size(); i++) {
            // The match is a case-insensitive substring test; an empty query matches every path,
            // since indexOf("") returns 0.
            if (((String) paths.elementAt(i)).toLowerCase().indexOf(
                    searchField.d_3().toLowerCase()) >= 0) {
                // Results keep the order of getPaths.
                PlayerMidlet.getSearchResults(midlet).a(paths.elementAt(i));
            }
        }
        PlayerMidlet.getSearchMenu(midlet).a_13(searchList);
        PlayerMidlet.getSearchMenu(midlet).n_3();
    }
}
