/*
 * Close command for the search menu. It holds the same three search widgets that startApp also
 * hands to AddToPlaylistEndCommand, but it changes no playlist.
 */
package ixlaTro;

import unnamed.as;
import unnamed.bf;

final class CloseSearchCommand extends bf {
	private final PlayerMidlet owner;
	private final unnamed.aa searchList;
	private final unnamed.ak searchField;
	private final as searchButton;
	
	CloseSearchCommand(PlayerMidlet owner, String label, unnamed.aa searchList,
			unnamed.ak searchField, as searchButton) {
		super(label);
		this.owner = owner;
		this.searchList = searchList;
		this.searchField = searchField;
		this.searchButton = searchButton;
	}

	/**
	 * Makes the same b_11/a_13 calls as AddToPlaylistEndCommand, but reaches playMenu.y() whether
	 * or not the a(searchList) check passes.
	 */
	public final void actionPerformed(unnamed.p evt){
		if (PlayerMidlet.getSearchMenu(owner)
				.a(searchList)) {
			PlayerMidlet.getSearchMenu(
					owner).b_11(searchList);
			PlayerMidlet.getSearchMenu(owner)
					.a_13(searchField);
			PlayerMidlet.getSearchMenu(owner)
					.a_13(searchButton);
		}
		PlayerMidlet.getPlayMenu(owner)
				.y();
	}
}
