package evlevia.ailaitrieuphu.vn;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Android host's part, shared by the start and the tests: a device reads each clip's length
 * from its file; here every sound the app ships (32 kbit/s MP3s, 4 bytes a millisecond) is given
 * that length, so that MediaPlayer plays it and reports its end once the clock passes it. A share
 * app takes text/plain sends, as on a device.
 */
public class Host {

	public static void setUp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Asset descriptors are told apart by where the file starts inside the package.
		DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
		for (String name : context.getAssets().list("sound")) {
			AssetFileDescriptor clip = context.getAssets().openFd("sound/" + name);
			addClip(DataSource.toDataSource(clip.getFileDescriptor(), clip.getStartOffset(),
					clip.getLength()), clip);
		}
		// MediaPlayer.create(context, id) names a resource by its uri.
		addClip(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/"
				+ R.raw.music_bg_home), context.getResources().openRawResourceFd(R.raw.music_bg_home));
		ComponentName share = new ComponentName("host.share", "host.share.ShareActivity");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("text/plain");
		shadowOf(context.getPackageManager()).addActivityIfNotPresent(share);
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(share, filter);
	}

	static void addClip(DataSource source, AssetFileDescriptor clip) throws IOException {
		ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo((int) (clip.getLength() / 4), 0));
		clip.close();
	}

	/** Lets the main looper's clock run on by the given time. */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
	}

	/** Runs the main looper until the condition holds, while background work (AsyncTask) goes on. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * The host's MediaPlayer, as on a device: start() on a player that was never given a clip leaves
	 * it as it is (Robolectric's own player fails there for want of media info), and a looping clip
	 * keeps one next loop queued (Robolectric's own queues it twice on every loop, which doubles
	 * the work each loop until the run stalls).
	 */
	@Implements(MediaPlayer.class)
	public static class DeviceMediaPlayer extends ShadowMediaPlayer {
		@Implementation
		@Override
		protected void start() {
			if (getState() != State.IDLE) {
				super.start();
			}
		}

		@Override
		public void doStart() {
			if (isReallyPlaying()) {
				int offset = ReflectionHelpers.getField(this, "startOffset");
				doStop();
				setCurrentPosition(offset);
			}
			super.doStart();
		}
	}
}
