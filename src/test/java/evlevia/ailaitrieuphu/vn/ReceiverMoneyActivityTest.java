package evlevia.ailaitrieuphu.vn;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The money screen, the daily share bonus and rating. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverMoneyActivityTest {
	static final String STORE = "https://play.google.com/store/apps/details?id=evlevia.ailaitrieuphu.vn";
	MainActivity home;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
				.putString("user_score", "1200000").commit();
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	ReceiverMoneyActivity open() {
		home.findViewById(R.id.btnReceiverMoney).performClick();
		return Robolectric.buildActivity(ReceiverMoneyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	static String money(Activity activity) {
		return ((TextView) activity.findViewById(R.id.tvSumMoney)).getText().toString();
	}

	static void offline(Activity activity) {
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void moneyScreenShowsTheMoneyGroupedWithDots() {
		assertEquals("Số tiền hiện tại của bạn: 1.200.000", money(open()));
	}

	@Test
	public void moneyScreenNeedsTheNetwork() {
		offline(home);
		home.findViewById(R.id.btnReceiverMoney).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals("Xin kiểm tra kết nối internet để tiếp tục", alert());
	}

	@Test
	public void firstShareOfTheDayAddsAMillionAndASecondIsRefused() {
		ReceiverMoneyActivity activity = open();
		activity.findViewById(R.id.btnShare).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + STORE, share.getDataString());
		shadowOf(activity).receiveResult(share, Activity.RESULT_CANCELED, null);
		assertEquals("Số tiền hiện tại của bạn: 2200000", money(activity));

		activity.findViewById(R.id.btnShare).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Chỉ cho phép một lần trong ngày", alert());
	}

	@Test
	public void shareGoesThroughTheFacebookAppWhenInstalled() throws Exception {
		ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandler");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("text/plain");
		shadowOf(home.getPackageManager()).addActivityIfNotPresent(facebook);
		shadowOf(home.getPackageManager()).addIntentFilterForActivity(facebook, filter);
		ReceiverMoneyActivity activity = open();
		activity.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(facebook, share.getComponent());
		assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareIsAllowedOnceADayLaterDaysMonthsAndYearsAgain() throws Exception {
		ReceiverMoneyActivity activity = open();
		SharedPreferences last = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
		Calendar now = Calendar.getInstance();
		int day = now.get(Calendar.DAY_OF_MONTH), month = now.get(Calendar.MONTH), year = now.get(Calendar.YEAR);
		int[][] allowed = { { day - 1, month, year }, { day, month - 1, year }, { day, month, year - 1 }, { 31, 11, year - 1 } };
		for (int[] date : allowed) {
			last.edit().putInt("DAY", date[0]).putInt("MONTH", date[1]).putInt("YEAR", date[2]).commit();
			activity.findViewById(R.id.btnShare).performClick();
			assertEquals(java.util.Arrays.toString(date), Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
			assertEquals(day, last.getInt("DAY", 0));
		}
		activity.findViewById(R.id.btnShare).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		offline(activity);
		last.edit().clear().commit();
		activity.findViewById(R.id.btnShare).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Xin kiểm tra kết nối internet để chia sẻ cho bạn bè", alert());
	}

	@Test
	public void ratingOpensTheStorePage() {
		ReceiverMoneyActivity activity = open();
		activity.findViewById(R.id.btnRating).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE, store.getDataString());
	}
}
