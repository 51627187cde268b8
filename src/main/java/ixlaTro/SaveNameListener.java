package ixlaTro;

final class SaveNameListener extends unnamed.ae {

    private final PlayerMidlet midlet;
    SaveNameListener(PlayerMidlet midlet) {
        this.midlet = midlet;
    }

    public void a_19(int keyDown) {

        switch (keyDown) {

            case -5:

                // The selected tag becomes selectedTag before the tracks that carry it are listed.
                PlayerMidlet.setSelectedTag(midlet, (String) PlayerMidlet.getTagListView(midlet).a_12());
                PlayerMidlet.reloadTagList(midlet);
                PlayerMidlet.getTagPlaylistMenu(midlet).y();
                break;

        }

        super.a_19(keyDown);
    }
}
