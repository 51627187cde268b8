package ixlaTro;

import java.util.Vector;

import unnamed.as;
import unnamed.bd;

final class SearchCommand implements unnamed.x {

    private final unnamed.ak queryField;
    private final as listItem;
    private final unnamed.aa resultForm;
    private final PlayerMidlet midlet;
    SearchCommand(PlayerMidlet midlet, unnamed.ak searchQuery, as foundFiles,
            unnamed.aa resultListForm) {
        this.midlet = midlet;
        this.queryField = searchQuery;
        this.listItem = foundFiles;
        this.resultForm = resultListForm;

    }

    public void actionPerformed(unnamed.p e) {
        // Each search replaces the previous result list with a fresh one.
        PlayerMidlet.getTagListMenu(midlet).b_11(queryField);
        PlayerMidlet.getTagListMenu(midlet).b_11(listItem);
        PlayerMidlet.setTagList(midlet, new bd());
        resultForm.a(PlayerMidlet.getTagList(midlet));
        Vector items = AppState.getInstance().getPaths();
        for (int i = 0; i < items.size(); i++) {
            // Matches are case-insensitive substrings, so "Rock" finds "hard_rock.mp3". An empty
            // query matches every item.
            if (((String) items.elementAt(i)).toLowerCase().indexOf(
                    queryField.d_3().toLowerCase()) >= 0) {
                // Results keep the order of getPaths.
                PlayerMidlet.getTagList(midlet).a(items.elementAt(i));
            }
        }
        PlayerMidlet.getTagListMenu(midlet).a_13(resultForm);
        PlayerMidlet.getTagListMenu(midlet).n_3();
    }
}
