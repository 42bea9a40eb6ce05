package evlevia.ailatrieuphu.vn.common;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the game's clips, assets/sound/<name>.mp3, one at a time on a single player. When a clip
 * ends, the listener gets the task it was played with, which tells the game what comes next.
 */
public class PlayMediaController {
	public MediaPlayer mediaPlayer;
	Context mContext;
	OnCompletedPlayMedia mCompletedPlayMedia;

	public PlayMediaController(Context context) {
		mContext = context;
		mediaPlayer = new MediaPlayer();
	}

	/**
	 * Stops whatever clip is playing and starts the named one. Its task is reported when it ends.
	 */
	public void playFileMP3(String name, final int task) {
		try {
			mediaPlayer.reset();
			AssetFileDescriptor descriptor = mContext.getAssets().openFd(
					"sound/" + name + ".mp3");
			mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					if (mCompletedPlayMedia != null) {
						mCompletedPlayMedia.onCompleted(task);
					}
				}
			});
			mediaPlayer.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setCompleteListener(OnCompletedPlayMedia completedPlayMedia) {
		mCompletedPlayMedia = completedPlayMedia;
	}

	public interface OnCompletedPlayMedia {
		void onCompleted(int task);
	}
}
