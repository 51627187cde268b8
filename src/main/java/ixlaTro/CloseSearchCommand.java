package ixlaTro;

import unnamed.as;
import unnamed.bf;

final class CloseSearchCommand extends bf {
	private final PlayerMidlet owner;
	private final unnamed.aa selection;
	private final unnamed.ak items;
	private final as searchField;
	
	CloseSearchCommand(PlayerMidlet owner, String label, unnamed.aa selection, unnamed.ak items,
			as searchField) {
		super(label);
		this.owner = owner;
		this.selection = selection;
		this.items = items;
		this.searchField = searchField;
	}

	/**
	 * Makes the same b_11/a_13 calls as AddToPlaylistEndCommand, but reaches playMenu.y() whether
	 * or not the a(selection) check passes.
	 */
	public final void actionPerformed(unnamed.p evt){
		if (PlayerMidlet.getTagListMenu(owner)
				.a(selection)) {
			PlayerMidlet.getTagListMenu(
					owner).b_11(selection);
			PlayerMidlet.getTagListMenu(owner)
					.a_13(items);
			PlayerMidlet.getTagListMenu(owner)
					.a_13(searchField);
		}
		PlayerMidlet.getPlayMenu(owner)
				.y();
	}
}
