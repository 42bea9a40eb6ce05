/*
 * Builds a profile dialog whose picture, text sizes and margins scale with Confing.screenWidth,
 * all set once in onCreate. setInfo then fills the picture and three text lines from a User, so it
 * relies on onCreate having already found the views.
 */
package evlevia.ailatrieuphu.vn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evlevia.ailaitrieuphu.vn.R;
import evlevia.ailatrieuphu.vn.common.Confing;
import evlevia.ailatrieuphu.vn.model.User;

import com.facebook.widget.ProfilePictureView;

public class DialogDetailUser extends Dialog {

	ProfilePictureView pictureView;
	TextView tvUserName, tvScore, tvTop;

	public DialogDetailUser(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_detail_user);
		setCanceledOnTouchOutside(true);
		setTitle("Thông Tin");

		// Sizes are fractions of the screen width; for a width of 320 px this gives a 100 px
		// square picture, 14 px text and 10 px margins.
		int pictureWidth = (int) Math.round(0.3125 * Confing.screenWidth);
		int textSizeUser = (int) Math.round(0.04375 * Confing.screenWidth);
		int padingCommon = (int) Math.round(0.03125 * Confing.screenWidth);

		pictureView = (ProfilePictureView) findViewById(R.id.profilePicture);

		LinearLayout linearInfo = (LinearLayout) findViewById(R.id.linearInfoUser);

		tvUserName = (TextView) findViewById(R.id.tvUserName);
		tvScore = (TextView) findViewById(R.id.tvScore);
		tvTop = (TextView) findViewById(R.id.tvTop);

		pictureView.getLayoutParams().width = pictureWidth;
		pictureView.getLayoutParams().height = pictureWidth;

		// COMPLEX_UNIT_PX takes the size as raw pixels, so it follows the screen-width fraction
		// and is not scaled again by density.
		tvUserName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeUser);
		tvScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeUser);
		tvTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeUser);

		setMarginRelative(pictureView, padingCommon, padingCommon,
				padingCommon, padingCommon);

		setMarginRelative(linearInfo, 0, padingCommon, padingCommon,
				padingCommon);
	}

	/**
	 * The view fields stay null until onCreate has run, so call this only after the dialog has
	 * been shown.
	 */
	public void setInfo(User user) {
		pictureView.setProfileId(user.Id);
		tvUserName.setText("Tên: " + user.Name);
		tvScore.setText("Số tiền: " + user.Score);
		tvTop.setText("Xếp Hạng: " + user.Top);
	}

	/**
	 * The cast needs the view's parent to be a RelativeLayout; any other parent throws
	 * ClassCastException.
	 */
	void setMarginRelative(View view, int left, int top, int right, int buttom) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
		layoutParams.setMargins(left, top, right, buttom);
	}
}
