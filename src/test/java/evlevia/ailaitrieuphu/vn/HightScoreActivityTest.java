/*
 * Drives the ranking screen under Robolectric against a local score server that each test starts
 * and stops. Setup points the run at that server through the score.url property, names the
 * signed-in player through the fb.user properties, and stores that player's money in the user
 * preferences. The post helper seeds other players straight through JSONParser, and open reaches
 * the screen the way the home screen launches it. Tests check the ranking and detail dialog for a
 * signed-in player, an empty list when the server cannot be reached, and that nothing is posted
 * when nobody is signed in.
 */
package evlevia.ailaitrieuphu.vn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import evlevia.ailatrieuphu.vn.common.JSONParser;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import scoreserver.ScoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** High score: sign-in, the score server and the ranking. */
@RunWith(RobolectricTestRunner.class)
public class HightScoreActivityTest {
	ScoreServer server = new ScoreServer();
	String url;

	@Before
	public void setUp() throws Exception {
		Host.setUp();
		// start(0) returns the port the server listens on, which becomes the url every request
		// goes to.
		url = "http://127.0.0.1:" + server.start(0) + "/";
		System.setProperty("score.url", url);
		System.setProperty("fb.user.id", "100");
		System.setProperty("fb.user.name", "Lan");
		// Lan's 1200000 sits between the two seeded scores, which is why she ranks second in the
		// test below.
		RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
				.putString("user_score", "1200000").commit();
	}

	@After
	public void tearDown() {
		server.stop();
		System.clearProperty("score.url");
		System.clearProperty("fb.user.id");
		System.clearProperty("fb.user.name");
	}

	JSONArray post(String id, String name, String score) {
		List<NameValuePair> params = Arrays.<NameValuePair>asList(new BasicNameValuePair("id", id),
				new BasicNameValuePair("name", name), new BasicNameValuePair("score", score));
		JSONObject reply = new JSONParser().makeHttpRequest(url, "POST", new ArrayList<NameValuePair>(params));
		// Null when makeHttpRequest failed, so an unreachable server shows up here as null rather
		// than as an exception.
		return reply == null ? null : reply.optJSONArray("result");
	}

	/** From the home screen, as the player taps btnHightScore. */
	HightScoreActivity open() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.btnHightScore).performClick();
		// The intent home started is replayed into the new activity, so the screen gets the same
		// extras home sends.
		Intent next = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(HightScoreActivity.class, next).setup().get();
	}

	static String row(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void signedInPlayerIsPostedAndSeesTheRanking() throws Exception {
		post("200", "Minh", "22000000");
		post("300", "Hoa", "400000");
		HightScoreActivity activity = open();
		ListView list = activity.findViewById(R.id.lvUser);
		// Three rows means the two seeded players plus the signed-in one; the ranking arrives
		// asynchronously, so the looper is run until then.
		Host.waitFor(() -> list.getAdapter().getCount() == 3);

		// The order is by money, 22000000 > 1200000 > 400000, so Lan is second.
		assertEquals("Xếp hạng của bạn: 2", ((TextView) activity.findViewById(R.id.tvTopUser)).getText().toString());
		assertEquals(Arrays.asList("Minh", "Lan", "Hoa"), Arrays.asList(row(list, 0, R.id.tvNguoiChoi),
				row(list, 1, R.id.tvNguoiChoi), row(list, 2, R.id.tvNguoiChoi)));
		assertEquals("2", row(list, 1, R.id.tvHang));
		assertEquals("1.200.000", row(list, 1, R.id.tvCapdo));
		assertEquals(View.GONE, activity.findViewById(R.id.btnLogin).getVisibility());

		// onItemClick sets Top to position + 1, so row 0 opens with rank 1.
		shadowOf(list).performItemClick(0);
		Dialog detail = ShadowDialog.getLatestDialog();
		assertTrue(detail.isShowing());
		assertEquals("Tên: Minh", ((TextView) detail.findViewById(R.id.tvUserName)).getText().toString());
		assertEquals("Xếp Hạng: 1", ((TextView) detail.findViewById(R.id.tvTop)).getText().toString());
	}

	@Test
	public void unreachableServerListsNothing() throws Exception {
		url = "http://127.0.0.1:1/";
		System.setProperty("score.url", url);
		assertNull(post("1", "A", "1"));
		HightScoreActivity activity = open();
		// Waits until the player's id is set and the latest dialog has closed again; only after
		// that does an empty list mean anything.
		Host.waitFor(() -> !activity.userApdapter.getInfoUser().Id.isEmpty() && ShadowDialog.getLatestDialog() != null
				&& !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, ((ListView) activity.findViewById(R.id.lvUser)).getAdapter().getCount());
	}

	@Test
	public void nobodySignedInPostsNothing() throws Exception {
		// With the id property cleared, the screen keeps its login button, as checked below.
		System.clearProperty("fb.user.id");
		HightScoreActivity activity = open();
		Host.idle(1000);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLogin).getVisibility());
		// The probe's reply lists one entry in its second array, the probe itself, so opening the
		// screen posted no one.
		assertEquals(1, post("9", "Probe", "1").getJSONArray(1).length());
	}
}
