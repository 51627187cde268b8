/*
 * Command that calls y() on the play menu of the midlet that owns its key listener.
 */
package ixlaTro;

import unnamed.bf;

final class BackCommand extends bf {
	private final PlayerKeyListener owner;

	BackCommand(PlayerKeyListener owner, String label) {
		super(label);
		this.owner = owner;
	}

	public final void actionPerformed(unnamed.p evt){
		PlayerMidlet.getPlayMenu(owner.getMidlet()).y();
	}
}
