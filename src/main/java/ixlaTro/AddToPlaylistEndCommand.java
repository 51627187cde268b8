/*
 * Command on the search menu that appends the entry taken from the search list to the end of the
 * shared playlist. It acts only when the search menu's a check on that list passes. It then calls
 * b_11 and a_13 on the search menu and y on the play menu, and only after those calls does it
 * append the entry.
 */
package ixlaTro;

import unnamed.as;
import unnamed.bf;

final class AddToPlaylistEndCommand extends bf {
	private final PlayerMidlet owner;
	private final unnamed.aa searchList;
	private final unnamed.ak searchField;
	private final as searchButton;

	AddToPlaylistEndCommand(PlayerMidlet owner, String label,
			unnamed.aa searchList, unnamed.ak searchField, as searchButton) {
		super(label);
		this.owner = owner;
		this.searchList = searchList;
		this.searchField = searchField;
		this.searchButton = searchButton;
	}

	/**
	 * Does nothing at all unless the a(searchList) check passes.
	 */
	public final void actionPerformed(unnamed.p evt) {
		if (PlayerMidlet.getSearchMenu(owner)
				.a(searchList)) {
			PlayerMidlet.getSearchMenu(
					owner).b_11(searchList);
			PlayerMidlet.getSearchMenu(owner)
					.a_13(searchField);
			PlayerMidlet.getSearchMenu(owner)
					.a_13(searchButton);
			PlayerMidlet.getPlayMenu(owner)
					.y();

			if (PlaybackController.getInstance().getSelectedIndex() >= 0) {
				// Inserting at size() puts the entry last, which is the same place addElement uses
				// in the other branch.
				AppState.getInstance().getPlaylist()
					.insertElementAt(
							(String) searchList.a_12(),
							AppState.getInstance().getPlaylist().size());
			} else {
				AppState.getInstance().getPlaylist()
						.addElement((String) searchList.a_12());
			}
		}
	}
}
