/*
 * Stand-in for MicroEmulator's sampled-audio player, the class of this name in microemu-midp that
 * its Manager.createPlayer makes for audio/mpeg, audio/x-wav and audio/basic. That one always
 * reports the CLOSED state and a zero duration, and closes itself when it is stopped, so nothing
 * can be paused or sought. This one keeps the MMAPI states, pauses and resumes, seeks, and tells
 * its listeners END_OF_MEDIA when a track runs out. Its media time runs on the clock from the last
 * start or seek, as the line's own position moves in buffer-sized steps through PulseAudio. It is emulator-side Java SE code, not CLDC: it
 * plays through Java Sound (mp3spi decodes MP3) and shadows the emulator's class by coming first
 * on the class path.
 */
package javax.microedition.media;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

import org.microemu.MIDletBridge;

class SampledAudioPlayer implements Player, LineListener, Runnable {
	private final Vector listeners = new Vector();
	private Clip clip;
	private String type;
	private volatile int state = UNREALIZED;
	// The media time at the last start, stop or seek, and the clock then, in microseconds.
	private long base;
	private long since;

	/**
	 * Decodes the whole stream to PCM and loads it into a clip; false when it can't.
	 */
	public boolean open(InputStream stream, String type) {
		this.type = type;
		try {
			AudioInputStream in = AudioSystem.getAudioInputStream(new BufferedInputStream(stream));
			AudioFormat format = in.getFormat();
			if (format.getEncoding() != AudioFormat.Encoding.PCM_SIGNED) {
				format = new AudioFormat(format.getSampleRate(), 16, format.getChannels(), true, false);
				in = AudioSystem.getAudioInputStream(format, in);
			}
			ByteArrayOutputStream pcm = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				pcm.write(buffer, 0, n);
			}
			in.close();
			clip = AudioSystem.getClip();
			clip.open(format, pcm.toByteArray(), 0, pcm.size());
			clip.addLineListener(this);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void realize() throws MediaException {
		if (clip == null) {
			throw new MediaException("Can't play this " + type);
		}
		if (state == UNREALIZED) {
			state = REALIZED;
		}
	}

	public void prefetch() throws MediaException {
		realize();
		if (state == REALIZED) {
			state = PREFETCHED;
		}
	}

	public void start() throws MediaException {
		prefetch();
		if (state != STARTED) {
			if (getMediaTime() >= clip.getMicrosecondLength()) {
				base = 0;
			}
			clip.setMicrosecondPosition(base);
			since = System.currentTimeMillis() * 1000;
			state = STARTED;
			clip.start();
		}
	}

	public void stop() throws MediaException {
		if (state == STARTED) {
			base = getMediaTime();
			state = PREFETCHED;
			clip.stop();
		}
	}

	public void deallocate() {
	}

	public void close() {
		if (state != CLOSED) {
			state = CLOSED;
			MIDletBridge.removeMediaPlayer(this);
			if (clip != null) {
				clip.close();
			}
		}
	}

	/**
	 * Clamps the time to the track; in microseconds, as every MMAPI time.
	 */
	public long setMediaTime(long now) throws MediaException {
		if (state == UNREALIZED || state == CLOSED) {
			throw new IllegalStateException();
		}
		base = Math.max(0, Math.min(now, clip.getMicrosecondLength()));
		since = System.currentTimeMillis() * 1000;
		clip.setMicrosecondPosition(base);
		return base;
	}

	public long getMediaTime() {
		if (clip == null || state == CLOSED) {
			return TIME_UNKNOWN;
		}
		long played = state == STARTED ? System.currentTimeMillis() * 1000 - since : 0;
		return Math.min(base + played, clip.getMicrosecondLength());
	}

	public int getState() {
		return state;
	}

	public long getDuration() {
		return clip == null || state == CLOSED ? TIME_UNKNOWN : clip.getMicrosecondLength();
	}

	public String getContentType() {
		return type;
	}

	public void setLoopCount(int count) {
	}

	public void addPlayerListener(PlayerListener listener) {
		listeners.addElement(listener);
	}

	public void removePlayerListener(PlayerListener listener) {
		listeners.removeElement(listener);
	}

	public Control getControl(String name) {
		return null;
	}

	public Control[] getControls() {
		return new Control[0];
	}

	/**
	 * A clip that stops by itself has run out: the player goes back to PREFETCHED and tells its
	 * listeners on a thread of their own, so that they may close it.
	 */
	public void update(LineEvent event) {
		if (event.getType() == LineEvent.Type.STOP && state == STARTED && !clip.isRunning()) {
			base = clip.getMicrosecondLength();
			state = PREFETCHED;
			new Thread(this).start();
		}
	}

	public void run() {
		for (int i = 0; i < listeners.size(); i++) {
			((PlayerListener) listeners.elementAt(i)).playerUpdate(this, PlayerListener.END_OF_MEDIA, new Long(getMediaTime()));
		}
	}
}
