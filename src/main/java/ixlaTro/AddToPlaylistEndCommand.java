package ixlaTro;

import unnamed.as;
import unnamed.bf;

final class AddToPlaylistEndCommand extends bf {
	private final PlayerMidlet owner;
	private final unnamed.aa selection;
	private final unnamed.ak items;
	private final as searchField;

	AddToPlaylistEndCommand(PlayerMidlet owner, String label,
			unnamed.aa selection, unnamed.ak items, as searchField) {
		super(label);
		this.owner = owner;
		this.selection = selection;
		this.items = items;
		this.searchField = searchField;
	}

	/**
	 * Does nothing at all unless the a(selection) check passes.
	 */
	public final void actionPerformed(unnamed.p evt) {
		if (PlayerMidlet.getTagListMenu(owner)
				.a(selection)) {
			PlayerMidlet.getTagListMenu(
					owner).b_11(selection);
			PlayerMidlet.getTagListMenu(owner)
					.a_13(items);
			PlayerMidlet.getTagListMenu(owner)
					.a_13(searchField);
			PlayerMidlet.getPlayMenu(owner)
					.y();

			// Both branches append, because inserting at size() is the same as addElement. The
			// selection must be a String, or the cast throws.
			if (PlaybackController.getInstance().getSelectedIndex() >= 0) {
				AppState.getInstance().getPlaylist()
					.insertElementAt(
							(String) selection.a_12(),
							AppState.getInstance().getPlaylist().size());
			} else {
				AppState.getInstance().getPlaylist()
						.addElement((String) selection.a_12());
			}
		}
	}
}
