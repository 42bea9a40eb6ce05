/*
 * Shows the player's current money, lets them share the game's store link at most once per
 * calendar day, and opens the game's store page. onCreate scales views from the Confing screen
 * size, starts the banner ad and prints the stored Score from UserApdapter with '.' as the
 * thousands separator. A share click first checks the connection. It then compares the DAY, MONTH
 * and YEAR saved in SharedPreferences with today, and if sharing is allowed it saves today and
 * calls ChiaSe, which starts a share screen for a result. When that result comes back,
 * onActivityResult displays the value returned by bonusMoney.
 */
package evlevia.ailaitrieuphu.vn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import evlevia.ailatrieuphu.vn.common.Confing;
import evlevia.ailatrieuphu.vn.common.ISConnectInternet;
import evlevia.ailatrieuphu.vn.database.UserApdapter;
import evlevia.ailatrieuphu.vn.model.User;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ReceiverMoneyActivity extends Activity implements View.OnClickListener{
	SharedPreferences preferences;
	TextView tvRuby, tvSumMoney;
	UserApdapter userApdapter;
	User user;
	AdView ad;
	boolean isShare;
	int requestCode=0;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receiver_money);
		// Each factor is the number in the variable's name divided by 320 for widths or by 480 for
		// heights, so the layout keeps its proportions; on a 640 px wide screen, width_170 is
		// round(0.53125 * 640) = 340 px.
		int width_170 = (int)Math.round((0.53125)*Confing.screenWidth);
		int width_120 = (int)Math.round((0.375)*Confing.screenWidth);
		int width_30 = (int)Math.round((0.09375)*Confing.screenWidth);
		int width_18 = (int)Math.round((0.05625)*Confing.screenWidth);
		int width_20 = (int)Math.round((0.0625)*Confing.screenWidth);
		int width_14 = (int)Math.round((0.04375)*Confing.screenWidth);
		int width_10 = (int)Math.round((0.03125)*Confing.screenWidth);
		int height_50 = (int)Math.round((0.10416666666666667)*Confing.screenHeight);
		int height_40 = (int)Math.round((0.08333333333333333)*Confing.screenHeight);
		int height_20 = (int)Math.round((0.041666666666666664)*Confing.screenHeight);		
		int height_35 = (int)Math.round((0.07291666666666667)*Confing.screenHeight);
		RelativeLayout relaLevel = (RelativeLayout) findViewById(R.id.relaRuby);
		tvRuby = (TextView) findViewById(R.id.tvRuby);
		tvSumMoney = (TextView) findViewById(R.id.tvSumMoney);
		TextView tvInfo = (TextView) findViewById(R.id.tvInfo);
		Button btnShareApp = (Button) findViewById(R.id.btnShare);
		Button btnRating = (Button) findViewById(R.id.btnRating);
		
		btnShareApp.getLayoutParams().height = height_40;
		btnShareApp.getLayoutParams().width = width_170;
		
		btnRating.getLayoutParams().height = height_40;
		btnRating.getLayoutParams().width = width_170;
		
		relaLevel.getLayoutParams().height = height_50;
		relaLevel.getLayoutParams().width = width_120;
		
		tvRuby.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_18);
		tvSumMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_14);
		tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_14);
		
		tvRuby.setPadding(width_10, 0, width_30, 0);
		setMarginLinearLayout(tvSumMoney, width_20, height_20, 0, 0);
		setMarginLinearLayout(tvInfo, width_20, height_20, 0, height_20);
		
		btnShareApp.setOnClickListener(this);
		btnRating.setOnClickListener(this);

		// Cleared here and again after each share, so every click decides afresh from the stored
		// date.
		isShare = false;
		ad = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .build();
		ad.loadAd(request);
		userApdapter = new UserApdapter(this);
		user = userApdapter.getInfoUser();
		// The pattern groups by thousands and the symbols use '.', so a Score of "1500000" shows
		// as 1.500.000 and any fraction is rounded away. A Score that is not a number makes
		// parseDouble throw, and onCreate fails.
		Locale locale  = new Locale("en", "UK");
        String pattern = "#,###";

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(locale);
        otherSymbols.setGroupingSeparator('.');

        DecimalFormat df = new DecimalFormat(pattern, otherSymbols);
		tvSumMoney.setText("Số tiền hiện tại của bạn: "+ df.format(Double.parseDouble(user.Score)));

	}
	//thuc hien sau khi finish activity share
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Updates the money text only when the returned result code equals the field requestCode,
		// which is 0. The text shown is whatever bonusMoney returns, without the number format
		// used in onCreate.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == this.requestCode) {
			String money = userApdapter.bonusMoney();
			tvSumMoney.setText("Số tiền hiện tại của bạn: "+money);
		}
	};
	@Override
	protected void onResume() {
		super.onResume();
		ad.resume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ad.destroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		ad.pause();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnShare:
			if (ISConnectInternet.isConnectedInternet(this)) {
				    	  // The last share date is kept under DAY, MONTH and YEAR in this app's
				    	  // private preferences; MONTH holds Calendar's 0-based month.
				    	  preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
			    		  int day = preferences.getInt("DAY", 0);
			    		  int month = preferences.getInt("MONTH", 0);
			    		  int year = preferences.getInt("YEAR", 0);
			    		  Calendar calendar = Calendar.getInstance();
			    		  SharedPreferences.Editor editor = preferences.edit();
			    		  // A stored day of 0 means no share has been recorded yet, since
			    		  // DAY_OF_MONTH starts at 1. Otherwise sharing is allowed when the stored
			    		  // day is earlier in the same month, the stored month is earlier in the
			    		  // same year, or the stored year is earlier. For stored day 5 and today
			    		  // day 6 of the same month, the second branch runs. On the same day no
			    		  // branch matches and the dialog below is shown.
			    		  if (day==0) {
			    			editor.putInt("DAY", calendar.get(Calendar.DAY_OF_MONTH));
				    		editor.putInt("MONTH", calendar.get(Calendar.MONTH));
				    		editor.putInt("YEAR", calendar.get(Calendar.YEAR));
				    		// Each allowed branch commits today's date before the share screen
				    		// opens, so the day counts as used even if the user backs out.
				    		editor.commit();
				    		isShare = true;
						}else if (month == calendar.get(Calendar.MONTH) && day < calendar.get(Calendar.DAY_OF_MONTH)) {
							editor.putInt("DAY", calendar.get(Calendar.DAY_OF_MONTH));
				    		editor.putInt("MONTH", calendar.get(Calendar.MONTH));
				    		editor.putInt("YEAR", calendar.get(Calendar.YEAR));
				    		editor.commit();
				    		isShare = true;
						}else if (month < calendar.get(Calendar.MONTH) && year == calendar.get(Calendar.YEAR)){
							editor.putInt("DAY", calendar.get(Calendar.DAY_OF_MONTH));
				    		editor.putInt("MONTH", calendar.get(Calendar.MONTH));
				    		editor.putInt("YEAR", calendar.get(Calendar.YEAR));
				    		editor.commit();
				    		isShare = true;
						}else if (year < calendar.get(Calendar.YEAR)) {
							editor.putInt("DAY", calendar.get(Calendar.DAY_OF_MONTH));
				    		editor.putInt("MONTH", calendar.get(Calendar.MONTH));
				    		editor.putInt("YEAR", calendar.get(Calendar.YEAR));
				    		editor.commit();
				    		isShare = true;
						}
				if (isShare) {
					Toast.makeText(this, "Xin chờ trong dây lát...", Toast.LENGTH_LONG).show();
					ChiaSe();
					isShare = false;
				} else {
					showAlertDialog("Thông Báo!", "Chỉ cho phép một lần trong ngày");
				}
			} else {
				ISConnectInternet.showAlertInternet(this);
			}
			break;
		case R.id.btnRating:
			if (ISConnectInternet.isConnectedInternet(this)) {
				String urlToShare = "https://play.google.com/store/apps/details?id=evlevia.ailaitrieuphu.vn";
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(urlToShare));
				startActivity(intent);
			} else {
				ISConnectInternet.showAlertInternet(this);
			}
			break;

		default:
			break;
		}
	}
	/**
	 * Offers the link only to share targets whose package name contains the listed package. The
	 * first match becomes the chooser's main intent and the rest are added as extra choices; with
	 * no match it opens the web sharer URL instead. Both paths start for a result with
	 * requestCode, so onActivityResult runs afterwards. If no app handles ACTION_SEND at all,
	 * nothing is started.
	 */
	public void ChiaSe(){
		List<Intent> targetShareIntents = new ArrayList<Intent>();
		String urlToShare = "https://play.google.com/store/apps/details?id=evlevia.ailaitrieuphu.vn";
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(shareIntent, 0);
		if (!resInfos.isEmpty()){
		    for (ResolveInfo resInfo : resInfos) {
		            String packageName = resInfo.activityInfo.packageName;
		            Log.i("Package Name", packageName);
		            if (packageName.contains("com.facebook.katana")) {
		                Intent intent = new Intent();
		                intent.setType("text/plain");
		                intent.setComponent(new ComponentName(packageName,
		                        resInfo.activityInfo.name));
		                intent.setAction(Intent.ACTION_SEND);
		                intent.putExtra(Intent.EXTRA_TEXT, urlToShare);
		                intent.setPackage(packageName);
		                targetShareIntents.add(intent);
		            }
		        }
		    if (!targetShareIntents.isEmpty()) {
		    	System.out.println("Have Intent");
				// remove(0) takes the first intent out of the list so it is not offered twice
				// among the initial intents.
				Intent chooserIntent = Intent.createChooser(
						targetShareIntents.remove(0), "Chia Sẻ Game");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents
						.toArray(new Parcelable[] {}));
				startActivityForResult(chooserIntent, requestCode);
			} else {
				String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u="
						+ urlToShare;
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
				startActivityForResult(intent, requestCode);
			}
		}
	}
	/**
	 * Shows a one-button dialog whose button only dismisses it.
	 */
	void showAlertDialog(String tilte,String message){
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(tilte);
		alertDialog.setMessage(message);
		alertDialog.setButton("Đồng ý", new DialogInterface.OnClickListener() {	
			@Override
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}
	/**
	 * Changes the margins on the view's existing params in place, so the view's parent must be a
	 * LinearLayout or the cast throws ClassCastException. It is called from onCreate before the
	 * first layout, which picks up the new margins.
	 */
	void setMarginLinearLayout(View view, int left, int top, int right, int bottom){
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
		layoutParams.setMargins(left, top, right, bottom);
	}
}
