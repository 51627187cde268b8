package ixlaTro;

final class SaveFormListener extends unnamed.aa {

    private final PlayerMidlet midlet;
    SaveFormListener(PlayerMidlet midlet) {
        this.midlet = midlet;
    }

    public void a_19(int keyDown) {

        switch (keyDown) {

            case -5:
                // The selected tag is added, then every key also goes to super.
                midlet.addTag((String) midlet.getTagsView().a_12());
                midlet.getPlayMenu().y();
                break;

        }

        super.a_19(keyDown);
    }
}
