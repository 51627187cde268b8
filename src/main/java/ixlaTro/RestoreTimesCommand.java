/*
 * Command built for the play screen's key listener. It clears the positions that SaveTimeCommand
 * stores in timeStore, matching them by the current track's URL.
 */
package ixlaTro;

import java.util.Vector;

import unnamed.bf;

/**
 * Removes the stored playback positions of the current track.
 */
final class RestoreTimesCommand extends bf {
	RestoreTimesCommand(PlayerKeyListener owner, String label) {
		super(label);
	}

	public final void actionPerformed(unnamed.p evt){
		Vector entries = TagStore.getInstance()
					.loadEntries(
							"timeStore",
							PlaybackController.getInstance()
									.getTrackUrl());

		for (int i = 0; i < entries.size(); i++) {
			// loadEntries yields Integer record IDs, and each one is passed to deleteEntry; an
			// empty result deletes nothing.
			TagStore.getInstance().deleteEntry("timeStore",
					((Integer) (entries.elementAt(i))).intValue());
		}

	}
}
