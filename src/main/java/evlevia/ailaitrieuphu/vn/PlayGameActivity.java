/*
 * Runs one game of the fifteen-question quiz: the rules or a quick start, then each question with
 * its answers slid in one by one, a 30-second clock, four one-time lifelines, a confirm step, and
 * a prize dialog at the end. The steps are chained through the clip player. Each playFileMP3 call
 * carries a Confing task code, and the completion listener hands that code to handleTaskMedia,
 * which starts the next step. Shared flags record progress, and onPause and onResume read them to
 * stop and restart the right clip, clock or timer. Questions come from two lists in
 * Confing.TrieuPhuShow, read at the same index.
 */
package evlevia.ailaitrieuphu.vn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import evlevia.ailatrieuphu.vn.adapter.ScoreAdapter;
import evlevia.ailatrieuphu.vn.common.Confing;
import evlevia.ailatrieuphu.vn.common.ISConnectInternet;
import evlevia.ailatrieuphu.vn.common.PlayMediaController;
import evlevia.ailatrieuphu.vn.common.Utilities;
import evlevia.ailatrieuphu.vn.database.UserApdapter;
import evlevia.ailatrieuphu.vn.dialog.DialogCallFamily;
import evlevia.ailatrieuphu.vn.dialog.DialogSupportAnyOne;
import evlevia.ailatrieuphu.vn.model.AiLaiTrieuPhu;
import evlevia.ailatrieuphu.vn.model.Question;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All clicks come to onClick, which dispatches on the view id. The one listener serves the four
 * lifelines, the music and share controls, the four answer buttons, and the Yes and No buttons of
 * each confirm panel.
 */
public class PlayGameActivity extends Activity implements View.OnClickListener{

	//khai bao giao diện
	LinearLayout 			linear_Top;
	LinearLayout 			linearQuestion;
	LinearLayout 			linearQuestionAnserFinal_A;
	LinearLayout 			linearQuestionAnserFinal_B;
	LinearLayout 			linearQuestionAnserFinal_C;
	LinearLayout 			linearQuestionAnserFinal_D;
	LinearLayout 			linearQuestionAnserFinal_Anima_A;
	LinearLayout 			linearQuestionAnserFinal_Anima_B;
	LinearLayout 			linearQuestionAnserFinal_Anima_C;
	LinearLayout 			linearQuestionAnserFinal_Anima_D;
	RelativeLayout 			rela_Main_Score;
	ScoreAdapter 				adapter;
	ListView 					lvScore;
	AlertDialog 				alertDialog;
	AlertDialog 				alertSayByeBye;
	RelativeLayout 			rela_Queston;
	RelativeLayout 			relaClock;
	RelativeLayout 			rela_Main_Queston;
	Button 					btnHelp5050;
	Button 					btnCall;
	Button 					btnQuestionAnyone;
	Button 					btnChangeQuestion;
	Button 					btnTurnOnOffMusic;
	Button 					btnShare;
	TextView 				tvNumberQuestion;
	TextView 				tvTime;
	TextView 				tvContentQuestion;
	Button					 btnAnswer_A;
	Button 					btnAnswer_B;
	Button 					btnAnswer_C;
	Button 					btnAnswer_D;
	AdView 					ad;
	String[] 				arScore;  //mãng điểm
	/**
	 * Answer buttons in order A, B, C, D. Index i here matches dataAnwers[i], the case numbers in
	 * execesAnimaQuestionAnswerFinal and setAnimationButtonAswer, and the position returned by
	 * getPositonAnswerTrue.
	 */
	ArrayList<Button> 		arrayButtonAnswer;
	/**
	 * Per-question countdown. startCountTimerAnswer rebuilds it from the seconds shown in tvTime,
	 * so cancelling it and starting a new one continues where the label stopped.
	 */
	CountDownTimer 			timeAnswer;
	/**
	 * Plays the spoken clips, and its completion callback drives handleTaskMedia. The lifecycle
	 * code pauses and restarts its mediaPlayer directly.
	 */
	PlayMediaController 	mediaController;
	/**
	 * Looping background music; openQuestion loads the track for the current question band.
	 */
	MediaPlayer 			mediaRunBackgroup;
	Animation 				slide_down;
	Animation 				slide_up;
	Animation 				slide_Score_right;
	Animation 				slide_Score_left;
	Animation 				slide_question_right;
	Animation 				slide_question_left;
	Animation 				slide_Main_Question;
	Animation 				slile_btn_answer_left;
	AnimationDrawable 		animationClock;
	AnimationDrawable 		animationButtonAnswer;
	AnimationDrawable 		aniQuestionAnswerFinal;
	AnimationSet 			animationbtnAllHelp;
	/**
	 * Paces the four answer entries. It is cancelled on pause, and animationButtonAnswer builds a
	 * new one each time it runs, because a cancelled java.util.Timer cannot schedule again.
	 */
	Timer 					timer;
	DialogCallFamily 		dialgoCallFamily;
	DialogSupportAnyOne 	dialogSupportanyOne;
	/**
	 * Two-second hand-off used by the change-question lifeline before the replacement question
	 * opens.
	 */
	CountDownTimer 			downTimeChangeQuestion;
	/**
	 * 700 ms timer that hides the flash overlay of a confirm panel.
	 */
	CountDownTimer 			downTimerQuestionFinal;
	/**
	 * Two-second hand-off after a right answer; playMediaAnswer cancels it if a new answer clip
	 * starts.
	 */
	CountDownTimer 			downTimerPassNewQuestion;

	//khai bao bien
	boolean 				isScoreright=false;
	boolean 				isQuestonLeft=false;
	boolean 				isDow=false;
	/**
	 * True until the open-question clip first ends. handleTaskMedia then starts the answer entries
	 * and clears the flag. The resume paths call animationButtonAnswer only while it is false, so
	 * the entries never start before that clip has finished.
	 */
	boolean 				isplay=true;
	/**
	 * Set once 50/50 has removed two answers on this question. With it set, execesSupport case 3
	 * shows only two audience bars. openQuestion clears it.
	 */
	boolean 				isSupport5050=false;
	/**
	 * True from a lifeline tap until its clip ends, or, for a question change, until openQuestion
	 * runs. Meanwhile it blocks a second lifeline and tells onResume to restart the lifeline clip.
	 */
	boolean 				isRuningMediaSupport=false;
	/**
	 * True from a confirmed answer until the next question opens. While it is set, onResume and
	 * the exit dialog restart the answer clip instead of the clock.
	 */
	boolean 				isRuningMediaAnswer=false;
	/**
	 * Set once the outcome is decided or a question change has begun. Resume then restarts the
	 * hand-off timer rather than the clip.
	 */
	boolean 				isAnswerComplete=false;
	/**
	 * While true, openQuestion, getPositonAnswerTrue and getAnswer read the last element of the
	 * question lists instead of index openNumberQuestion - 1. getAnswer clears it once the
	 * replacement question is answered.
	 */
	boolean 				isChangeQuestionSupport=false;
	/**
	 * True while the call or audience dialog is open. Resume then leaves the clock stopped until
	 * the dialog's exit listener restarts it.
	 */
	boolean 				isSuppost_Call_Question_Anyone=false;
	/**
	 * Marks that an interstitial may still be due at count 28 on the current question;
	 * startCountTimerAnswer sets and clears it.
	 */
	boolean 				isShowAds=false;
	/**
	 * Keeps the time-out clip to one play per question. openQuestion clears it, and onResume
	 * restarts the clip while it is set.
	 */
	boolean 				isTimeOut=false;
	/**
	 * True only while the rule clip plays, so onResume can restart that clip before isRule is set.
	 */
	boolean 				isReadingRule=false;
	/**
	 * Set while the goodbye clip plays. Resume continues that clip even when the exit dialog has
	 * left isback set.
	 */
	boolean 				isSayingGoodbye=false;
	/**
	 * Index of the next answer to slide in, from 0 to 3. It reaches 4 once all four are shown. The
	 * resume paths use it to tell the entry sequence apart from the running clock.
	 */
	int 					openItem=0;
	/**
	 * One-shot flags for the rule clip. The poll sees the same clip position many times, and each
	 * flag lets its lifeline pulse start only once.
	 */
	boolean 				isAnimBtn550=false;
	boolean 				isAnimBtnCall=false;
	boolean 				isAnimBtnQuestion=false;
	boolean 				isAnimBtnChangeQuestion=false;
	/**
	 * Set once the rules are over or skipped. Before that, resume restarts only the rule clip.
	 */
	boolean 				isRule=false;
	/**
	 * True only while the player may answer: from the fourth answer entry until a confirm, a
	 * time-out or the goodbye. Every lifeline, share and answer tap checks it.
	 */
	boolean 				isStart=false;
	/**
	 * Which lifeline is running: 1 for 50/50, 2 for call, 3 for audience, 4 for change. When the
	 * lifeline clip ends, handleTaskMedia passes this value back to execesSupport.
	 */
	int 					TASK_SPUPPORT=0;
	/**
	 * One-based number of the current question, from 1 to 15. It rises only in the right-answer
	 * hand-off timer.
	 */
	int 					openNumberQuestion=0;
	/**
	 * Answer texts as shown, A to D. They are compared as strings with Answer_A of the matching
	 * arrExams entry to find the right one.
	 */
	String[] 				dataAnwers = new  String[4];
	int 					Task_Answer = 0;
	/**
	 * Replaced in onCreate by the list from Confing.TrieuPhuShow. Entry i is question i + 1 and
	 * holds its right answer in Answer_A. A question change uses the last entry.
	 */
	ArrayList<AiLaiTrieuPhu> arrExams = new ArrayList<AiLaiTrieuPhu>();
	/**
	 * Replaced in onCreate. It is read at the same index as arrExams and supplies the question
	 * text and the answers in the order they appear on screen.
	 */
	ArrayList<AiLaiTrieuPhu> arrRadomAnswer = new ArrayList<AiLaiTrieuPhu>();
	/**
	 * True while a confirm panel is open. It blocks a second panel until No, Yes or a lifeline
	 * closes the first.
	 */
	boolean 				isAnswerFinal=false;
	/**
	 * Posts mUpdateTimeTask during the rule clip.
	 */
	Handler 				mHandler;
	/**
	 * End message for a game that ends on question 1, where no prize is saved.
	 */
	String 					messageLucky="Cám ơn bạn đã đến với chúng tôi. Chúc bạn thành công trong cuộc sống!";
	/**
	 * Set while the exit dialog is up, and left set after quitting. It stops a second back press
	 * from stacking dialogs and stops onResume from restarting anything but the goodbye.
	 */
	boolean 				isback=false;
	/**
	 * Name of the last answer clip; execAnswer reads it when the clip completes to choose the next
	 * step.
	 */
	String 					mNameFile;
	/**
	 * Number appended to that clip name; after the suspense clip it is the tapped index plus one.
	 */
	int 					mNumber;
	/**
	 * Read from the launching intent; a quick game skips the rules and the ready dialog.
	 */
	boolean 				isPlayQuick;
	/**
	 * Prize text for the end dialog, set by saveMoneyOfUser with dot grouping.
	 */
	String 					monney="";

	//khai bao quang cao
	private InterstitialAd 	interstitial;
	/**
	 * Picks the tick at which an interstitial appears on questions 3, 7 and 12.
	 */
	Random 					randomShowAds ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playgame);


		//khai bao quang cao
		ad = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		ad.loadAd(request);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		//khai bao chieu dai , chieu rong màn hình
		int heightQuestion = (int)Math.round(Confing.screenHeight*0.27708333333333335);
		int heightButtonYesNo = (int)Math.round(Confing.screenHeight*0.07291666666666667);
		int heightButonHelp = (int)Math.round(Confing.screenHeight*0.07083333333333333);
		int heightButtonQuestion = (int)Math.round(Confing.screenHeight*0.0625);
		int heightMarginNumberQuestion = (int)Math.round(Confing.screenHeight*0.03125);
		int heightMarginHelp = (int)Math.round(Confing.screenHeight*0.020833333333333332);
		int heightMarginButtonAnswer = (int)Math.round(Confing.screenHeight*0.016666666666666666);
		int heightMarginListScore = (int)Math.round(Confing.screenHeight*0.0125);
		int heightMarginSmall = (int)Math.round(Confing.screenHeight*0.010416666666666666);
		int heightMarginTop = (int)Math.round(Confing.screenHeight*0.00625);

		//khai bao chieu dai , chieu rong màn hình
		int widthTvQuestionFinal=(int)Math.round(Confing.screenWidth*0.3125);
		int widthLinearRuler =(int)Math.round(Confing.screenWidth*0.21875);
		int widthBtnYesNo=(int)Math.round(Confing.screenWidth*0.171875);
		int widthPaddingBtnAnswer=(int)Math.round(Confing.screenWidth*0.15625);
		int widthImageClock =(int)Math.round(Confing.screenWidth*0.134375);
		int widthMarginClock =(int)Math.round(Confing.screenWidth*0.075);
		int widthMarginOnOffAndShare =(int)Math.round(Confing.screenWidth*0.065625);
		int widthButtonIcon =(int)Math.round(Confing.screenWidth*0.059375);
		int widthButtonOnMedia =(int)Math.round(Confing.screenWidth*0.04375);
		int widthTextSize=(int)Math.round(Confing.screenWidth*0.040625);
		int widthTextSizeFinal=(int)Math.round(Confing.screenWidth*0.034375);
		int widthMainQustion=(int)Math.round(Confing.screenWidth*0.875);
		int widthMainScore=(int)Math.round(Confing.screenWidth*0.53125);
		int widthButtonHelp=(int)Math.round(Confing.screenWidth*0.165625);
		// These two are named as widths, but they scale with the screen height.
		int widthMarginTvQuestionFinal=(int)Math.round(Confing.screenHeight*0.015625);
		int widthPaddingBtnYesAndNo=(int)Math.round(Confing.screenHeight*0.009375);


		//ánh xa content view
		linear_Top = (LinearLayout) findViewById(R.id.linear_Top);
		btnHelp5050 = (Button) findViewById(R.id.btnHelp5050);
		btnCall = (Button) findViewById(R.id.btnCallFamily);
		btnQuestionAnyone = (Button) findViewById(R.id.btnQuestionAnyone);
		btnChangeQuestion = (Button) findViewById(R.id.btnChangeQuestion);
		rela_Main_Score = (RelativeLayout) findViewById(R.id.rela_Main_Score);
		lvScore = (ListView) findViewById(R.id.lvScore);
		rela_Main_Queston=(RelativeLayout) findViewById(R.id.rela_Main_Question);
		relaClock=(RelativeLayout) findViewById(R.id.relaClock);
		rela_Queston=(RelativeLayout)findViewById(R.id.relaQuestion);
		linearQuestion=(LinearLayout)findViewById(R.id.linearQuestion);
		tvNumberQuestion=(TextView) findViewById(R.id.tvNumberquestion);
		//khai bao scroll content questions
		ScrollView scroll=(ScrollView)findViewById(R.id.scrollView);
		tvContentQuestion=(TextView) findViewById(R.id.tvContentQuestion);
		tvTime=(TextView) findViewById(R.id.tvTime);
		RelativeLayout relaBtnTurnOnOff=(RelativeLayout) findViewById(R.id.relaButtonTurnOnOff);
		btnTurnOnOffMusic=(Button) findViewById(R.id.btnTurnOnOff);
		RelativeLayout relaBtnShare=(RelativeLayout)findViewById(R.id.relaButtonShare);
		btnShare=(Button) findViewById(R.id.btnShare);
		LinearLayout linearAnswer=(LinearLayout)findViewById(R.id.linearAnswer);
		btnAnswer_A=(Button)findViewById(R.id.btnAnswer_A);
		btnAnswer_B=(Button)findViewById(R.id.btnAnswer_B);
		btnAnswer_C=(Button)findViewById(R.id.btnAnswer_C);
		btnAnswer_D=(Button)findViewById(R.id.btnAnswer_D);
		// This list order fixes the answer index used everywhere: 0 is A, 1 is B, 2 is C, 3 is D.
		arrayButtonAnswer=new ArrayList<Button>();
		arrayButtonAnswer.add(btnAnswer_A);
		arrayButtonAnswer.add(btnAnswer_B);
		arrayButtonAnswer.add(btnAnswer_C);
		arrayButtonAnswer.add(btnAnswer_D);

		//khai bao linearQuestionAnswerFinal
		linearQuestionAnserFinal_A=(LinearLayout)findViewById(R.id.linearQuestionAnserFinal_A);
		Button btnNo_A=(Button)findViewById(R.id.btnNo_A);
		TextView tvQuestionFinal_A=(TextView)findViewById(R.id.tvQuestionFinal_A);
		Button btnYes_A=(Button)findViewById(R.id.btnYes_A);
		linearQuestionAnserFinal_Anima_A=(LinearLayout)findViewById(R.id.linearQuestionAnserFinal_Anima_A);
		// The overlay starts with no background; execesAnimaQuestionAnswerFinal gives it the flash
		// drawable only when this answer is tapped.
		linearQuestionAnserFinal_Anima_A.setBackgroundResource(0);

		linearQuestionAnserFinal_B=(LinearLayout)findViewById(R.id.linearQuestionAnserFinal_B);
		Button btnNo_B=(Button)findViewById(R.id.btnNo_B);
		TextView tvQuestionFinal_B=(TextView)findViewById(R.id.tvQuestionFinal_B);
		Button btnYes_B=(Button)findViewById(R.id.btnYes_B);
		linearQuestionAnserFinal_Anima_B=(LinearLayout)findViewById(R.id.linearQuestionAnserFinal_Anima_B);
		linearQuestionAnserFinal_Anima_B.setBackgroundResource(0);

		linearQuestionAnserFinal_C=(LinearLayout)findViewById(R.id.linearQuestionAnserFinal_C);
		Button btnNo_C=(Button)findViewById(R.id.btnNo_C);
		TextView tvQuestionFinal_C=(TextView)findViewById(R.id.tvQuestionFinal_C);
		Button btnYes_C=(Button)findViewById(R.id.btnYes_C);
		linearQuestionAnserFinal_Anima_C=(LinearLayout)findViewById(R.id.linearQuestionAnserFinal_Anima_C);
		linearQuestionAnserFinal_Anima_C.setBackgroundResource(0);

		linearQuestionAnserFinal_D=(LinearLayout)findViewById(R.id.linearQuestionAnserFinal_D);
		Button btnNo_D=(Button)findViewById(R.id.btnNo_D);
		TextView tvQuestionFinal_D=(TextView)findViewById(R.id.tvQuestionFinal_D);
		Button btnYes_D=(Button)findViewById(R.id.btnYes_D);
		linearQuestionAnserFinal_Anima_D=(LinearLayout)findViewById(R.id.linearQuestionAnserFinal_Anima_D);
		linearQuestionAnserFinal_Anima_D.setBackgroundResource(0);

		//khoi tao animation dong ho
		initAnimation();

		//khoi tao du liéu
		init();

		//kich thuoc cac nut tro giup
		btnHelp5050.getLayoutParams().height = heightButonHelp;
		btnHelp5050.getLayoutParams().width = widthButtonHelp;
		btnCall.getLayoutParams().height = heightButonHelp;
		btnCall.getLayoutParams().width = widthButtonHelp;
		btnQuestionAnyone.getLayoutParams().height = heightButonHelp;
		btnQuestionAnyone.getLayoutParams().width = widthButtonHelp;
		btnChangeQuestion.getLayoutParams().height = heightButonHelp;
		btnChangeQuestion.getLayoutParams().width = widthButtonHelp;
		rela_Main_Score.getLayoutParams().width=widthMainScore;
		rela_Queston.getLayoutParams().width=widthMainQustion;
		linearQuestion.getLayoutParams().width=widthMainQustion;
		linearQuestion.getLayoutParams().height=heightQuestion;

		//dong ho
		relaClock.getLayoutParams().width=widthImageClock;
		relaClock.getLayoutParams().height=widthImageClock;

		//nut bat tat nhac va nut share
		relaBtnTurnOnOff.getLayoutParams().width=widthLinearRuler;
		relaBtnShare.getLayoutParams().width=widthLinearRuler;
		btnTurnOnOffMusic.getLayoutParams().height=widthButtonIcon;
		// The music icon's width depends on the saved flag. onClick recomputes the same two widths
		// when the flag flips.
		if(Confing.isTurnOnMedia){
			btnTurnOnOffMusic.getLayoutParams().width=widthButtonOnMedia;
			btnTurnOnOffMusic.setBackgroundResource(R.drawable.btn_turn_on_music);
		}else{
			btnTurnOnOffMusic.getLayoutParams().width=widthButtonIcon;
			btnTurnOnOffMusic.setBackgroundResource(R.drawable.btn_turn_of_music);
		}
		btnShare.getLayoutParams().width=widthButtonIcon;
		btnShare.getLayoutParams().height=widthButtonIcon;

		//answer
		btnAnswer_A.getLayoutParams().width=widthMainQustion;
		btnAnswer_A.getLayoutParams().height=heightButtonQuestion;

		btnAnswer_B.getLayoutParams().width=widthMainQustion;
		btnAnswer_B.getLayoutParams().height=heightButtonQuestion;

		btnAnswer_C.getLayoutParams().width=widthMainQustion;
		btnAnswer_C.getLayoutParams().height=heightButtonQuestion;

		btnAnswer_D.getLayoutParams().width=widthMainQustion;
		btnAnswer_D.getLayoutParams().height=heightButtonQuestion;

		linearQuestionAnserFinal_A.getLayoutParams().width=widthMainQustion;
		linearQuestionAnserFinal_A.getLayoutParams().height=heightButtonQuestion;

		linearQuestionAnserFinal_B.getLayoutParams().width=widthMainQustion;
		linearQuestionAnserFinal_B.getLayoutParams().height=heightButtonQuestion;

		linearQuestionAnserFinal_C.getLayoutParams().width=widthMainQustion;
		linearQuestionAnserFinal_C.getLayoutParams().height=heightButtonQuestion;

		linearQuestionAnserFinal_D.getLayoutParams().width=widthMainQustion;
		linearQuestionAnserFinal_D.getLayoutParams().height=heightButtonQuestion;

		linearQuestionAnserFinal_Anima_A.getLayoutParams().width=widthMainQustion;
		linearQuestionAnserFinal_Anima_A.getLayoutParams().height=heightButtonQuestion;

		linearQuestionAnserFinal_Anima_C.getLayoutParams().width=widthMainQustion;
		linearQuestionAnserFinal_Anima_C.getLayoutParams().height=heightButtonQuestion;

		linearQuestionAnserFinal_Anima_B.getLayoutParams().width=widthMainQustion;
		linearQuestionAnserFinal_Anima_B.getLayoutParams().height=heightButtonQuestion;

		linearQuestionAnserFinal_Anima_D.getLayoutParams().width=widthMainQustion;
		linearQuestionAnserFinal_Anima_D.getLayoutParams().height=heightButtonQuestion;
		//buttonAsnserFinal
		btnYes_A.getLayoutParams().height=heightButtonYesNo;
		btnYes_A.getLayoutParams().width=widthBtnYesNo;

		btnYes_B.getLayoutParams().height=heightButtonYesNo;
		btnYes_B.getLayoutParams().width=widthBtnYesNo;

		btnYes_C.getLayoutParams().height=heightButtonYesNo;
		btnYes_C.getLayoutParams().width=widthBtnYesNo;

		btnYes_D.getLayoutParams().height=heightButtonYesNo;
		btnYes_D.getLayoutParams().width=widthBtnYesNo;

		//Textview cua buttonAnswerFinal
		tvQuestionFinal_A.getLayoutParams().height=heightButtonYesNo;
		tvQuestionFinal_A.getLayoutParams().width=widthTvQuestionFinal;

		tvQuestionFinal_B.getLayoutParams().height=heightButtonYesNo;
		tvQuestionFinal_B.getLayoutParams().width=widthTvQuestionFinal;

		tvQuestionFinal_C.getLayoutParams().height=heightButtonYesNo;
		tvQuestionFinal_C.getLayoutParams().width=widthTvQuestionFinal;

		tvQuestionFinal_D.getLayoutParams().height=heightButtonYesNo;
		tvQuestionFinal_D.getLayoutParams().width=widthTvQuestionFinal;

		//buttonNo
		btnNo_A.getLayoutParams().height=heightButtonYesNo;
		btnNo_A.getLayoutParams().width=widthBtnYesNo;

		btnNo_B.getLayoutParams().height=heightButtonYesNo;
		btnNo_B.getLayoutParams().width=widthBtnYesNo;

		btnNo_C.getLayoutParams().height=heightButtonYesNo;
		btnNo_C.getLayoutParams().width=widthBtnYesNo;

		btnNo_D.getLayoutParams().height=heightButtonYesNo;
		btnNo_D.getLayoutParams().width=widthBtnYesNo;


		//margin
		setMarginRelative(linear_Top, 0, heightMarginTop, 0, 0);
		setMarginLinearLayout(btnHelp5050, heightMarginHelp, heightMarginSmall, 0, heightMarginSmall);
		setMarginLinearLayout(btnCall, heightMarginHelp, heightMarginSmall, 0, heightMarginSmall);
		setMarginLinearLayout(btnQuestionAnyone, heightMarginHelp, heightMarginSmall, 0, heightMarginSmall);
		setMarginLinearLayout(btnChangeQuestion, heightMarginHelp, heightMarginSmall, 0, heightMarginSmall);
		setMarginRelative(rela_Main_Score, 0, 0, 0, heightMarginHelp);
		setMarginRelative(lvScore, heightMarginListScore, heightMarginHelp, heightMarginListScore, heightMarginHelp);
		setMarginRelative(rela_Main_Queston, 0, 0, 0, heightMarginSmall);
		setMarginLinearLayout(tvNumberQuestion, heightMarginNumberQuestion, heightMarginNumberQuestion, 0, 0);
		setMarginLinearLayout(scroll, heightMarginNumberQuestion, heightMarginTop, heightMarginNumberQuestion, widthMarginClock);
		// Negative top margins pull the clock and the two side controls up by widthMarginClock,
		// over the edge of the question frame.
		setMarginRelative(relaClock, 0, -widthMarginClock, 0, 0);
		setMarginRelative(relaBtnTurnOnOff, 0, -widthMarginClock, 0, 0);
		setMarginRelative(btnTurnOnOffMusic, widthMarginOnOffAndShare, 0, 0, 0);
		setMarginRelative(relaBtnShare, 0, -widthMarginClock, 0, 0);
		setMarginRelative(btnShare, 0, 0, widthMarginOnOffAndShare, 0);
		setMarginRelative(linearAnswer, 0, heightMarginSmall, 0, 0);

		setMarginRelative(btnAnswer_B, 0, heightMarginButtonAnswer, 0, 0);
		setMarginRelative(btnAnswer_C, 0, heightMarginButtonAnswer, 0, 0);
		setMarginRelative(btnAnswer_D, 0, heightMarginButtonAnswer, 0, 0);

		setMarginRelative(linearQuestionAnserFinal_B, 0, heightMarginButtonAnswer, 0, 0);
		setMarginRelative(linearQuestionAnserFinal_C, 0, heightMarginButtonAnswer, 0, 0);
		setMarginRelative(linearQuestionAnserFinal_D, 0, heightMarginButtonAnswer, 0, 0);

		setMarginRelative(linearQuestionAnserFinal_Anima_B, 0, heightMarginButtonAnswer, 0, 0);
		setMarginRelative(linearQuestionAnserFinal_Anima_C, 0, heightMarginButtonAnswer, 0, 0);
		setMarginRelative(linearQuestionAnserFinal_Anima_D, 0, heightMarginButtonAnswer, 0, 0);

		setMarginLinearLayout(tvQuestionFinal_A, widthMarginTvQuestionFinal, 0, widthMarginTvQuestionFinal, 0);
		setMarginLinearLayout(tvQuestionFinal_B, widthMarginTvQuestionFinal, 0, widthMarginTvQuestionFinal, 0);
		setMarginLinearLayout(tvQuestionFinal_C, widthMarginTvQuestionFinal, 0, widthMarginTvQuestionFinal, 0);
		setMarginLinearLayout(tvQuestionFinal_D, widthMarginTvQuestionFinal, 0, widthMarginTvQuestionFinal, 0);

		//padding
		btnAnswer_A.setPadding(widthPaddingBtnAnswer,0, widthPaddingBtnAnswer, 0);
		btnAnswer_B.setPadding(widthPaddingBtnAnswer, 0, widthPaddingBtnAnswer, 0);
		btnAnswer_C.setPadding(widthPaddingBtnAnswer, 0, widthPaddingBtnAnswer, 0);
		btnAnswer_D.setPadding(widthPaddingBtnAnswer, 0, widthPaddingBtnAnswer, 0);

		//padding button answer final yes and no
		btnYes_A.setPadding(0, 0,widthPaddingBtnYesAndNo , 0);
		btnYes_B.setPadding(0, 0,widthPaddingBtnYesAndNo , 0);
		btnYes_C.setPadding(0, 0,widthPaddingBtnYesAndNo , 0);
		btnYes_D.setPadding(0, 0,widthPaddingBtnYesAndNo , 0);

		btnNo_A.setPadding(widthPaddingBtnYesAndNo, 0,0 , 0);
		btnNo_B.setPadding(widthPaddingBtnYesAndNo, 0,0 , 0);
		btnNo_C.setPadding(widthPaddingBtnYesAndNo, 0,0 , 0);
		btnNo_D.setPadding(widthPaddingBtnYesAndNo, 0,0 , 0);

		//textsize
		tvNumberQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		tvContentQuestion.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		btnAnswer_A.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		btnAnswer_B.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		btnAnswer_C.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		btnAnswer_D.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		btnYes_A.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		btnYes_B.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		btnYes_C.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		btnYes_D.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		tvQuestionFinal_A.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSizeFinal);
		tvQuestionFinal_B.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSizeFinal);
		tvQuestionFinal_C.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSizeFinal);
		tvQuestionFinal_D.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSizeFinal);
		btnNo_A.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		btnNo_B.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		btnNo_C.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);
		btnNo_D.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextSize);

		//setonlisternet
		btnHelp5050.setOnClickListener(this);
		btnCall.setOnClickListener(this);
		btnQuestionAnyone.setOnClickListener(this);
		btnChangeQuestion.setOnClickListener(this);
		relaBtnTurnOnOff.setOnClickListener(this);
		btnTurnOnOffMusic.setOnClickListener(this);
		relaBtnShare.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnAnswer_A.setOnClickListener(this);
		btnAnswer_B.setOnClickListener(this);
		btnAnswer_C.setOnClickListener(this);
		btnAnswer_D.setOnClickListener(this);
		btnYes_A.setOnClickListener(this);
		btnYes_B.setOnClickListener(this);
		btnYes_C.setOnClickListener(this);
		btnYes_D.setOnClickListener(this);
		btnNo_A.setOnClickListener(this);
		btnNo_B.setOnClickListener(this);
		btnNo_C.setOnClickListener(this);
		btnNo_D.setOnClickListener(this);

		// Both players must exist before turnOnAndOffMedia further down, because it sets their
		// volumes.
		mediaRunBackgroup =new MediaPlayer();
		//khoi tao media player

		mediaController = new PlayMediaController(PlayGameActivity.this);

		//bat lang nghe duoc cau nao chay xong
		mediaController.setCompleteListener(new PlayMediaController.OnCompletedPlayMedia() {

			@Override
			public void onCompleted(int task) {
				// The second argument of each playFileMP3 call is a task code. It comes back here
				// when the clip ends, and handleTaskMedia moves the game on.
				handleTaskMedia(task);

			}
		}); 

		//khậi tạo biến
		openNumberQuestion=1;
		isRule=false;
		isback=false;
		isStart=false;
		isSupport5050=false;
		isRuningMediaSupport=false;
		isRuningMediaAnswer=false;
		isChangeQuestionSupport=false;
		isSuppost_Call_Question_Anyone=false;
		isShowAds=false;
		isTimeOut=false;
		turnOnAndOffMedia();
		//xem la co phai va choi nhanh hay khong? neu ko phai choi nhanh thì open doc luat choi

		Intent intent=getIntent();
		// A missing extra counts as a full game with the rules read.
		isPlayQuick=intent.getBooleanExtra(Confing.PLAY_QUICK, false);
		// checkPlayQuick only schedules work 1.2 s later on the main thread. The question lists
		// assigned below are therefore in place before openQuestion can read them.
		checkPlayQuick(isPlayQuick);

		//khoi tao mang cau hoi va cau tra loi cau hoi sau khi tra loi ngau nhien.
		arrExams = Confing.TrieuPhuShow.getArrQuestionAnswerSystem();
		// Both lists come from the same Confing.TrieuPhuShow object and are read at the same
		// index.
		arrRadomAnswer=Confing.TrieuPhuShow.getArrQuestionAnswerRandom();

		//setting experience of answer final.
		setDefaulLinearQuestionAnswerFinal();

		//sử dụng random.
		randomShowAds=new Random();

	}


	/**
	 * Shows the interstitial only if it has loaded, then sends its open and close events to
	 * onPause and onResume. Clips, music and the clock stop while the ad covers the screen, and
	 * restart from the flags when it closes.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();

		}
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				PlayGameActivity.this.onResume();
				super.onAdClosed();
			}

			@Override
			public void onAdOpened() {
				PlayGameActivity.this.onPause();
				super.onAdOpened();
			}

		});
	}



	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnHelp5050:

			// Lifelines work only while answering is open and no other lifeline clip is running.
			// Each button is disabled and given its pressed look, and nothing here enables it
			// again.
			if(isStart){
				if(!isRuningMediaSupport){

					isRuningMediaSupport=true;

					btnHelp5050.setEnabled(false);
					btnHelp5050.setBackgroundResource(R.drawable.btn_help_5050_press);
					// Closes any open confirm panel before the lifeline starts.
					setDefualWhenSupport();

					TASK_SPUPPORT=1;
					// The answers are removed only when this clip ends. At that point the
					// Support_Media case calls execesSupport(1), plays a closing clip and restarts
					// the clock.
					mediaController.playFileMP3("support_5050", Confing.Support_Media);

					pauseTimeCount();
					isSupport5050=true;

				}

			}

			break;
		case R.id.btnCallFamily:

			if(isStart){

				if(!isRuningMediaSupport){

					setDefualWhenSupport();

					isRuningMediaSupport=true;

					isSuppost_Call_Question_Anyone=true;

					pauseTimeCount();
					// The dialog gets its letter at once from execesSupport(2) below, and again
					// when the Support_Media clip ends. The clock restarts only when the dialog
					// exits with true.
					dialgoCallFamily=new DialogCallFamily(PlayGameActivity.this);
					dialgoCallFamily.show();
					btnCall.setEnabled(false);
					btnCall.setBackgroundResource(R.drawable.btn_call_press);
					TASK_SPUPPORT=2;
					mediaController.playFileMP3("support_call_family", Confing.Support_Media);

					execesSupport(TASK_SPUPPORT);
					dialgoCallFamily.setOnExitListener(new DialogCallFamily.OnExitListener() {

						@Override
						public void onExit(boolean isExit) {
							if(isExit){
								isSuppost_Call_Question_Anyone=false;
								startCountTimerAnswer();
							}

						}
					});
				}
			}
			break;
		case R.id.btnQuestionAnyone:

			if(isStart){	
				if(!isRuningMediaSupport){

					setDefualWhenSupport();

					isRuningMediaSupport=true;

					isSuppost_Call_Question_Anyone=true;

					btnQuestionAnyone.setEnabled(false);
					btnQuestionAnyone.setBackgroundResource(R.drawable.btn_question_anyone_press);
					TASK_SPUPPORT=3;
					mediaController.playFileMP3("support_question_from_anyone", Confing.Support_Media);

					pauseTimeCount();
					// The chart is filled, and its close button enabled, only when the clip ends
					// through execesSupport(3) in handleTaskMedia. Any exit restarts the clock.
					dialogSupportanyOne=new DialogSupportAnyOne(PlayGameActivity.this);
					dialogSupportanyOne.show();

					dialogSupportanyOne.setOnExitDialogListerner(new  DialogSupportAnyOne.OnExitDialogListerner() {

						@Override
						public void onExit(boolean isExit) {
							isSuppost_Call_Question_Anyone=false;
							startCountTimerAnswer();

						}
					});
				}

			}

			break;
		case R.id.btnChangeQuestion:

			if(isStart){

				// Not offered on question 15, as in execSupportChangeQuestion.
				if(!isRuningMediaSupport && openNumberQuestion<15){

					// There is no clip here. execesSupport(4) starts the change at once, and
					// isRuningMediaSupport stays set until openQuestion opens the replacement.
					setDefualWhenSupport();

					isRuningMediaSupport=true;

					isChangeQuestionSupport=true;

					btnChangeQuestion.setEnabled(false);
					btnChangeQuestion.setBackgroundResource(R.drawable.btn_change_question_press);

					TASK_SPUPPORT=4;
					execesSupport(TASK_SPUPPORT);
					pauseTimeCount();
				}

			}
			break;
		case R.id.relaButtonTurnOnOff:
		case R.id.btnTurnOnOff:

			//khoi tao chieu dai man hinh button tat va bat nhac.
			int widthButtonOFFMedia = (int)Math.round(Confing.screenWidth*0.059375);
			// These equal widthButtonIcon and widthButtonOnMedia from onCreate; the off icon is
			// drawn wider than the on icon.
			int widthButtonOnMedia = (int)Math.round(Confing.screenWidth*0.04375);
			// When Confing.isTurnOnMedia is true both players play at full volume. False mutes
			// them. The icon and width swap with the flag.
			if(Confing.isTurnOnMedia){
				btnTurnOnOffMusic.getLayoutParams().width=widthButtonOFFMedia;
				btnTurnOnOffMusic.setBackgroundResource(R.drawable.btn_turn_of_music);
				Confing.isTurnOnMedia=false;
			}else{
				btnTurnOnOffMusic.getLayoutParams().width=widthButtonOnMedia;
				btnTurnOnOffMusic.setBackgroundResource(R.drawable.btn_turn_on_music);
				Confing.isTurnOnMedia=true;
			}
			//ham begin on and off media

			turnOnAndOffMedia();

			//ham end on of media

			break;

		case R.id.relaButtonShare:
		case R.id.btnShare:

			// chi cho share khi da vao cau hoi
			if(isStart){

				//begin chup hinh.
				if(ISConnectInternet.isConnectedInternet(PlayGameActivity.this)){
					// Sharing is allowed only while answering is open. The current screen is
					// captured and written to screen.png in the package folder on external
					// storage. That same file is then offered as an image through the system
					// chooser.
					Bitmap bitmap = takeScreenshot();
					saveBitmap(bitmap);
					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Environment.getExternalStorageDirectory()+"/"+getPackageName()+"/screen.png")));
					shareIntent.setType("image/*");
					startActivity(Intent.createChooser(shareIntent, "Hỏi bạn bè..."));

				}else{
					//thong bao khong co mang
					pauseWhenPressButtonShare();
					// Offline, everything stops through pauseWhenPressButtonShare and the alert is
					// shown. Closing the alert calls onResume, which restarts whatever the flags
					// say was running.
					ISConnectInternet.showAlertInternet(PlayGameActivity.this);
					ISConnectInternet.setOnCloseDialogListenr(new ISConnectInternet.OnCloseDialogListener() {

						@Override
						public void onCloseDialog(boolean isClose) {
							if(isClose){
								onResume();
							}

						}
					});

				}
			}

			//ket thuc chup hinh

			break;


		case R.id.btnAnswer_A:

			if(isStart){
				// A first tap only opens the confirm panel and hides the button. isAnswerFinal
				// stops a second answer from opening another panel at the same time.
				if(!isAnswerFinal){

					isAnswerFinal=true;
					btnAnswer_A.setVisibility(View.INVISIBLE);
					execesAnimaQuestionAnswerFinal(0);
				}
			}

			break;

		case R.id.btnNo_A:
			// No restores the answer button and closes the panel without touching the clock, which
			// keeps running.
			isAnswerFinal=false;
			btnAnswer_A.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_A.setVisibility(View.GONE);
			linearQuestionAnserFinal_A.setBackgroundResource(0);
			break;
		case R.id.btnYes_A:
			// Yes closes the panel and restores the button before execesAnswer marks it as chosen.
			btnAnswer_A.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_A.setVisibility(View.GONE);
			linearQuestionAnserFinal_A.setBackgroundResource(0);
			Task_Answer=0;
			// Confirms the choice. The right or wrong result comes only after the suspense clip
			// ends. Once the clock has run out (isStart false), Yes only closes the panel.
			if(isStart){
				execesAnswer(0);
			}
			break;

		case R.id.btnAnswer_B:

			if(isStart){
				if(!isAnswerFinal){
					isAnswerFinal=true;
					btnAnswer_B.setVisibility(View.INVISIBLE);
					execesAnimaQuestionAnswerFinal(1);
				}
			}

			break;

		case R.id.btnNo_B:
			isAnswerFinal=false;
			btnAnswer_B.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_B.setVisibility(View.GONE);
			linearQuestionAnserFinal_B.setBackgroundResource(0);
			break;
		case R.id.btnYes_B:
			btnAnswer_B.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_B.setVisibility(View.GONE);
			linearQuestionAnserFinal_B.setBackgroundResource(0);
			Task_Answer=1;
			if(isStart){
				execesAnswer(1);
			}
			break;

		case R.id.btnAnswer_C:

			if(isStart){
				if(!isAnswerFinal){
					isAnswerFinal=true;
					btnAnswer_C.setVisibility(View.INVISIBLE);
					execesAnimaQuestionAnswerFinal(2);
				}		
			}
			break;

		case R.id.btnNo_C:
			isAnswerFinal=false;
			btnAnswer_C.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_C.setVisibility(View.GONE);
			linearQuestionAnserFinal_C.setBackgroundResource(0);
			break;
		case R.id.btnYes_C:
			btnAnswer_C.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_C.setVisibility(View.GONE);
			linearQuestionAnserFinal_C.setBackgroundResource(0);
			Task_Answer=2;
			if(isStart){
				execesAnswer(2);
			}
			break;

		case R.id.btnAnswer_D:
			if(isStart){
				if(!isAnswerFinal){
					isAnswerFinal=true;
					btnAnswer_D.setVisibility(View.INVISIBLE);
					execesAnimaQuestionAnswerFinal(3);
				}

			}

			break;
		case R.id.btnNo_D:
			isAnswerFinal=false;
			btnAnswer_D.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_D.setVisibility(View.GONE);
			linearQuestionAnserFinal_D.setBackgroundResource(0);
			break;
		case R.id.btnYes_D:
			btnAnswer_D.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_D.setVisibility(View.GONE);
			linearQuestionAnserFinal_D.setBackgroundResource(0);
			Task_Answer=3;
			if(isStart){
				execesAnswer(3);
			}
			break;

		default:
			break;
		}

	}

	//begin chup hinh.
	public Bitmap takeScreenshot() {
		// Turning the drawing cache off and on again drops any earlier capture, so getDrawingCache
		// renders the view tree as it is now.
		View rootView = findViewById(R.id.relativeMainScreen).getRootView();
		rootView.setDrawingCacheEnabled(false);
		rootView.setDrawingCacheEnabled(true);
		return rootView.getDrawingCache();
	}

	public void saveBitmap(Bitmap bitmap) {

		// The folder is created on first use, and each capture overwrites the same screen.png that
		// the share intent points to. Write failures are only logged, so the share still goes
		// ahead.
		File imagePath = new File(Environment.getExternalStorageDirectory()+"/"+getPackageName());
		// create path
		if (!imagePath.exists()) {
			imagePath.mkdirs();
		}
		imagePath = new File(imagePath.getPath() + "/screen.png");
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(imagePath);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {

			Log.e("GREC", e.getMessage(), e);

		} catch (IOException e) {
			Log.e("GREC", e.getMessage(), e);
		}
	}

	//ket thuc chup hinh



	//ham begin on of play quick
	void checkPlayQuick(boolean isPlayQuick){
		// Both paths wait 1.2 s. The full path starts the rules through rule(). The quick path
		// marks the rules as done, drops the top bar in and opens the current question directly,
		// with no ready dialog.
		if(!isPlayQuick){

			CountDownTimer downTimer=new CountDownTimer(1200, 100) {

				@Override
				public void onTick(long millisUntilFinished) {

				}

				@Override
				public void onFinish() {
					rule();
					cancel();

				}
			};
			downTimer.start();
		}else{
			//choi nhanh thi bo qua doc luat choi

			CountDownTimer downTimer=new CountDownTimer(1200, 100) {

				@Override
				public void onTick(long millisUntilFinished) {

				}

				@Override
				public void onFinish() {
					isRule=true;
					animationDown();
					openQuestion(openNumberQuestion);
					cancel();


				}
			};
			downTimer.start();


		}

	}
	//ham end on of play quick

	//ham experence khi vào câu hỏi.
	void setDefaulLinearQuestionAnswerFinal(){
		//begin set experience of answer.
		linearQuestionAnserFinal_A.setVisibility(View.GONE);
		// All four answers' confirm panels and flash overlays end up hidden, with no background
		// and no running animation. This runs when a question opens and when a lifeline or help
		// interrupts a pending choice.
		linearQuestionAnserFinal_B.setVisibility(View.GONE);
		linearQuestionAnserFinal_C.setVisibility(View.GONE);
		linearQuestionAnserFinal_D.setVisibility(View.GONE);

		linearQuestionAnserFinal_A.setBackgroundResource(0);
		linearQuestionAnserFinal_B.setBackgroundResource(0);
		linearQuestionAnserFinal_C.setBackgroundResource(0);
		linearQuestionAnserFinal_D.setBackgroundResource(0);

		linearQuestionAnserFinal_Anima_A.setVisibility(View.GONE);
		linearQuestionAnserFinal_Anima_B.setVisibility(View.GONE);
		linearQuestionAnserFinal_Anima_C.setVisibility(View.GONE);
		linearQuestionAnserFinal_Anima_D.setVisibility(View.GONE);

		// khoi tao backgroud cau linear anima cau tra loi cho cau hoi tra loi
		linearQuestionAnserFinal_Anima_A.setBackgroundResource(0);
		linearQuestionAnserFinal_Anima_B.setBackgroundResource(0);
		linearQuestionAnserFinal_Anima_C.setBackgroundResource(0);
		linearQuestionAnserFinal_Anima_D.setBackgroundResource(0);

		//xoa animation con lai
		linearQuestionAnserFinal_Anima_A.clearAnimation();
		linearQuestionAnserFinal_Anima_B.clearAnimation();
		linearQuestionAnserFinal_Anima_C.clearAnimation();
		linearQuestionAnserFinal_Anima_D.clearAnimation();

		//end set experience of answer.
	}


	//===============run question and answers===============//
	void openQuestion(int numberQuestion) {

		// Per-question state is cleared first. isStart stays false until the fourth answer slides
		// in, so taps during the intro are ignored.
		isRuningMediaSupport=false;
		isAnswerComplete=false;
		isRuningMediaAnswer=false;
		isStart=false;
		isAnswerFinal=false;
		isplay=true;
		isSupport5050=false;
		isTimeOut=false;

		// The lists are zero-based: question 1 is entry 0.
		int position=numberQuestion-1;
		//bat lai cac nut tra loi
		setButtonAnswerEnbalTrue();

		// This also closes any confirm panel left over from the previous question.
		setDefaulLinearQuestionAnswerFinal();


		AiLaiTrieuPhu trieuPhu;

		// During a question change the last entry replaces the current one. openNumberQuestion is
		// not advanced, so the label keeps the same number.
		if(isChangeQuestionSupport){

			trieuPhu=arrRadomAnswer.get(arrRadomAnswer.size()-1);

		}else{
			trieuPhu=arrRadomAnswer.get(position);

		}

		Question question=trieuPhu.Contentquestion;

		tvNumberQuestion.setText("Câu "+numberQuestion+":");
		tvContentQuestion.setText(question.ContentQuestion);

		dataAnwers[0]= question.Answer_A;
		dataAnwers[1]= question.Answer_B;
		dataAnwers[2]= question.Answer_C;
		dataAnwers[3]= question.Answer_D;

		//setText cho buttonAnswer
		btnAnswer_A.setText("A: "+dataAnwers[0]);
		btnAnswer_B.setText("B: "+dataAnwers[1]);
		btnAnswer_C.setText("C: "+dataAnwers[2]);
		btnAnswer_D.setText("D: "+dataAnwers[3]);

		// The clock starts from this label. startCountTimerAnswer parses it, so each question gets
		// 30 seconds.
		tvTime.setText("30");

		// Restarts the answer entry sequence from A.
		openItem=0;
		// Clip names are numbered by question, for example open_question7. Its completion under
		// OPen_Quetion starts animationButtonAnswer.
		mediaController.playFileMP3("open_question"+numberQuestion, Confing.OPen_Quetion);
		animationQuestionLeft();

		//begin set media bb.
		String nameMediaBg ="music_bg_level1";
		// Music band: questions 1 to 4 use level1, 5 to 9 level2, and 10 or above level3. Every
		// call here passes openNumberQuestion, so the field and the parameter agree.
		if(openNumberQuestion>=5 && openNumberQuestion<10){
			nameMediaBg="music_bg_level2";
		}else if(openNumberQuestion>=10){
			nameMediaBg="music_bg_level3";
		}

		try {

			// reset returns the player to its idle state, which setDataSource requires. Without
			// it, the track for a later question could not be loaded into the same player.
			mediaRunBackgroup.reset();

			AssetFileDescriptor descriptor=getAssets().openFd("sound/"+nameMediaBg+".mp3");
			mediaRunBackgroup.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			// Once setDataSource has returned, the caller may close the descriptor.
			descriptor.close();
			mediaRunBackgroup.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaRunBackgroup.prepare();
			mediaRunBackgroup.setLooping(true);
			mediaRunBackgroup.start();

		} catch (IOException e) {

			// On an IOException only a stack trace is printed, and the question still opens
			// without music.
			e.printStackTrace();
		}	

		//end set media bb
	}
	//===============end question and answers===============//






	void init(){
		// Prize ladder listed from question 15 down to question 1. The list is then sized to hold
		// all fifteen rows.
		String[] arScore={"150.000.000","85.000.000","60.000.000","40.000.000","30.000.000","22.000.000",
				"14.000.000","10.000.000","6.000.000","3.000.000",
				"2.000.000","1.000.000","600.000","400.000","200.000"};

		//khai bao score TrieuPhu
		adapter=new ScoreAdapter(PlayGameActivity.this, arScore);
		lvScore.setAdapter(adapter);
		setListViewHeightBasedOnChildren(lvScore);
	}

	void rule(){

		//animation cho cac nut tro giup va bang diem
		animationbtnAllHelp=new AnimationSet(false);
		animationbtnAllHelp.setFillAfter(false);
		// One scale pulse, 10% larger for 800 ms with its pivot at 50 px by 50 px. All four
		// lifeline buttons share it while the rules are read.
		Animation scaleAnimation= new ScaleAnimation(1f, 1.1f, 1f, 1.1f, 50, 50);
		scaleAnimation.setDuration(800);
		animationbtnAllHelp.addAnimation(scaleAnimation);
		animationScoreRight();
		animationDown();
		isReadingRule=true;
		isAnimBtn550=true;
		isAnimBtnCall=true;
		isAnimBtnQuestion=true;
		isAnimBtnChangeQuestion=true;

		// When the rule clip ends, the RuLe_Media case stops the poll and shows the ready dialog.
		mediaController.playFileMP3("read_rule", Confing.RuLe_Media);
		mHandler = new Handler();
		// Polls the clip position every 100 ms to match the score highlights and the lifeline
		// pulses to the rule clip.
		mHandler.postDelayed(mUpdateTimeTask, 100);

	}

	/**
	 * Reposts itself every 100 ms until handleTaskMedia or onDestroy removes it. The converted
	 * position stays on one value for several polls, so the score highlights are simply set again,
	 * while the lifeline pulses rely on one-shot flags.
	 */
	private Runnable mUpdateTimeTask = new Runnable() {

		@Override
		public void run() {

			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					Utilities utilities=new Utilities();
					// Rule clip position, converted by Utilities; only the values 4 to 9 and 11
					// trigger anything below.
					int currentDuration= utilities.milliSecondsToTimer(mediaController.mediaPlayer.getCurrentPosition());


					// Values 4, 5 and 6 move the score highlight to positions 5, 10 and 15. At 7
					// it goes to position 1 and the 50/50 pulse starts. The call pulse follows at
					// 8, the audience pulse at 9 and the change pulse at 11.
					switch (currentDuration) {
					case 4:
						adapter.setPosition(5);
						adapter.notifyDataSetChanged();
						break;
					case 5:
						adapter.setPosition(10);
						adapter.notifyDataSetChanged();
						break;
					case 6:
						adapter.setPosition(15);
						adapter.notifyDataSetChanged();
						break;

					default:
						break;
					}

					if(currentDuration==7 && isAnimBtn550){
						adapter.setPosition(1);
						adapter.notifyDataSetChanged();
						isAnimBtn550=false;
						btnHelp5050.startAnimation(animationbtnAllHelp);

					}

					if(currentDuration== 8 && isAnimBtnCall){

						isAnimBtnCall=false;
						btnCall.startAnimation(animationbtnAllHelp);

					}

					if(currentDuration == 9 && isAnimBtnQuestion){

						isAnimBtnQuestion=false;
						btnQuestionAnyone.startAnimation(animationbtnAllHelp);

					}

					if(currentDuration==11 && isAnimBtnChangeQuestion){

						isAnimBtnChangeQuestion=false;
						btnChangeQuestion.startAnimation(animationbtnAllHelp);
					}


				}
			});
			mHandler.postDelayed(this, 100);
		}
	};
	/**
	 * Applies the effect of lifeline task 1 to 4 to the current question. It first finds the right
	 * answer's index from the displayed texts, and closes any open confirm panel so the player
	 * makes the choice again.
	 */
	void execesSupport(int task){
		int position=getPositonAnswerTrue();

		if(isAnswerFinal){

			//revert all linearQuestionAnswerFinal
			setDefaulLinearQuestionAnswerFinal();
			//reset isAnswerFinal
			isAnswerFinal=false;
			//reverter all btnAnwer
			for(int i=0;i<arrayButtonAnswer.size();i++){	
				arrayButtonAnswer.get(i).setVisibility(View.VISIBLE);
			}
		}	

		switch (task) {
		case 1:

			// For 50/50, the right index is put in numbers first so it can never be drawn. Draws
			// from 0 to 3 repeat until two other indexes are found, and those buttons are blanked
			// and disabled. Example: if the right answer is 2, draws of 2, 0, 0 and 3 remove A and
			// D and leave B and C.
			ArrayList<Integer> numbers = new ArrayList<Integer>();
			numbers.add(position);
			Random rd = new Random();

			int c=0;
			while(c<2){
				int n = rd.nextInt(4);

				if(!numbers.contains(n)){
					numbers.add(n);
					arrayButtonAnswer.get(n).setText("");
					arrayButtonAnswer.get(n).setEnabled(false);
					c++;

				}

			}

			break;

		case 2:

			switch(position){
			// For the call lifeline, the dialog is given the letter of the right answer.
			case 0:  dialgoCallFamily.setTextView("A");
			break;
			case 1:  dialgoCallFamily.setTextView("B");
			break;
			case 2:  dialgoCallFamily.setTextView("C");
			break;
			case 3:  dialgoCallFamily.setTextView("D");
			break;

			}
			break;

		case 3:
			//da dung 50/50 thi chi hien 2 cot
			if(isSupport5050){
				// The two-bar chart needs the other remaining answer. It is the first button that
				// is not blank (case 1 blanked the removed ones) and is not the right one.
				int positionAnswerFalse=0;
				for(int i=0;i<arrayButtonAnswer.size();i++){
					Log.v("ssssssssssssss", arrayButtonAnswer.get(i).getText()+" "+i);
					if(!arrayButtonAnswer.get(i).getText().equals("") && i!= position){
						positionAnswerFalse=i;
						break;
					}
				}

				dialogSupportanyOne.setHeightTwoImage(position,positionAnswerFalse);
			}else{
				dialogSupportanyOne.setHeightFourImage(position);
			}

			// The audience dialog can be closed only after its chart has been set.
			dialogSupportanyOne.setEnabledButtonClose(true);

			break;

		case 4:
			execSupportChangeQuestion();

			break;

		default:
			break;
		}

	}

	//======= chạy task:  isChangeQuestionSupport=4;  ===========
	void execSupportChangeQuestion(){
		// Runs the same exit as a right answer, with the question and score sliding and a 2 s
		// hand-off, but reopens the same number. isChangeQuestionSupport is still set, so
		// openQuestion loads the last list entry.
		if(openNumberQuestion<15){

			// Marks the hand-off as started, so onResume restarts downTimeChangeQuestion instead
			// of a clip.
			isAnswerComplete=true;
			setBackgroupbDefautlButtonAnswer();

			//call animation main question right
			animationMainQuestionRight();
			//call animation score right
			animationScoreRight();

			downTimeChangeQuestion=new CountDownTimer(2000, 100) {

				@Override
				public void onTick(long millisUntilFinished) {

				}

				@Override
				public void onFinish() {
					// The answer buttons are hidden here so that animationButtonAnswer can slide
					// them back in one by one.
					rela_Main_Queston.setVisibility(View.VISIBLE);
					rela_Queston.setVisibility(View.INVISIBLE);
					btnAnswer_A.setVisibility(View.INVISIBLE);
					btnAnswer_B.setVisibility(View.INVISIBLE);
					btnAnswer_C.setVisibility(View.INVISIBLE);
					btnAnswer_D.setVisibility(View.INVISIBLE);
					// launch animation score left
					animationScoreLeft();

					openQuestion(openNumberQuestion);

				}
			};
			downTimeChangeQuestion.start();

		}
	}
	//======= end chạy task:  isChangeQuestionSupport=4;  ===========

	private void setDefualWhenSupport(){
		//set defaul linear answer and finanl to begin.
		isAnswerFinal=false;
		// Every confirm panel closes and all four answer buttons show again, so a lifeline never
		// runs over a half-made choice.
		btnAnswer_A.setVisibility(View.VISIBLE);
		linearQuestionAnserFinal_A.setVisibility(View.GONE);
		linearQuestionAnserFinal_A.setBackgroundResource(0);

		btnAnswer_B.setVisibility(View.VISIBLE);
		linearQuestionAnserFinal_B.setVisibility(View.GONE);
		linearQuestionAnserFinal_B.setBackgroundResource(0);

		btnAnswer_C.setVisibility(View.VISIBLE);
		linearQuestionAnserFinal_C.setVisibility(View.GONE);
		linearQuestionAnserFinal_C.setBackgroundResource(0);

		btnAnswer_D.setVisibility(View.VISIBLE);
		linearQuestionAnserFinal_D.setVisibility(View.GONE);
		linearQuestionAnserFinal_D.setBackgroundResource(0);

		//end set defaul linear answer and finanl to begin.
	}

	/**
	 * A new answer clip cancels any pending move to the next question. The name and number are
	 * kept for execAnswer, and the clip played is the two joined, for example answer_true5.
	 */
	void playMediaAnswer(String nameFile,int number){

		if(downTimerPassNewQuestion!=null){
			downTimerPassNewQuestion.cancel();
			downTimerPassNewQuestion=null;
		}
		mNameFile=nameFile;
		mNumber=number;

		mediaController.playFileMP3(nameFile+number,Confing.Answer_Media);

	}

	/**
	 * Called when an answer clip ends. After the suspense clip it checks the answer, after
	 * answer_true it moves on, and after any other clip, such as answer_wrong, it ends the game.
	 */
	private void execAnswer(){

		if(mNameFile.equals("answen_final_choose")){

			// mNumber was task + 1, so this recovers the tapped index, 0 to 3.
			getAnswer(mNumber-1);

		}else if(mNameFile.equals("answer_true")){
			// On question 15 nothing happens in this branch; that game ends through the
			// Winer_Media clip started in getAnswer.
			if(openNumberQuestion < 15){
				isAnswerComplete=true;
				//revert default buttonAnswer
				setBackgroupbDefautlButtonAnswer();

				//call animation main question right
				animationMainQuestionRight();
				//call animation score right
				animationScoreRight();

				downTimerPassNewQuestion = new CountDownTimer(2000, 100) {

					//open question passed
					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {
						rela_Main_Queston.setVisibility(View.VISIBLE);
						rela_Queston.setVisibility(View.INVISIBLE);
						btnAnswer_A.setVisibility(View.INVISIBLE);
						btnAnswer_B.setVisibility(View.INVISIBLE);
						btnAnswer_C.setVisibility(View.INVISIBLE);
						btnAnswer_D.setVisibility(View.INVISIBLE);
						// launch animation score left
						animationScoreLeft();
						// This is the only place where the question number advances.
						openNumberQuestion++;
						openQuestion(openNumberQuestion);
					}
				};
				downTimerPassNewQuestion.start();
			}


		}else{

			isAnswerComplete=true;
			setBackgroupbDefautlButtonAnswer();
			// Past question 1, getAnswer has already set monney through saveMoneyOfUser. On
			// question 1 there is no prize, and the thank-you message is shown instead.
			if(openNumberQuestion>1){



				sayByeBye("Người thắng cuộc!\n"+monney);


			}else{
				sayByeBye(messageLucky);
			}

		}
	}

	/**
	 * Returns the index, 0 to 3, of the displayed answer whose text equals Answer_A of the
	 * matching arrExams entry, or of the last entry during a change. If no text matches, it
	 * returns 0.
	 */
	int getPositonAnswerTrue(){
		String answerTrue;
		if(isChangeQuestionSupport){

			answerTrue=arrExams.get(arrExams.size()-1).Contentquestion.Answer_A;

		}else{
			answerTrue=arrExams.get(openNumberQuestion-1).Contentquestion.Answer_A;
		}

		int position=0;
		for(int i=0;i<dataAnwers.length;i++){
			if(dataAnwers[i].equals(answerTrue)){
				position=i;
				break;
			}

		}
		return position;
	}

	//hieu ung khi chon cau tra loi cuoi cung
	void execesAnimaQuestionAnswerFinal(final int task){

		// Shows the confirm panel for answer task (0 for A to 3 for D) and plays the flash
		// drawable on its overlay for 700 ms. After that the overlay is hidden and cleared, while
		// the panel itself stays until Yes or No.
		switch (task) {

		case 0:
			linearQuestionAnserFinal_A.setBackgroundResource(R.drawable.bg_answer_final);
			linearQuestionAnserFinal_A.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_Anima_A.setVisibility(View.VISIBLE);
			// Setting 0 first makes sure the flash resource is applied again even if it was the
			// last background set, so getBackground returns its AnimationDrawable.
			linearQuestionAnserFinal_Anima_A.setBackgroundResource(0);
			linearQuestionAnserFinal_Anima_A.setBackgroundResource(R.drawable.anima_answer_final);
			aniQuestionAnswerFinal = (AnimationDrawable)linearQuestionAnserFinal_Anima_A.getBackground();

			break;

		case 1:

			linearQuestionAnserFinal_B.setBackgroundResource(R.drawable.bg_answer_final);
			linearQuestionAnserFinal_B.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_Anima_B.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_Anima_B.setBackgroundResource(0);
			linearQuestionAnserFinal_Anima_B.setBackgroundResource(R.drawable.anima_answer_final);
			aniQuestionAnswerFinal = (AnimationDrawable)linearQuestionAnserFinal_Anima_B.getBackground();

			break;
		case 2:

			linearQuestionAnserFinal_C.setBackgroundResource(R.drawable.bg_answer_final);
			linearQuestionAnserFinal_C.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_Anima_C.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_Anima_C.setBackgroundResource(0);
			linearQuestionAnserFinal_Anima_C.setBackgroundResource(R.drawable.anima_answer_final);
			aniQuestionAnswerFinal = (AnimationDrawable)linearQuestionAnserFinal_Anima_C.getBackground();

			break;

		case 3:

			linearQuestionAnserFinal_D.setBackgroundResource(R.drawable.bg_answer_final);
			linearQuestionAnserFinal_D.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_Anima_D.setVisibility(View.VISIBLE);
			linearQuestionAnserFinal_Anima_D.setBackgroundResource(0);
			linearQuestionAnserFinal_Anima_D.setBackgroundResource(R.drawable.anima_answer_final);
			aniQuestionAnswerFinal = (AnimationDrawable)linearQuestionAnserFinal_Anima_D.getBackground();

			break;

		default:
			break;
		}

		downTimerQuestionFinal=new CountDownTimer(700, 100) {

			@Override
			public void onTick(long millisUntilFinished) {


			}

			@Override
			public void onFinish() {

				switch (task) {

				case 0:
					linearQuestionAnserFinal_Anima_A.setVisibility(View.GONE);
					linearQuestionAnserFinal_Anima_A.setBackgroundResource(0);
					linearQuestionAnserFinal_Anima_A.clearAnimation();

					break;

				case 1:

					linearQuestionAnserFinal_Anima_B.setVisibility(View.GONE);
					linearQuestionAnserFinal_Anima_B.setBackgroundResource(0);
					linearQuestionAnserFinal_Anima_B.clearAnimation();


					break;
				case 2:

					linearQuestionAnserFinal_Anima_C.setVisibility(View.GONE);
					linearQuestionAnserFinal_Anima_C.setBackgroundResource(0);
					linearQuestionAnserFinal_Anima_C.clearAnimation();

					break;

				case 3:

					linearQuestionAnserFinal_Anima_D.setVisibility(View.GONE);
					linearQuestionAnserFinal_Anima_D.setBackgroundResource(0);
					linearQuestionAnserFinal_Anima_D.clearAnimation();

					break;

				default:
					break;
				}

			}
		};
		// The flash starts together with the 700 ms timer that hides it.
		aniQuestionAnswerFinal.start();
		downTimerQuestionFinal.start();


	}
	//end of question finnal

	//bat dau tra loi cau hoi
	void execesAnswer(int task){
		// Locks the question. The clock stops, isStart going false makes further taps and
		// lifelines do nothing, and isRuningMediaAnswer makes pause and resume restart this clip.
		// The chosen button gets the chosen background, then the suspense clip numbered task + 1
		// plays.
		pauseTimeCount();
		isStart=false;
		isRuningMediaAnswer=true;
		switch (task) {
		case 0:

			btnAnswer_A.setBackgroundResource(R.drawable.btn_answer_choose);

			break;
		case 1:
			btnAnswer_B.setBackgroundResource(R.drawable.btn_answer_choose);
			break;

		case 2:
			btnAnswer_C.setBackgroundResource(R.drawable.btn_answer_choose);
			break;
		case 3:

			btnAnswer_D.setBackgroundResource(R.drawable.btn_answer_choose);
			break;
		}

		playMediaAnswer("answen_final_choose", task+1);

	}

	/**
	 * Checks the confirmed answer against Answer_A of the matching arrExams entry and ends any
	 * question change. On a wrong answer the right button flashes, the prize is saved and a
	 * wrong-answer clip plays. On a right answer the pass is recorded, the button flashes, a
	 * right-answer clip plays and the score highlight moves up.
	 */
	void getAnswer(int position){
		AiLaiTrieuPhu trieuPhu;
		if(isChangeQuestionSupport){

			trieuPhu=arrExams.get(arrExams.size()-1);
			isChangeQuestionSupport=false;

		}else{
			trieuPhu=arrExams.get(openNumberQuestion-1);

		}


		String answerTrue=trieuPhu.Contentquestion.Answer_A;

		boolean isTrue=answerTrue.equals(dataAnwers[position]);

		if(!isTrue){

			for(int i=0;i<dataAnwers.length;i++){
				if(dataAnwers[i].equals(answerTrue)){
					Log.v("ddddddddd2", dataAnwers[i]+" "+answerTrue+"  "+i);

					setAnimationButtonAswer(i);
					//begin
					if(openNumberQuestion>1){
						// The prize counts the questions already passed. A wrong answer on
						// question 7 saves for 6, which saveMoneyOfUser drops to the tier of
						// question 5. The clip that follows, answer_wrong with the right answer's
						// number 1 to 4, ends the game when it completes.
						saveMoneyOfUser(openNumberQuestion-1,false);
					}
					//la so thu tu khong phai la position.
					playMediaAnswer("answer_wrong", i+1);

					break;
				}

			}

		}else{

			Question question = trieuPhu.Contentquestion;
			Confing.TrieuPhuShow.updatePassQuestion(question);

			setAnimationButtonAswer(position);
			//play media cho tra loi dung
			if(openNumberQuestion%3==0){

				// Every third question (3, 6, 9, 12 and 15) plays answer_true5. Others play the
				// clip numbered after the chosen answer, so C on question 4 plays answer_true3.
				playMediaAnswer("answer_true",5);

			}else{
				playMediaAnswer("answer_true", position+1);

			}

			//update lai score
			if(openNumberQuestion<=14){

				// While questions remain, the highlight moves to openNumberQuestion + 1. On
				// question 15 the winner clip starts instead, and its Winer_Media completion saves
				// the top prize.
				adapter.setPosition(openNumberQuestion+1);

				adapter.notifyDataSetChanged();
			}else if(openNumberQuestion==15){
				mediaController.playFileMP3("winer_final", Confing.Winer_Media);
			}
		}

	}

	void setButtonAnswerEnbalTrue(){
		for(int i=0;i<arrayButtonAnswer.size();i++){
			arrayButtonAnswer.get(i).setEnabled(true);
		}
	}

	/**
	 * Saves the prize for a count of passed questions and leaves its dotted text in monney;
	 * arScore runs from question 1 at index 0 to question 15. After a loss or time-out (isStopGame
	 * false) the prize drops to the last tier: 1 to 4 passed gives index 0, 5 to 9 index 4, 10 to
	 * 14 index 9, and 15 index 14. On quitting, positionCurrentQuestion is used as the index
	 * directly.
	 */
	void saveMoneyOfUser(int positionCurrentQuestion, boolean isStopGame){
		String[] arScore={"200000","400000","600000","1000000"
				,"2000000","3000000","6000000","10000000",
				"14000000","22000000", "30000000","40000000","60000000","85000000","150000000"};

		UserApdapter apdapter = new UserApdapter(PlayGameActivity.this);

		if(!isStopGame){


			int position=0;
			if(positionCurrentQuestion>=1 && positionCurrentQuestion <5){

				position=0;

			}else if(positionCurrentQuestion>=5 && positionCurrentQuestion <10){

				position=4;

			}else if(positionCurrentQuestion>=10 && positionCurrentQuestion <15){

				position=9;

			}else if(positionCurrentQuestion==15){

				position=14;

			}

			monney=arScore[position];

		}else{
			monney=arScore[positionCurrentQuestion];
		}
		// The raw digits are stored before formatting; only the text shown in the dialog gets
		// separators.
		apdapter.setUserMoneyAndQuestionPass(monney, positionCurrentQuestion);

		Locale locale = new Locale("en", "UK");
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
		symbols.setGroupingSeparator('.');
		// Groups by thousands with '.' as the separator, so 22000000 becomes 22.000.000.
		DecimalFormat df = new DecimalFormat("#,###",symbols);          
		monney= df.format(Double.parseDouble(monney));

	}

	/**
	 * Puts the right-answer flash on button positionBtn (0 to 3) and keeps it in
	 * animationButtonAnswer so setBackgroupbDefautlButtonAnswer can stop it.
	 */
	void setAnimationButtonAswer(int positionBtn){

		switch (positionBtn) {
		case 0:
			btnAnswer_A.setBackgroundResource(R.drawable.anima_button_answer_true);
			animationButtonAnswer = (AnimationDrawable)btnAnswer_A.getBackground();
			break;
		case 1:
			btnAnswer_B.setBackgroundResource(R.drawable.anima_button_answer_true);
			animationButtonAnswer = (AnimationDrawable)btnAnswer_B.getBackground();
			break;
		case 2:
			btnAnswer_C.setBackgroundResource(R.drawable.anima_button_answer_true);
			animationButtonAnswer = (AnimationDrawable)btnAnswer_C.getBackground();
			break;

		case 3:
			btnAnswer_D.setBackgroundResource(R.drawable.anima_button_answer_true);
			animationButtonAnswer = (AnimationDrawable)btnAnswer_D.getBackground();
			break;

		default:
			break;
		}
		animationButtonAnswer.start();
	}
	/**
	 * Stops that flash and gives all four buttons the plain answer background. It runs before each
	 * hand-off or ending so the next question starts clean.
	 */
	void setBackgroupbDefautlButtonAnswer(){
		if(animationButtonAnswer!=null){
			animationButtonAnswer.stop();
		}
		for(int i=0;i<arrayButtonAnswer.size();i++){
			arrayButtonAnswer.get(i).clearAnimation();
			arrayButtonAnswer.get(i).setBackgroundResource(R.drawable.btn_answer);
		}

	}

	/**
	 * The cast needs relaClock's layout background to be an AnimationDrawable; the clock animation
	 * then starts and stops with the countdown.
	 */
	void initAnimation(){
		animationClock = (AnimationDrawable)relaClock.getBackground();
	}

	void animationDown(){
		// A fresh animation is loaded on each call. When it ends, the view's animation is cleared,
		// leaving the view at its layout position. The other slide methods below follow the same
		// pattern.
		slide_down = AnimationUtils.loadAnimation(PlayGameActivity.this, R.anim.slide_down);

		linear_Top.startAnimation(slide_down);
		linear_Top.setVisibility(View.VISIBLE);

		slide_down.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}


			@Override
			public void onAnimationRepeat(Animation animation) {

			}


			@Override
			public void onAnimationEnd(Animation animation) {
				linear_Top.clearAnimation();
				slide_down.cancel();
			}
		});
	}



	//slide score move right

	void animationScoreRight(){

		// The score panel is made visible at once, and the slide animates it in.
		slide_Score_right=AnimationUtils.loadAnimation(PlayGameActivity.this, R.anim.slide_score_move_right);
		rela_Main_Score.startAnimation(slide_Score_right);
		rela_Main_Score.setVisibility(View.VISIBLE);

		slide_Score_right.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {


			}

			@Override
			public void onAnimationRepeat(Animation animation) {


			}

			@Override
			public void onAnimationEnd(Animation animation) {
				rela_Main_Score.clearAnimation();
				slide_Score_right.cancel();
			}
		});

	}

	//end slide score.

	//begin slide score move left

	void animationScoreLeft(){

		// The panel is made invisible at once, but it is still drawn while its slide runs and
		// vanishes when clearAnimation is called at the end.
		slide_Score_left=AnimationUtils.loadAnimation(PlayGameActivity.this, R.anim.slide_score_move_left);

		rela_Main_Score.startAnimation(slide_Score_left);

		rela_Main_Score.setVisibility(View.INVISIBLE);

		slide_Score_left.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				rela_Main_Score.clearAnimation();
				slide_Score_left.cancel();
			}
		});

	}
	//end slide score move left


	//an khung cau hoi
	void animationQuestionRight(){

		slide_question_right=AnimationUtils.loadAnimation(PlayGameActivity.this, R.anim.slide_question_move_right);
		rela_Queston.startAnimation(slide_question_right);
		rela_Queston.setVisibility(View.INVISIBLE);

		slide_question_right.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				rela_Queston.clearAnimation();
				slide_question_right.cancel();
			}
		});



	}

	void animationQuestionLeft(){

		slide_question_left=AnimationUtils.loadAnimation(PlayGameActivity.this, R.anim.slide_question_move_left);
		rela_Queston.startAnimation(slide_question_left);
		rela_Queston.setVisibility(View.VISIBLE);

		slide_question_left.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				rela_Queston.clearAnimation();
				slide_question_left.cancel();
			}
		});



	}

	//begin slide question move right

	void animationMainQuestionRight(){
		// Slides the question area out while the score panel slides in, before a hand-off.
		slide_Main_Question=AnimationUtils.loadAnimation(PlayGameActivity.this, R.anim.slide_main_question_right);
		rela_Main_Queston.startAnimation(slide_Main_Question);
		rela_Main_Queston.setVisibility(View.INVISIBLE);

		slide_Main_Question.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				rela_Main_Queston.clearAnimation();
				slide_Main_Question.cancel();
			}
		});


	}
	//end slide question

	//hien lan luot cac button tra loi

	void animationButtonAnswer(){

		// Slides the four answers in, one every 1050 ms starting now, each with its own clip. The
		// Timer thread only posts to the UI thread, where openItem is read and advanced.
		final ArrayList<String> data = new ArrayList<String>();
		data.add("read_answer_a");
		data.add("read_answer_b");
		data.add("read_answer_c");
		data.add("read_answer_d");

		slile_btn_answer_left=AnimationUtils.loadAnimation(PlayGameActivity.this, R.anim.slide_question_move_left);

		timer =new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {

				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						// openItem survives pauses, so after a resume the new Timer continues with
						// the next answer instead of starting again at A.
						if(openItem<=3){

							mediaController.playFileMP3(data.get(openItem),-1);
							arrayButtonAnswer.get(openItem).startAnimation(slile_btn_answer_left);
							arrayButtonAnswer.get(openItem).setVisibility(View.VISIBLE);

						}

						// After D, the clock starts, isStart opens answering and lifelines, and
						// the share icon appears. cancel() here stops the TimerTask. The local
						// timer below is a CountDownTimer that shadows the Timer field and clears
						// the slide animations after 700 ms.
						if(openItem == 3){
							startCountTimerAnswer();
							isStart=true;
							//hien thi button share sau khi chay xong back ground cau hoi.
							btnShare.setBackgroundResource(R.drawable.btn_share);

							cancel();

							//clear all animation of btnAnswer from left in right.
							CountDownTimer timer = new CountDownTimer(700, 100) {

								@Override
								public void onTick(long millisUntilFinished) {

								}

								@Override
								public void onFinish() {

									for(int i=0;i<arrayButtonAnswer.size();i++){
										arrayButtonAnswer.get(i).clearAnimation();
									}

									slile_btn_answer_left.cancel();
									cancel();
								}
							};
							timer.start();

						}
						// It reaches 4 once all answers are in; the resume paths test openItem <=
						// 3 or < 4 to detect an unfinished sequence.
						openItem++;

					}
				});

			}
		}, 0,1050);
	}


	// begin show dialog ready
	@SuppressLint("NewApi")
	void showDialogReady(){


		// The themed Builder constructor does not exist on older platform levels; the
		// NoSuchMethodError catch falls back to the default one.
		try{
			alertDialog =new AlertDialog.Builder(PlayGameActivity.this,R.style.AlertDialogCustom).create();
		}catch (NoSuchMethodError e) {
			alertDialog =new AlertDialog.Builder(PlayGameActivity.this).create();
		}
		alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//set transparent cho dialog
		alertDialog.setCancelable(false);
		alertDialog.setMessage("Bạn đã sẵn sàng đi tìm ai là triệu phú");

		final Intent intent=new Intent(PlayGameActivity.this,MainActivity.class);

		// Ready plays start_game. Its Star_Game completion hides the score, opens the question and
		// dismisses this dialog.
		alertDialog.setButton("Sẵn Sàng", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				//khi play xong moi chay tiep animation auto
				mediaController.playFileMP3("start_game", Confing.Star_Game);

			}
		});
		// Not yet opens MainActivity without finishing this activity.
		alertDialog.setButton2("Chưa", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				startActivity(intent);
				overridePendingTransition(R.anim.slide_score_move_right, R.anim.activity_slide_in_right);
				alertDialog.dismiss();
			}
		});

		if(alertDialog!=null){
			alertDialog.show();


		}



	}
	//end show dialog ready






	//set height listveiw score
	public void setListViewHeightBasedOnChildren(
			ListView listView) {

		// Sizes the list to show every row. Each row is measured through the adapter, and the
		// heights are added together with the dividers. Example: 15 rows of 40 px with 2 px
		// dividers give 600 + 14 × 2 = 628 px, and the score panel gets that plus
		// heightMarginScore.
		int heightMarginScore=(int)Math.round(Confing.screenHeight*0.041666666666666664);

		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;
		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
		View view = null;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			// The previous row view is passed back as the convert view, so the adapter may reuse
			// one view for every measurement.
			view = listAdapter.getView(i, view, listView);
			// The first row gets layout params so that measure has width information; a reused
			// view keeps them.
			if (i == 0)
				view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

			view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
			totalHeight += view.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();

		rela_Main_Score.getLayoutParams().height=totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1))+heightMarginScore;
	}
	//end set height listview
	//begin bắt độ dai setup time when play game
	void startCountTimerAnswer(){

		// Starts from the seconds shown in tvTime, so the clock keeps its remaining time across
		// pauses and lifelines. Any running countdown is cancelled first, so two never tick
		// together.
		String st=tvTime.getText().toString();
		final int m=Integer.parseInt(st);

		if(m>=0){

			animationClock.start();

			if(timeAnswer!=null){
				timeAnswer.cancel();
				timeAnswer=null;
			}

			// Runs for m + 1 seconds with one-second ticks. count starts at m and drops by one on
			// every tick, so on a fresh question the label goes 29, 28 and so on toward 0.
			timeAnswer=new CountDownTimer((long)m*1000+1000, 1000) {

				int count = m;
				@Override
				public void onTick(long millisUntilFinished) {

					count-=1;
					tvTime.setText(""+count);

					// On questions 3, 7 and 12, an interstitial is shown when count equals n,
					// which is drawn fresh on each tick from 20 to 28 (nextInt(9) gives 0 to 8).
					// isShowAds is set on every such tick, so at count 28 the check below also
					// shows one unless n was 28 on that tick.
					if(openNumberQuestion==3 ||  openNumberQuestion==7 || openNumberQuestion==12){

						int n=20+randomShowAds.nextInt(9);

						isShowAds=true;
						if(count == n){
							displayInterstitial();
							isShowAds=false;
						}

					}

					if(isShowAds && count == 28){
						displayInterstitial();
						isShowAds=false;
					}

				}

				@Override
				public void onFinish() {
					// Time counts as out only when count has reached 0. Answering then closes, and
					// isTimeOut keeps the time_out clip to one play. Its Time_out_Game completion
					// saves the prize and says goodbye.
					if(count <=0){

						isStart=false;

						animationClock.stop();

						if(!isTimeOut){
							isTimeOut=true;

							mediaController.playFileMP3("time_out", Confing.Time_out_Game);
						}

					}
				}
			};


			timeAnswer.start();
		}

	}
	//end bắt độ dai setup time when play game	
	void setMarginLinearLayout(View view,int left,int top,int right,int bottom){

		// Works only for a view whose parent is a LinearLayout. The params object is changed in
		// place and is picked up at the next layout pass.
		LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) view.getLayoutParams();
		layoutParams.setMargins(left,top,right,bottom);
	}
	void setMarginRelative(View view,int left,int top,int right,int bottom){

		// Same as above for a view whose parent is a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)view.getLayoutParams();
		layoutParams.setMargins(left, top, right, bottom);
	}

	//ham tam dung time bar khi click vao cac button help
	void pauseTimeCount(){
		// dừng time
		if(timeAnswer!=null){
			// Cancelling leaves tvTime at the last shown second, and startCountTimerAnswer resumes
			// from there. A null timeAnswer means no question clock has started yet.
			timeAnswer.cancel();
			animationClock.stop();

		}
	}

	@Override
	protected void onDestroy() {

		// Releases what the activity holds: the banner, any open dialog, both players, the
		// countdown, the hand-off timer and the rule poll, which would otherwise keep reposting
		// itself.
		super.onDestroy();
		//begin dispose quang cao

		ad.destroy();

		//end dispose quang cao
		if(alertDialog!=null && alertDialog.isShowing()){
			alertDialog.dismiss();
		}
		if(alertSayByeBye!=null && alertSayByeBye.isShowing()){
			alertSayByeBye.dismiss();
		}
		mediaController.mediaPlayer.stop();
		mediaRunBackgroup.release();
		mediaController.mediaPlayer.stop();
		mediaController.mediaPlayer.release();
		if(timeAnswer!=null){
			timeAnswer.cancel();
		}
		if(downTimerPassNewQuestion!=null){
			downTimerPassNewQuestion.cancel();
		}

		if(mHandler!=null){
			mHandler.removeCallbacks(mUpdateTimeTask);
		}



	}

	//tam dung khi bam button share
	void pauseWhenPressButtonShare(){

		// Stops every running clip, countdown and timer as onPause does, but without pausing the
		// activity. Work restarts through onResume, called from the alert's close listener.
		if(downTimeChangeQuestion!=null){
			downTimeChangeQuestion.cancel();
		}
		if(downTimerPassNewQuestion!=null){
			downTimerPassNewQuestion.cancel();
		}
		pauseTimeCount();
		if(timer!=null){
			timer.cancel();
		}

		mediaController.mediaPlayer.pause();


		if(mediaRunBackgroup!=null){
			mediaRunBackgroup.pause();
		}
	}

	//cho chay tiep sound = cach Play lai

	void resumeWhenPressButtonShare(){

		if(isRuningMediaAnswer || (isChangeQuestionSupport && isRuningMediaSupport)){


			if(!isAnswerComplete){
				mediaController.mediaPlayer.start();
			}else{
				//chay tiep bo dem doi cau hoi hoac qua cau moi
				if(isChangeQuestionSupport){
					if(downTimeChangeQuestion!=null){
						downTimeChangeQuestion.start();
					}

				}else{
					if(downTimerPassNewQuestion!=null){
						downTimerPassNewQuestion.start();
					}
				}


			}
		}

		if(mediaRunBackgroup!=null){
			mediaRunBackgroup.start();
		}

		if(isRuningMediaSupport){

			mediaController.mediaPlayer.start();
		}

		if(isRule){

			if(openItem<=3){
				mediaController.mediaPlayer.start();

				if(!isplay){
					animationButtonAnswer();
				}

				Log.v("ddd", "media");
			}else{

				if(!isRuningMediaAnswer && !isSuppost_Call_Question_Anyone ){
					startCountTimerAnswer();
				}

				Log.v("ddd", "timer");
			}
		}else{

			if(!isPlayQuick){
				mediaController.mediaPlayer.start();
			}

		}
	}
	@Override
	public void onBackPressed() {

		// Only one exit dialog can be open at a time, because isback is set when it opens. Opening
		// it pauses the clip, the clock and the answer entries.
		if(!isback){
			mediaController.mediaPlayer.pause();
			pauseTimeCount();

			if(timer!=null){
				timer.cancel();
			}

			final AlertDialog alertExit=new AlertDialog.Builder(PlayGameActivity.this).create();
			alertExit.setTitle("Thông Báo!");
			alertExit.setCancelable(false);
			alertExit.setMessage("Bạn có muốn dừng cuộc chơi?");
			alertExit.setButton("Có", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Quitting keeps the exact prize of the last passed question (isStopGame
					// true). On question 7 it passes 5, and arScore[5] is 3000000. isback stays
					// set, so afterwards onResume only continues the goodbye.
					if(openNumberQuestion>1){
						saveMoneyOfUser(openNumberQuestion-2,true);
						sayByeBye("Người thắng cuộc!\n"+monney);
					}else{
						sayByeBye(messageLucky);
					}

					pauseTimeCount();

					if(timer!=null){
						timer.cancel();
					}
					alertExit.dismiss();

				}
			});
			alertExit.setButton2("Không", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Not quitting restarts whatever was stopped: the answer clip, the rule or
					// entry clip, or the clock when no answer and no call or audience dialog is
					// pending.
					if(isRuningMediaAnswer){

						mediaController.mediaPlayer.start();

					}
					isback=false;
					alertExit.dismiss();
					if(!isRule){
						mediaController.mediaPlayer.start();
					}else{
						if(openItem<4){
							mediaController.mediaPlayer.start();

							if(!isplay){
								animationButtonAnswer();
							}
						}else{

							if(!isRuningMediaAnswer && !isSuppost_Call_Question_Anyone ){
								startCountTimerAnswer();
							}

						}
					}
					if(isTimeOut){
						mediaController.mediaPlayer.start();
					}

				}
			});
			alertExit.show();
			isback =true;

		}

	}

	@Override
	protected void onPause() {

		// Stops everything that moves: clips, both hand-off timers, the clock (its second stays in
		// tvTime), the answer-entry Timer and the music. A cancelled CountDownTimer runs its full
		// length again when started.
		ad.pause();
		mediaController.mediaPlayer.pause();

		if(downTimeChangeQuestion!=null){
			downTimeChangeQuestion.cancel();
		}
		if(downTimerPassNewQuestion!=null){
			downTimerPassNewQuestion.cancel();
		}
		pauseTimeCount();

		if(timer!=null){
			timer.cancel();
		}


		if(mediaRunBackgroup!=null){
			mediaRunBackgroup.pause();
		}


		super.onPause();
	}

	/**
	 * Restarts whatever was running before onPause, judged from the flags. Nothing runs while the
	 * exit dialog is open (isback), and after quitting from it only the goodbye goes on.
	 */
	@Override
	protected void onResume() {

		ad.resume();
		if(!isback){
			// A pending answer clip goes on. If the answer was already decided, or the question is
			// being changed (isRuningMediaSupport stays set until it opens), the 2 s hand-off timer
			// starts again.
			if(isRuningMediaAnswer || (isChangeQuestionSupport && isRuningMediaSupport)){

				if(!isAnswerComplete){
					mediaController.mediaPlayer.start();
				}else{
					//chay tiep bo dem doi cau hoi hoac qua cau moi
					if(isChangeQuestionSupport){
						if(downTimeChangeQuestion!=null){
							downTimeChangeQuestion.start();
						}

					}else{
						if(downTimerPassNewQuestion!=null){
							downTimerPassNewQuestion.start();
						}

					}


				}
			}



			// The music resumes in every state that reaches this branch.
			if(mediaRunBackgroup!=null){
				mediaRunBackgroup.start();
			}

			if(isRuningMediaSupport){

				mediaController.mediaPlayer.start();
			}

			// After the rules, an unfinished entry sequence (openItem up to 3) resumes its clip.
			// Once the open-question clip has ended (isplay false), it also resumes a new Timer
			// for the remaining answers. Otherwise the clock restarts, unless an answer or a call
			// or audience dialog is pending.
			if(isRule){

				if(openItem<=3){
					mediaController.mediaPlayer.start();

					if(!isplay){
						animationButtonAnswer();
					}

					Log.v("ddd", "media");
				}else{

					if(!isRuningMediaAnswer && !isSuppost_Call_Question_Anyone ){
						startCountTimerAnswer();
					}

					Log.v("ddd", "timer");
				}
			}else if(isReadingRule){
				mediaController.mediaPlayer.start();
			}

			// The time-out clip continues, so its completion can still end the game.
			if(isTimeOut){
				mediaController.mediaPlayer.start();
			}

			if(isSayingGoodbye){
				mediaController.mediaPlayer.start();
			}

		}else if(isSayingGoodbye){
			// Quitting from the exit dialog leaves isback set: only the goodbye goes on.
			mediaController.mediaPlayer.start();
		}
		super.onResume();
	}

	//================= say byebye and lucky ===================//
	void sayByeBye(String message){
		// Ends the game. Answering closes, a dialog that cannot be cancelled shows the message,
		// and the good_lucky clip plays. Its Say_GoodBye_Media completion opens MainActivity and
		// finishes this activity.
		isStart=false;
		alertSayByeBye=new AlertDialog.Builder(PlayGameActivity.this).create();
		alertSayByeBye.setMessage(message);
		alertSayByeBye.setCancelable(false);
		alertSayByeBye.show();

		// The message view exists only after show, so it is looked up here to center the text.
		TextView mMessage=(TextView) alertSayByeBye.findViewById(android.R.id.message);
		//set gravity for dialog
		mMessage.setGravity(Gravity.CENTER);
		isSayingGoodbye=true;
		mediaController.playFileMP3("good_lucky", Confing.Say_GoodBye_Media);

	}
	//================end say byebye and lucky ===================//

	//turn on and off media
	void turnOnAndOffMedia(){
		// Mutes by volume instead of stopping playback, so clip completions still drive the game
		// while the sound is off.
		if(Confing.isTurnOnMedia){
			mediaRunBackgroup.setVolume(1f, 1f);
			mediaController.mediaPlayer.setVolume(1f, 1f);

		}else{
			mediaController.mediaPlayer.setVolume(0f, 0f);
			mediaRunBackgroup.setVolume(0f, 0f);
		}

	}

	/**
	 * Chooses the next step for each finished clip, keyed by the task code given to playFileMP3.
	 * Codes with no case, such as the -1 used for entry clips, do nothing.
	 */
	private void handleTaskMedia(int task){
		switch (task) {

		//run animation when open question...
		case Confing.OPen_Quetion:


			// isplay makes the answer entries start only once per question.
			if(isplay){
				animationButtonAnswer();

				isplay=false;
			}

			break;

		//doc luat choi xong thi hien dialog san sang
		case Confing.RuLe_Media:

			// Once the rules are done, the poll stops, the pulses are cleared, and the player is
			// asked whether to start.
			isRule=true;
			mHandler.removeCallbacks(mUpdateTimeTask);
			showDialogReady();

			btnChangeQuestion.clearAnimation();
			btnHelp5050.clearAnimation();
			btnQuestionAnyone.clearAnimation();
			btnCall.clearAnimation();
			animationbtnAllHelp.cancel();
			isReadingRule=false;


			break;

		//doc xong loi tro giup
		case Confing.Support_Media:

			// The lifeline clip has ended, so another lifeline may start, and execesSupport
			// applies this one's effect. Only 50/50 restarts the clock here; call and audience
			// restart it from their dialogs, and a question change never comes through this case.
			isRuningMediaSupport=false;
			execesSupport(TASK_SPUPPORT);

			if(TASK_SPUPPORT==1){

				mediaController.playFileMP3("complete_heple5050", -1);
				startCountTimerAnswer();
			}


			break;


		//xu ly cau tra loi
		case Confing.Answer_Media:

			execAnswer();

			break;

		case Confing.Say_GoodBye_Media:

			// When the goodbye clip ends, the game returns to MainActivity and this activity
			// closes.
			Intent intent=new Intent(PlayGameActivity.this,MainActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_score_move_right, R.anim.activity_slide_in_right);
			finish();
			isSayingGoodbye=false;
			break;


		case Confing.Winer_Media:

			// When the winner clip ends, all 15 questions are passed, and saveMoneyOfUser gives
			// index 14, the top prize.
			saveMoneyOfUser(openNumberQuestion,false);
			sayByeBye("Người thắng cuộc!\n"+monney);

			break;


		case Confing.Star_Game:

			// When the ready clip ends, the score panel hides, the current question opens and the
			// ready dialog closes.
			animationScoreLeft();
			openQuestion(openNumberQuestion);
			alertDialog.dismiss();
			break;


		case Confing.Time_out_Game:
			// When the time-out clip ends, the question is marked complete. The game then ends
			// like a wrong answer, with the tier prize if the player is past question 1.
			isAnswerComplete=true;
			if(openNumberQuestion>1){

				saveMoneyOfUser(openNumberQuestion-1,false);
				sayByeBye("Người thắng cuộc!\n"+monney);

			}else{

				sayByeBye(messageLucky);
			}
			break;




		default:
			break;
		}
	}


}
