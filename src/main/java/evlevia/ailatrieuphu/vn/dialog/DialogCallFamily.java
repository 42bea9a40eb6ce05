/*
 * Shows a non-cancelable dialog in which the player picks one of three helpers, with every size
 * taken as a fraction of Confing.screenWidth or Confing.screenHeight. Lifting a finger from a
 * helper image hides the other two helpers and slides the chosen one through the shared
 * AnimationSet. When that animation ends, the answer panel appears and the close button is
 * enabled. The caller fills the answer through setTextView and learns of the cancel or close
 * through OnExitListener.
 */
package evlevia.ailatrieuphu.vn.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evlevia.ailaitrieuphu.vn.R;
import evlevia.ailatrieuphu.vn.common.Confing;

public class DialogCallFamily extends Dialog implements
		View.OnClickListener {
	public static Boolean isExit;
	Context context;
	LinearLayout linearMain;
	TextView tvAnswer;

	public DialogCallFamily(Context context) {

		super(context, R.style.DialogChooseMethod);
		this.context = context;

	}

	/**
	 * Set by the first pick and never cleared here, so only one helper can be chosen per dialog.
	 */
	boolean isClick;
	/**
	 * Shared by all three touch handlers; the translation of the chosen helper is added to it
	 * before it starts.
	 */
	AnimationSet animationSet;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature has to be requested before setContentView adds the content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_call_persoon_help);
		// The back key cannot close the dialog, so it is closed through the cancel or close
		// button.
		setCancelable(false);

		// sizes are fractions of the screen size
		int heighDialog = (int) Math.round(Confing.screenHeight
				* 0.4166666666666667);
		int heigtLinearScroll = (int) Math.round(Confing.screenHeight
				* 0.22083333333333333);
		int heighMain = (int) Math.round(Confing.screenHeight
				* 0.375);
		int heighImage = (int) Math.round(Confing.screenHeight
				* 0.1375);
		int heighBtnLT = (int) Math.round(Confing.screenHeight
				* 0.08333333333333333);
		int heighBtnClose = (int) Math.round(Confing.screenHeight
				* 0.058333333333333334);
		int marginTopRelative = (int) Math.round(Confing.screenHeight
				* 0.03125);
		int marginTopHelp = (int) Math.round(Confing.screenHeight
				* 0.016666666666666666);

		int widthDialog = (int) Math.round(Confing.screenWidth
				* 0.9375);
		int widthLinearAnswer = (int) Math.round(Confing.screenWidth
				* 0.5);
		// Declared final because the animation listener uses it. With a 480 px wide screen it is
		// round(480 × 0.3375) = 162.
		final int widthMarginAnswer = (int) Math.round(Confing.screenWidth
				* 0.3375);
		int widthLinearMP = (int) Math.round(Confing.screenWidth
				* 0.25);
		int widthBtnAddAnswer = (int) Math.round(Confing.screenWidth
				* 0.234375);
		// The slide distance of every helper animation. With a 480 px wide screen it is 120.
		final int widthTextViewNah = (int) Math.round(Confing.screenWidth
				* 0.25);
		int widthTvAnswer = (int) Math.round(Confing.screenWidth
				* 0.046875);
		int widthTextView = (int) Math.round(Confing.screenWidth
				* 0.0375);
		int widthTextviewRadio = (int) Math.round(Confing.screenWidth
				* 0.034375);
		final int widthRadio = (int) Math.round(Confing.screenWidth
				* 0.03125);

		// With a 480 px wide screen, 480 × 0.015625 = 7.5, which Math.round turns into 8.
		int padding = (int) Math.round(Confing.screenWidth
				* 0.015625);

		// With a 480 × 800 screen the dialog is 450 px wide and round(800 × 0.4166…) = 333 px
		// high.
		getWindow().setLayout(widthDialog, heighDialog);

		final Button btnClose = (Button) findViewById(R.id.btnClose);
		linearMain = (LinearLayout) findViewById(R.id.linearDialogMain);

		final LinearLayout linearNewton = (LinearLayout) findViewById(R.id.linearNewton);
		final LinearLayout linearMrBean = (LinearLayout) findViewById(R.id.linearMr_Bean);
		final LinearLayout linearMessi = (LinearLayout) findViewById(R.id.linearMessi);

		final ImageButton imgNewton = (ImageButton) findViewById(R.id.imgNewton);
		final ImageButton imgMrBean = (ImageButton) findViewById(R.id.imgMr_Bean);
		final ImageButton imgMessi = (ImageButton) findViewById(R.id.imgMessi);

		final TextView tvNewton = (TextView) findViewById(R.id.tvNewton);
		final TextView tvMr_Bean = (TextView) findViewById(R.id.tvMr_Bean);
		final TextView tvMessi = (TextView) findViewById(R.id.tvMessi);

		tvAnswer = (TextView) findViewById(R.id.tvAnswer);
		TextView tvAler = (TextView) findViewById(R.id.tvAlert);

		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		Button btnAddPeople = (Button) findViewById(R.id.btnAddPeople);

		final LinearLayout linearAnswerDialog = (LinearLayout) findViewById(R.id.linearAnswerDialog);

		// Both dimensions use heighBtnLT, which keeps the close button square.
		btnClose.getLayoutParams().height = heighBtnLT;
		btnClose.getLayoutParams().width = heighBtnLT;

		linearMain.getLayoutParams().height = heighMain;

		imgNewton.getLayoutParams().height = heigtLinearScroll;
		imgNewton.getLayoutParams().width = widthLinearMP;
		imgMrBean.getLayoutParams().height = heigtLinearScroll;
		imgMrBean.getLayoutParams().width = widthLinearMP;
		imgMessi.getLayoutParams().height = heigtLinearScroll;
		imgMessi.getLayoutParams().width = widthLinearMP;

		linearAnswerDialog.getLayoutParams().height = heighImage;
		linearAnswerDialog.getLayoutParams().width = widthLinearAnswer;
		btnAddPeople.getLayoutParams().height = heighBtnClose;
		btnAddPeople.getLayoutParams().width = widthBtnAddAnswer;
		btnCancel.getLayoutParams().height = heighBtnClose;
		btnCancel.getLayoutParams().width = widthBtnAddAnswer;

		// Text sizes are pixel values derived from the screen width, so COMPLEX_UNIT_PX keeps them
		// from being scaled again by density.
		tvNewton.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextView);
		tvMr_Bean
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextView);
		tvMessi.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTextView);
		
		tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				widthTextviewRadio);
		tvAler.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthTvAnswer);

		// setMarginLinearLayout casts to LinearLayout.LayoutParams, so these views must sit
		// directly inside a LinearLayout. linearMain on the next line likewise needs a
		// RelativeLayout parent.
		setMarginLinearLayout(linearMrBean, padding, 0, 0, 0);
		setMarginLinearLayout(linearMessi, padding, 0, 0, 0);
		setMarginRelative(linearMain, 0, marginTopRelative, widthRadio, 0);
		tvAler.setPadding(padding, 0, widthTextView, 0);

		setMarginLinearLayout(tvAler, 0, 0, 0, marginTopHelp);
		setMarginLinearLayout(btnAddPeople, widthTextView, 0, 0, 0);

		btnClose.setOnClickListener(this);
		btnAddPeople.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		
		// false lets each added translation keep its own interpolator. setFillAfter keeps the
		// moved helper at its end position after the slide.
		animationSet = new AnimationSet(false);
		animationSet.setFillAfter(true);
		
		// Until the slide finishes, the cancel button is the only way out.
		btnClose.setEnabled(false);

		isClick = false;
		animationSet.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			// Shows the answer panel, shifted right by widthMarginAnswer and pulled up by
			// widthRadio through a negative top margin, then enables the close button and gives it
			// its image.
			@Override
			public void onAnimationEnd(Animation animation) {
				linearAnswerDialog.setVisibility(View.VISIBLE);
				setMarginRelative(linearAnswerDialog, widthMarginAnswer, -widthRadio, 0,
						0);
				btnClose.setEnabled(true);
				btnClose.setBackgroundResource(R.drawable.btn_colse);
			}
		});
		imgNewton.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Only ACTION_UP starts a pick. Returning true consumes every touch event, so the
				// ImageButton's own press handling does not run.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (!isClick) {
						isClick = true;
						linearMrBean.setVisibility(View.GONE);
						linearMessi.setVisibility(View.GONE);
						imgMessi.setBackgroundResource(0);
						imgMrBean.setBackgroundResource(0);

						// Starts and ends at -widthTextViewNah (−120 px on a 480 px screen), so
						// this helper jumps left and holds there for 100 ms.
						TranslateAnimation translateAnimation = new TranslateAnimation(
								-widthTextViewNah, -widthTextViewNah, 0, 0);
						translateAnimation.setDuration(100);
						animationSet.addAnimation(translateAnimation);
						linearNewton.startAnimation(animationSet);
						

					}
				}
				return true;
			}
		});

		imgMrBean.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (!isClick) {
						isClick = true;

						linearNewton.setVisibility(View.GONE);
						linearMessi.setVisibility(View.GONE);
						imgMessi.setBackgroundResource(0);
						imgNewton.setBackgroundResource(0);

						// Slides from its place to −widthTextViewNah over 1000 ms.
						TranslateAnimation transanimation = new TranslateAnimation(
								0, -widthTextViewNah, 0, 0);
						transanimation.setDuration(1000);
						animationSet.addAnimation(transanimation);
						linearMrBean.startAnimation(animationSet);
						
					}
				}
				return true;
			}
		});
		imgMessi.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (!isClick) {
						isClick = true;
						linearNewton.setVisibility(View.GONE);
						linearMrBean.setVisibility(View.GONE);
						imgMrBean.setBackgroundResource(0);
						imgNewton.setBackgroundResource(0);

						// Slides from +widthTextViewNah to −widthTextViewNah, which is 240 px on a
						// 480 px screen, over 1500 ms.
						TranslateAnimation transAnimation = new TranslateAnimation(
								widthTextViewNah, -widthTextViewNah, 0, 0);

						transAnimation.setDuration(1500);
						animationSet.addAnimation(transAnimation);
						
						linearMessi.startAnimation(animationSet);
						
					}
				}
				return true;
			}
		});
	}

	/**
	 * tvAnswer is assigned in onCreate, so this must be called only after the dialog has been
	 * shown. The given solution is appended to a fixed sentence.
	 */
	public void setTextView(String solution) {
		tvAnswer.setText("Tôi chắc chắn đáp an " + solution);
	}

	/**
	 * Edits the view's current params object in place instead of setting a new one, so the margins
	 * show on the next layout pass.
	 */
	void setMarginRelative(View view, int _left, int _top, int _right,
			int _botton) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		params.setMargins(_left, _top, _right, _botton);
	}

	void setMarginLinearLayout(View view, int _left, int _top, int _right,
			int _botton) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view
				.getLayoutParams();
		params.setMargins(_left, _top, _right, _botton);
	}

	/**
	 * Receives the dialog's exit. Both buttons report true.
	 */
	public interface OnExitListener {
		public void onExit(boolean exit);
	}

	OnExitListener mExitListener;

	@Override
	public void onClick(View v) {
		// Both branches dismiss and then notify a listener only if one was set. Cancel also clears
		// linearMain's background first.
		switch (v.getId()) {
		case R.id.btnCancel:
			linearMain.setBackgroundResource(0);
			dismiss();
			if (mExitListener != null)
				mExitListener.onExit(true);
			break;
		case R.id.btnClose:
			dismiss();
			if (mExitListener != null)
				mExitListener.onExit(true);
			break;
		}

	}

	/**
	 * Setting null stops notifications, since onClick checks for null before calling.
	 */
	public void setOnExitListener(OnExitListener exit) {
		mExitListener = exit;
	}
}
