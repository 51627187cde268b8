/*
 * Command that stores the current media time and track URL together as one record in timeStore.
 */
package ixlaTro;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.bf;

final class SaveTimeCommand extends bf {
	SaveTimeCommand(PlayerKeyListener owner, String label) {
		super(label);
	}

	public final void actionPerformed(unnamed.p evt){
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);

		try {
			// The time goes first as a decimal string of microseconds, then the URL, both written
			// as writeUTF strings; anything that reads the record must use this order.
			out.writeUTF(Long.toString(PlaybackController.getInstance().getPlayer()
					.getMediaTime()));
			out.writeUTF(PlaybackController.getInstance().getTrackUrl());

			out.flush();
			out.close();
			bytes.close();
		} catch (IOException e) {
			AppState.logError(e);
		}

		TagStore.getInstance().saveEntry(bytes.toByteArray(), "timeStore");
	}
}
