/*
 * Shows a poll-style help dialog with four percentage bars and labels for answers A to D, sized in
 * onCreate from Confing.screenHeight and screenWidth. A caller then fills the bars in one of two
 * ways. setHeightFourImage gives the correct answer 60 to 100 % and splits the rest randomly over
 * the other three. setHeightTwoImage fills only the correct answer and one wrong one, so that the
 * two add to 100. The dialog cannot be cancelled, and its close button stays disabled until
 * setEnabledButtonClose(true); pressing it dismisses the dialog and then notifies the
 * OnExitDialogListerner.
 */
package evlevia.ailatrieuphu.vn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evlevia.ailaitrieuphu.vn.R;
import evlevia.ailatrieuphu.vn.common.Confing;

import java.util.ArrayList;
import java.util.Random;

public class DialogSupportAnyOne extends Dialog {

	Button btnClose;
	Context mContext;
	/**
	 * Bar images and percentage labels for A to D, in that order once onCreate fills them; the
	 * setHeight methods address them by answer index.
	 */
	ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
	ArrayList<TextView> arrTextView = new ArrayList<TextView>();
	TextView tvPecentA, tvPecentB, tvPecentC, tvPecentD;
	ImageView imgPecentA, imgPecentB, imgPecentC, imgPecentD;
	/**
	 * Height of a 100 % bar, kept as a field because convertPencentToHeight uses it after
	 * onCreate.
	 */
	int height_200;
	OnExitDialogListerner mDialogListerner;

	TextView tvA, tvB, tvC, tvD;

	public DialogSupportAnyOne(Context context) {
		super(context, R.style.DialogChooseMethod);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before the content is set, because Android rejects window features requested
		// after that.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_support_anyone);
		// The back key and outside taps cannot close the dialog, which leaves the close button as
		// the only exit.
		setCancelable(false);

		// Heights are fractions of the screen height; for a height of 480 px the window is 300 px
		// tall and a full bar is 200 px.
		int height_300 = (int) Math.round(0.625 * Confing.screenHeight);
		height_200 = (int) Math.round(0.4166666666666667 * Confing.screenHeight);
		int textSizeDialog = (int) Math.round(0.029166666666666667 * Confing.screenHeight);
		int padingDialog_Top = (int) Math.round(0.025 * Confing.screenHeight);
		int padingDialog_Buttom = (int) Math.round(0.06041666666666667 * Confing.screenHeight);

		int padingLeftText = (int) Math.round(0.020833333333333332 * Confing.screenHeight);
		int bottompadingImage = (int) Math.round(0.010416666666666666 * Confing.screenHeight);

		Log.v("dddddd", "" + height_300 + "  " + padingLeftText + "   " + bottompadingImage);

		int width_200 = (int) Math.round(0.625 * Confing.screenWidth);
		int posWidth = (int) Math.round(0.109375 * Confing.screenWidth);
		int imaWidth = (int) Math.round(0.0875 * Confing.screenWidth);
		int padingDialogRight = (int) Math.round(0.0375 * Confing.screenWidth);
		int padingLeft_Left = (int) Math.round(0.03125 * Confing.screenWidth);

		getWindow().setLayout(width_200, height_300);

		LinearLayout linearMainDialog = (LinearLayout) findViewById(R.id.linearMainDialog);

		LinearLayout linearA = (LinearLayout) findViewById(R.id.linearA);
		LinearLayout linearB = (LinearLayout) findViewById(R.id.linearB);
		LinearLayout linearC = (LinearLayout) findViewById(R.id.linearC);
		LinearLayout linearD = (LinearLayout) findViewById(R.id.linearD);
		LinearLayout lineTextA = (LinearLayout) findViewById(R.id.lineTextA);
		LinearLayout lineTextB = (LinearLayout) findViewById(R.id.lineTextB);
		LinearLayout lineTextC = (LinearLayout) findViewById(R.id.lineTextC);
		LinearLayout lineTextD = (LinearLayout) findViewById(R.id.lineTextD);

		tvPecentA = (TextView) findViewById(R.id.tvPecentA);
		tvPecentB = (TextView) findViewById(R.id.tvPecentB);
		tvPecentC = (TextView) findViewById(R.id.tvPecentC);
		tvPecentD = (TextView) findViewById(R.id.tvPecentD);

		imgPecentA = (ImageView) findViewById(R.id.imgPecentA);
		imgPecentB = (ImageView) findViewById(R.id.imgPecentB);
		imgPecentC = (ImageView) findViewById(R.id.imgPecentC);
		imgPecentD = (ImageView) findViewById(R.id.imgPecentD);

		tvA = (TextView) findViewById(R.id.tvA);
		tvB = (TextView) findViewById(R.id.tvB);
		tvC = (TextView) findViewById(R.id.tvC);
		tvD = (TextView) findViewById(R.id.tvD);

		imgPecentA.getLayoutParams().width = imaWidth;
		imgPecentB.getLayoutParams().width = imaWidth;
		imgPecentC.getLayoutParams().width = imaWidth;
		imgPecentD.getLayoutParams().width = imaWidth;

		lineTextA.getLayoutParams().height = padingDialog_Buttom;
		lineTextB.getLayoutParams().height = padingDialog_Buttom;
		lineTextC.getLayoutParams().height = padingDialog_Buttom;
		lineTextD.getLayoutParams().height = padingDialog_Buttom;

		setMarginRelative(linearMainDialog, 0, padingDialog_Top,
				padingDialogRight, 0);

		setMarginLinearLayout(linearA, 0, 0, padingLeft_Left, padingLeftText);
		setMarginLinearLayout(linearB, 0, 0, padingLeft_Left, padingLeftText);
		setMarginLinearLayout(linearC, 0, 0, padingLeft_Left, padingLeftText);
		setMarginLinearLayout(linearD, 0, 0, 0, padingLeftText);

		setMarginLinearLayout(imgPecentA, 0, 0, 0, bottompadingImage);
		setMarginLinearLayout(imgPecentB, 0, 0, 0, bottompadingImage);
		setMarginLinearLayout(imgPecentC, 0, 0, 0, bottompadingImage);
		setMarginLinearLayout(imgPecentD, 0, 0, 0, bottompadingImage);

		tvA.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDialog);
		tvB.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDialog);
		tvC.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDialog);
		tvD.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDialog);

		btnClose = (Button) findViewById(R.id.btnClose);
		btnClose.getLayoutParams().height = posWidth;
		btnClose.getLayoutParams().width = posWidth;
		// Stays disabled until setEnabledButtonClose(true), so the dialog cannot be closed until
		// the caller allows it.
		btnClose.setEnabled(false);

		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismisses before notifying, so the listener runs with the dialog already closed;
				// isClosed is always true from here.
				dismiss();

				if (mDialogListerner != null) {
					mDialogListerner.onExit(true);
				}
			}
		});

		imageViews.add(imgPecentA);
		imageViews.add(imgPecentB);
		imageViews.add(imgPecentC);
		imageViews.add(imgPecentD);

		arrTextView.add(tvPecentA);
		arrTextView.add(tvPecentB);
		arrTextView.add(tvPecentC);
		arrTextView.add(tvPecentD);
	}

	/**
	 * positionAnswerTrue picks A to D as 0 to 3, and that answer gets p_A, 60 to 100. p_B, p_C and
	 * p_D are drawn so that all four sum to 100. Each draw is 0 to 40 and is retried until it
	 * fits, and a share that would push the total past 100 is never kept.
	 */
	public void setHeightFourImage(int positionAnswerTrue) {
		Random rb = new Random();
		int p_A = rb.nextInt(41) + 60;
		int p_B = 0;
		int p_C = 0;
		int p_D = 0;

		boolean b = true;
		int c = 0;

		while (b) {

			// c counts how many of the three shares are done, and reaching 3 ends the loop. It is
			// also set to 3 early when the total already reaches 100, which leaves the later
			// shares at 0.
			if (c > 2) {
				b = false;
				break;
			}

			int n = rb.nextInt(41);
			switch (c) {
			case 0:
				if (n + p_A <= 100) {
					p_B = n;
					c++;
				}
				if (p_B + p_A == 100) {
					c = 3;
				}
				break;
			case 1:
				if (n + p_A + p_B <= 100) {
					p_C = n;
					c++;
				}
				if (p_B + p_A + p_C == 100) {
					c = 3;
				}
				break;
			case 2:
				// The last share must equal the exact remainder, which is at most 40 because p_A
				// is at least 60, so a draw of 0 to 40 can always hit it. Example: p_A 72, p_B 20
				// and p_C 5 leave 3, and draws repeat until n is 3.
				if (n + p_A + p_B + p_C == 100) {
					p_D = n;
					c++;
				}
				break;
			}
		}

		ArrayList<Integer> arrPencent = new ArrayList<Integer>();

		arrPencent.add(p_B);
		arrPencent.add(p_C);
		arrPencent.add(p_D);

		// The correct answer's view is removed from both lists, so indexes 0 to 2 then line up
		// with the three wrong answers in A to D order. The removal stays in the fields for the
		// rest of this dialog's life.
		switch (positionAnswerTrue) {
		case 0:
			tvPecentA.setText(p_A + "%");
			imgPecentA.getLayoutParams().height = convertPencentToHeight(p_A);

			imageViews.remove(0);
			arrTextView.remove(0);
			break;
		case 1:
			tvPecentB.setText(p_A + "%");
			imgPecentB.getLayoutParams().height = convertPencentToHeight(p_A);

			imageViews.remove(1);
			arrTextView.remove(1);
			break;
		case 2:
			tvPecentC.setText(p_A + "%");
			imgPecentC.getLayoutParams().height = convertPencentToHeight(p_A);

			imageViews.remove(2);
			arrTextView.remove(2);
			break;
		case 3:
			tvPecentD.setText(p_A + "%");
			imgPecentD.getLayoutParams().height = convertPencentToHeight(p_A);

			imageViews.remove(3);
			arrTextView.remove(3);
			break;
		}

		// Distribute the remaining percentages over the other answers in random order
		ArrayList<Integer> numbers = new ArrayList<Integer>();

		// i advances only when an unused index is drawn, so the loop ends once each of the three
		// shares has been placed once.
		for (int i = 0; i < 3;) {
			int num = rb.nextInt(3);
			if (!numbers.contains(num)) {
				numbers.add(num);
				int pen = arrPencent.get(num);
				imageViews.get(i).getLayoutParams().height = convertPencentToHeight(pen);
				arrTextView.get(i).setText(pen + "%");
				i++;
			}
		}
	}

	/**
	 * Only two bars are set. The correct answer gets p_A, 60 to 100, and positionAnswerFalse gets
	 * the remainder, so every other bar keeps its current height and text.
	 */
	public void setHeightTwoImage(int positionAnswerTrue,
			int positionAnswerFalse) {
		Random rb = new Random();
		int p_A = rb.nextInt(41) + 60;
		int p_B = 0;
		int n = 0;
		// The remainder 100 − p_A is 0 to 40, the same range nextInt(41) draws, so redrawing until
		// the sum is 100 ends. Example: p_A 85 keeps drawing until p_B is 15.
		while (n != 100) {
			p_B = rb.nextInt(41);
			n = p_A + p_B;
			Log.v("111111", p_B + "");
		}

		switch (positionAnswerTrue) {
		case 0:
			tvPecentA.setText(p_A + "%");
			imgPecentA.getLayoutParams().height = convertPencentToHeight(p_A);
			break;
		case 1:
			tvPecentB.setText(p_A + "%");
			imgPecentB.getLayoutParams().height = convertPencentToHeight(p_A);
			break;
		case 2:
			tvPecentC.setText(p_A + "%");
			imgPecentC.getLayoutParams().height = convertPencentToHeight(p_A);
			break;
		case 3:
			tvPecentD.setText(p_A + "%");
			imgPecentD.getLayoutParams().height = convertPencentToHeight(p_A);
			break;
		}

		Log.v("fffff", "" + p_B);

		// Indexes the shared lists by answer position, so the lists must still hold all four views
		// in A to D order.
		imageViews.get(positionAnswerFalse).getLayoutParams().height = convertPencentToHeight(p_B);
		arrTextView.get(positionAnswerFalse).setText(p_B + "%");
	}

	/**
	 * Scales a percentage to pixels against height_200 and rounds to the nearest pixel; with
	 * height_200 at 200, 75 gives 150 and 33 gives 66.
	 */
	int convertPencentToHeight(int pencent) {
		return (int) Math.round((double) height_200 * pencent / 100.0);
	}

	/**
	 * The background is set to the same drawable whether the button is being enabled or disabled.
	 */
	public void setEnabledButtonClose(boolean isEnable) {
		btnClose.setEnabled(isEnable);
		btnClose.setBackgroundResource(R.drawable.btn_colse);
	}

	public void setOnExitDialogListerner(OnExitDialogListerner listerner) {
		mDialogListerner = listerner;
	}

	/**
	 * The cast needs the view's parent to be a LinearLayout; any other parent throws
	 * ClassCastException.
	 */
	void setMarginLinearLayout(View view, int left, int top, int right,
			int buttom) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view
				.getLayoutParams();
		layoutParams.setMargins(left, top, right, buttom);
	}

	void setMarginRelative(View view, int left, int top, int right, int buttom) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
		layoutParams.setMargins(left, top, right, buttom);
	}

	/**
	 * The close button calls this with isClosed set to true after dismissing the dialog.
	 */
	public interface OnExitDialogListerner {
		void onExit(boolean isClosed);
	}
}
