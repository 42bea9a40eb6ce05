/*
 * Runs the game's home screen. It sizes the menu buttons from the screen size, loops a background
 * tune, and routes taps. Each menu tap sets isPressingButton so that only one action runs until
 * its dialog is dismissed or the screen resumes. Picking a language loads that question set into
 * Confing.TrieuPhuShow on a background task, then offers a normal or a quick game; both open
 * PlayGameActivity with a PLAY_QUICK flag and close this screen. The sound toggle and both media
 * players share Confing.isTurnOnMedia, which onResume applies again.
 */
package evlevia.ailaitrieuphu.vn;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import evlevia.ailatrieuphu.vn.common.AiLaTrieuPhuShow;
import evlevia.ailatrieuphu.vn.common.Confing;
import evlevia.ailatrieuphu.vn.common.ISConnectInternet;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Random;

public class MainActivity extends ActionBarActivity implements
		View.OnClickListener {

	Button btnVietNam, btnPlayMusic;
	/**
	 * Set true by any menu tap and cleared by onResume or by the dismiss and cancel listeners of
	 * the dialogs that tap opens; while true, further menu taps are ignored.
	 */
	boolean isPressingButton;
	/**
	 * Stops a double tap in the choose-method dialog from starting PlayGameActivity twice; reset
	 * each time that dialog is built.
	 */
	boolean isClick = false;
	Random rb = new Random();
	boolean isPlayMuis = true;

	/**
	 * Released and recreated on every onResume, so it is non-null from the first resume until
	 * onDestroy.
	 */
	MediaPlayer mediaPlayer;
	boolean isLoadedData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Confing.screenWidth = getResources().getDisplayMetrics().widthPixels;
		Confing.screenHeight = getResources().getDisplayMetrics().heightPixels;

		// Sizes scale from a 320x480 pixel layout: on a 480-pixel-high screen, 480 × 0.0833 = 40
		// and 480 × 0.0292 = 14 (rounded), and on a 320-pixel-wide screen, 320 × 0.53125 = 170.
		int height_40 = (int) Math.round(Confing.screenHeight * 0.08333333333333333);
		int height_38 = (int) Math.round(Confing.screenHeight * 0.07916666666666666);
		int height_14 = (int) Math.round(Confing.screenHeight * 0.029166666666666667);
		int height_10 = (int) Math.round(Confing.screenHeight * 0.020833333333333332);
		int width_5 = (int) Math.round(Confing.screenWidth * 0.015625);

		int width_170 = (int) Math.round(Confing.screenWidth * 0.53125);

		btnVietNam = (Button) findViewById(R.id.btnVietNam);
		Button btnEnglish = (Button) findViewById(R.id.btnEnglish);
		Button btnHightScore = (Button) findViewById(R.id.btnHightScore);
		Button btnReceiverMoney = (Button) findViewById(R.id.btnReceiverMoney);

		LinearLayout linearBottom = (LinearLayout) findViewById(R.id.linearBottom);

		Button btnInfo = (Button) findViewById(R.id.btnInfo);
		btnPlayMusic = (Button) findViewById(R.id.btnPlayMusic);

		btnVietNam.getLayoutParams().height = height_40;
		btnVietNam.getLayoutParams().width = width_170;

		btnEnglish.getLayoutParams().height = height_40;
		btnEnglish.getLayoutParams().width = width_170;

		btnHightScore.getLayoutParams().height = height_40;
		btnHightScore.getLayoutParams().width = width_170;

		btnReceiverMoney.getLayoutParams().height = height_40;
		btnReceiverMoney.getLayoutParams().width = width_170;

		btnInfo.getLayoutParams().height = height_38;
		// Both icon buttons use height_38 for width as well, so they stay square.
		btnInfo.getLayoutParams().width = height_38;

		btnPlayMusic.getLayoutParams().height = height_38;
		btnPlayMusic.getLayoutParams().width = height_38;

		btnVietNam.setTextSize(TypedValue.COMPLEX_UNIT_PX, height_14);
		btnEnglish.setTextSize(TypedValue.COMPLEX_UNIT_PX, height_14);
		btnHightScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, height_14);
		btnReceiverMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, height_14);

		// linearLayout binh thuong
		setMarginLinearLayout(btnEnglish, 0, height_10, 0, 0);
		setMarginLinearLayout(btnHightScore, 0, height_10, 0, 0);
		setMarginLinearLayout(btnReceiverMoney, 0, height_10, 0, 0);

		// The two margin helpers cast the layout params, so linearBottom must sit in a
		// RelativeLayout and btnInfo in a LinearLayout, or a ClassCastException is thrown.
		setMarginRelative(linearBottom, 0, 0, 0, width_5);
		setMarginLinearLayout(btnInfo, width_5, 0, width_5, 0);

		btnVietNam.setOnClickListener(this);
		btnEnglish.setOnClickListener(this);
		btnHightScore.setOnClickListener(this);
		btnReceiverMoney.setOnClickListener(this);
		btnInfo.setOnClickListener(this);
		btnPlayMusic.setOnClickListener(this);

		ad = (AdView) this.findViewById(R.id.adView);
		// The emulator is registered as a test device, so it gets test ads rather than live ones.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		ad.loadAd(adRequest);

		isStart_Find=false;
		// Created empty here so that onPause and the sound toggle can call it before any quick
		// game has loaded a sound into it.
		mediaStrat_find=new MediaPlayer();
		isPressingButton = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnVietNam: {
			if (!isPressingButton) {
				isPressingButton = true;
				// The argument picks the question set: 0 loads Vietnamese, 1 loads English (see
				// doInBackground).
				new GetDataAsynTask().execute(0);
			}
			break;
		}
		case R.id.btnEnglish: {
			if (!isPressingButton) {
				isPressingButton = true;
				new GetDataAsynTask().execute(1);
			}
			break;
		}
		case R.id.btnHightScore: {
			if (!isPressingButton) {
				isPressingButton = true;
				// With no connection, the alert is shown instead, and its dismiss listener clears
				// isPressingButton again.
				if (ISConnectInternet.isConnectedInternet(this)) {
					Intent intent = new Intent(this, HightScoreActivity.class);
					startActivity(intent);
				} else {
					showAlertInternet();
				}
			}
			break;
		}
		case R.id.btnReceiverMoney: {
			if (!isPressingButton) {
				isPressingButton = true;
				if (ISConnectInternet.isConnectedInternet(this)) {
					Intent intent = new Intent(this, ReceiverMoneyActivity.class);
					startActivity(intent);
				} else {
					showAlertInternet();
				}
			}
			break;
		}
		case R.id.btnInfo: {
			if (!isPressingButton) {
				isPressingButton = true;
				showDialogInfor();
			}
			break;
		}
		// The sound toggle is not guarded by isPressingButton, so it works even while another menu
		// action is pending.
		case R.id.btnPlayMusic:
		
				// True means sound is audible (volume 1, "on" icon), so a tap while true mutes
				// both players and sets it false.
				if (Confing.isTurnOnMedia) {
					Confing.isTurnOnMedia = false;
					mediaPlayer.setVolume(0, 0);
					mediaStrat_find.setVolume(0, 0);
					btnPlayMusic
							.setBackgroundResource(R.drawable.button_play_music_off);

				} else {
					Confing.isTurnOnMedia = true;
					mediaPlayer.setVolume(1, 1);
					mediaStrat_find.setVolume(1, 1);
					btnPlayMusic
							.setBackgroundResource(R.drawable.button_play_music_on);
				}
			
			break;
		default:
			break;
		}
	}
	/**
	 * Both closing paths, the button and the back key, must clear isPressingButton, or the menu
	 * would stay blocked until the next onResume.
	 */
	void showDialogInfor() {
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(getResources().getString(R.string.mota));
		alertDialog.setTitle("Giới Thiệu!");
		alertDialog.setButton("Đóng", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
				isPressingButton = false;
			}
		});
		// Closed with the back key, the home buttons answer again as well.
		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				isPressingButton = false;
			}
		});
		alertDialog.show();
	}
	
	@Override
	protected void onResume() {
		// Returning from another activity unblocks the menu, since those launches do not clear the
		// flag themselves.
		isPressingButton = false;
		
		isLoadedData=false;
		// The old player is released before a new one is created, so each pause and resume cycle
		// leaves only one background player.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		mediaPlayer = MediaPlayer.create(this, R.raw.music_bg_home);
		mediaPlayer.setLooping(true);
		mediaPlayer.start();
		
		// If a quick game's start sound was playing when the screen paused, it picks up again
		// here. Its completion listener then still launches the game.
		if(isStart_Find){
			if(mediaStrat_find!=null){
				mediaStrat_find.start();
			}
		}
		
		ad.resume();
		// The saved setting is applied again to the new player, because MediaPlayer.create starts
		// at full volume.
		if (Confing.isTurnOnMedia) {
			mediaPlayer.setVolume(1, 1);
			if(mediaStrat_find!=null){
				mediaStrat_find.setVolume(1, 1);
			}
			btnPlayMusic.setBackgroundResource(R.drawable.button_play_music_on);
		} else {
			mediaPlayer.setVolume(0, 0);
			if(mediaStrat_find!=null){
				mediaStrat_find.setVolume(0, 0);
			}
			btnPlayMusic.setBackgroundResource(R.drawable.button_play_music_off);
		}
		
		super.onResume();
	}

	/**
	 * Unlike mediaPlayer, mediaStrat_find is stopped before it is released.
	 */
	protected void onDestroy() {
		super.onDestroy();
		ad.destroy();
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		if(mediaStrat_find!=null){
			mediaStrat_find.stop();
			mediaStrat_find.release();
		}
	}

	protected void onPause() {
		// Relies on onResume having run first, so that mediaPlayer is non-null.
		mediaPlayer.pause();
		mediaStrat_find.pause();
		ad.pause();
		super.onPause();
	}

	/**
	 * Shows the normal-or-quick choice after the questions load. Both choices open
	 * PlayGameActivity and finish this activity. Dismissing the dialog in any way unblocks the
	 * menu.
	 */
	void showDialogChooseMethod() {
		// Same scaling rule as onCreate: for example, 480 × 0.2917 = 140 pixels of dialog height,
		// and 320 × 0.78125 = 250 pixels of width.
		int height_140 = (int) Math.round(Confing.screenHeight * 0.2916666666666667);
		int height_35 = (int) Math.round(Confing.screenHeight * 0.07291666666666667);
		int height_13 = (int) Math.round(Confing.screenHeight * 0.027083333333333334);
		int height_10 = (int) Math.round(Confing.screenHeight * 0.020833333333333332);

		int width_250 = (int) Math.round(Confing.screenWidth * 0.78125);
		int width_222 = (int) Math.round(Confing.screenWidth * 0.69375);

		final Dialog dialog = new Dialog(this, R.style.DialogChooseMethod);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_choose_method);
		dialog.getWindow().setLayout(width_250, height_140);
		dialog.setCanceledOnTouchOutside(true);

		Button btnPlayGame = (Button) dialog.findViewById(R.id.btnPlayGame);
		Button btnPlayQuick = (Button) dialog.findViewById(R.id.btnPlayQuick);

		btnPlayGame.getLayoutParams().height = height_35;
		btnPlayGame.getLayoutParams().width = width_222;

		btnPlayQuick.getLayoutParams().height = height_35;
		btnPlayQuick.getLayoutParams().width = width_222;

		// setMaginButton
		setMarginLinearLayout(btnPlayQuick, 0, height_10, 0, 0);

		btnPlayGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, height_13);
		btnPlayQuick.setTextSize(TypedValue.COMPLEX_UNIT_PX, height_13);

		isClick = false;
		// One intent is shared by both buttons; only the PLAY_QUICK extra differs.
		final Intent intent = new Intent(this, PlayGameActivity.class);
		btnPlayGame.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!isClick) {
					isClick = true;
					intent.putExtra(Confing.PLAY_QUICK, false);
					startActivity(intent);
					overridePendingTransition(R.anim.activity_slide_in_right,
							R.anim.slide_score_move_right);
					dialog.dismiss();
					// The home screen closes, so the player returns to a fresh instance rather
					// than to this one.
					finish();
				}
			}
		});
		// The quick game does not start at once. It first plays the start sound, and only the
		// completion of that sound launches the game.
		btnPlayQuick.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!isClick) {
					isClick = true;
					// Tells onResume to restart this sound if the screen pauses while it plays.
					isStart_Find=true;
					mediaPlayer.pause();
					try {
						// The same player is reused, and setDataSource is only allowed in the idle
						// state, which reset returns it to.
						mediaStrat_find.reset();
						AssetFileDescriptor descriptor = getAssets().openFd(
								"sound/start_game.mp3");
						mediaStrat_find.setDataSource(
								descriptor.getFileDescriptor(),
								descriptor.getStartOffset(),
								descriptor.getLength());
						// The player has already been handed the file descriptor with its offset
						// and length, so closing the asset descriptor here leaves playback
						// working.
						descriptor.close();
						mediaStrat_find.setAudioStreamType(AudioManager.STREAM_MUSIC);
						mediaStrat_find.prepare();
						mediaStrat_find.start();

					} catch (IOException e) {
						e.printStackTrace();
					}
					mediaStrat_find.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							intent.putExtra(Confing.PLAY_QUICK, true);
							startActivity(intent);
							overridePendingTransition(
									R.anim.activity_slide_in_right,
									R.anim.slide_score_move_right);
							dialog.dismiss();
							finish();
						}
					});
				}
			}
		});
		// The dismiss listener fires both when a choice calls dismiss and when the user taps
		// outside the dialog.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				isPressingButton = false;
			}
		});
		dialog.show();
	}

	/**
	 * đây là hàm hiện thị thông báo
	 */
	public void showAlertInternet() {
		// The menu stays blocked until this alert is dismissed; the dismiss listener below is what
		// clears the flag.
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Không thể kết nối mạng internet");
		alertDialog.setMessage("Xin kiểm tra kết nối internet để tiếp tục");
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
			}
		});

		alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface dialog) {
				isPressingButton = false;
			}
		});
		alertDialog.show();
	}

	/**
	 * The view's parent must be a LinearLayout, or the cast fails. The new margins are written
	 * into the existing params object, and no requestLayout is called.
	 */
	void setMarginLinearLayout(View view, int left, int top, int right,
			int bottom) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view
				.getLayoutParams();
		layoutParams.setMargins(left, top, right, bottom);
	}

	/**
	 * Same as setMarginLinearLayout, but the view's parent must be a RelativeLayout.
	 */
	void setMarginRelative(View view, int left, int top, int right, int bottom) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		layoutParams.setMargins(left, top, right, bottom);
	}

	/**
	 * Builds the chosen question set off the UI thread, then shows the choose-method dialog on the
	 * UI thread.
	 */
	class GetDataAsynTask extends AsyncTask<Integer, Void, Void> {
		ProgressDialog dailog;

		protected void onPreExecute() {
			super.onPreExecute();
			dailog = new ProgressDialog(MainActivity.this);
			dailog.setMessage("Đang Tải Dữ Liệu...");
			// Not cancelable, so the user cannot tap the menu while loading.
			dailog.setCancelable(false);
			dailog.show();
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Checked first, because the dialog may already be gone if the activity's window
			// closed during loading.
			if (dailog.isShowing()) {
				dailog.dismiss();
			}
			showDialogChooseMethod();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			// Any value other than 0 selects English.
			if (params[0] == 0) {
				Confing.TrieuPhuShow = new AiLaTrieuPhuShow(
						MainActivity.this, Confing.DATA_VIETNAM);
				Confing.TrieuPhuShow.setVietNamQuestion();
			} else {
				Confing.TrieuPhuShow = new AiLaTrieuPhuShow(
						MainActivity.this, Confing.DATA_ENGLISH);
				Confing.TrieuPhuShow.setEnglishQuestion();
			}

			try {
				// Adds a short fixed delay of 200 ms, so the progress dialog stays visible even
				// when loading is instant.
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	private InterstitialAd interstitial;
	AdView ad;

	boolean isStart_Find = false;
	MediaPlayer mediaStrat_find;

}
