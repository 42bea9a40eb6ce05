/*
 * Draws the 15-row prize ladder with question 15 on top, so row position p shows the number 15 - p
 * and the money text arString[p]. mPosition holds the current question, set through setPosition
 * and starting at 1. getView highlights that row and marks every lower question as passed. Every
 * fifth row from the top gets white text, and sizes and margins scale from the Confing screen
 * size.
 */
package evlevia.ailatrieuphu.vn.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evlevia.ailaitrieuphu.vn.R;
import evlevia.ailatrieuphu.vn.common.Confing;

public class ScoreAdapter extends ArrayAdapter<String> {
	Activity activity;
	String[] arString;
	/**
	 * Overwritten by each getView call, so it only holds the row built most recently.
	 */
	RelativeLayout relatItem;
	int mPosition;
	public ScoreAdapter(Activity activity, String[] arString) {
		super(activity, R.layout.item_list_score, arString);
		this.arString = arString;
		this.activity = activity;
		mPosition = 1;
	}
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.item_list_score, null, false);
		// Each height factor is the name's number divided by 480, and each width factor the name's
		// number divided by 320; for example, 18/480 = 0.0375.
		int height_10 = (int)Math.round((0.020833333333333332)*Confing.screenHeight);
		int height_18 = (int)Math.round((0.0375)*Confing.screenHeight);
		int width_50 = (int)Math.round((0.15625)*Confing.screenWidth);
		int width_12 = (int)Math.round((0.0375)*Confing.screenWidth);
		int width_5 = (int)Math.round((0.015625)*Confing.screenWidth);
		
		relatItem = (RelativeLayout) view.findViewById(R.id.relaItemList);
		TextView tvNumber = (TextView) view.findViewById(R.id.tvNumber);
		TextView tvMoney = (TextView) view.findViewById(R.id.tvMoney);
		ImageView imagePassQuesion = (ImageView) view
				.findViewById(R.id.imgePassQuestion);

		// The numbering assumes 15 entries: position 0 shows 15 and position 14 shows 1.
		tvNumber.setText(15 - position + "");
		
		// Positions 0, 5 and 10, that is questions 15, 10 and 5, get white text.
		if (position%5 == 0) {
			tvNumber.setTextColor(Color.WHITE);
			tvMoney.setTextColor(Color.WHITE);
		}
		
		// With mPosition 3, position 12 gets the highlighted background, and positions 13 and 14
		// (questions 2 and 1) show the passed marker.
		if (15 - position == mPosition) {
			relatItem.setBackgroundResource(R.drawable.top_bar);
		}

		if (15 - position < mPosition) {
			imagePassQuesion.setVisibility(View.VISIBLE);
		}

		tvMoney.setText(arString[position]);
		relatItem.getLayoutParams().height = height_18;
		tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,width_12);
		tvMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX,width_12);
		
		//set height and width imageview
		imagePassQuesion.getLayoutParams().height = width_5;
		imagePassQuesion.getLayoutParams().width = width_5;
		
		//set margin view
		setMarginRelative(tvNumber, height_10, 0, 0, 0);
		setMarginRelative(imagePassQuesion, width_50, 0, 0, 0);
		setMarginRelative(tvMoney, 0, 0, height_10, 0);	
		return view;
	}

	/**
	 * Only stores the value; rows already drawn change only when the list next calls getView.
	 */
	public void setPosition(int position) {
		mPosition = position;
	}
	void setMarginLinearLayout(View view, int left, int top, int right, int bottom){
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
		layoutParams.setMargins(left, top, right, bottom);
	}
	/**
	 * The view's parent must be a RelativeLayout or the cast throws ClassCastException.
	 */
	void setMarginRelative(View view, int left, int top, int right, int bottom){
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
		layoutParams.setMargins(left, top, right, bottom);
	}
}
