package evlevia.ailatrieuphu.vn.database;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import evlevia.ailatrieuphu.vn.common.Confing;
import evlevia.ailatrieuphu.vn.common.JSONParser;
import evlevia.ailatrieuphu.vn.model.User;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the player's id, name, score, ruby, passed-question count and rank in the "user"
 * preferences file, and fetches the ranking from the server.
 */
public class UserApdapter {

	// The system property score.url points runs at another server.
	private final String URL_POST_DATA = System.getProperty("score.url",
			"https://scores.example/ailatrieuphu/Index.php");

	Context context;
	SharedPreferences userPreferences;
	SharedPreferences.Editor editor;

	ArrayList<User> arrAllUserAnothers;
	User user;

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public UserApdapter(Context context) {
		this.context = context;
		userPreferences = context.getSharedPreferences(Confing.USER,
				Context.MODE_PRIVATE);
		arrAllUserAnothers = new ArrayList<User>();
		user = new User();
	}

	/**
	 * Bonus Money to user When go to game
	 * 
	 * @return money bonus
	 */
	public String bonusMoney() {

		// Score is stored as a decimal string and parsed as int. A non-numeric value makes
		// parseInt throw.
		String moneyInData = userPreferences.getString(Confing.USER_SCORE, "");
		int m = 0;
		if (!moneyInData.equals("")) {

			// Each call adds 1,000,000, so a stored "2500000" becomes "3500000". With no stored
			// score the result is 1000000.
			m = Integer.parseInt(moneyInData) + 1000000;

			editor = userPreferences.edit();
			editor.putString(Confing.USER_SCORE, String.valueOf(m));
			editor.commit();
		} else {

			m = 1000000;

			editor = userPreferences.edit();
			editor.putString(Confing.USER_SCORE, String.valueOf(m));
			editor.commit();

		}
		return String.valueOf(m);

	}

	/**
	 * Setting Money to User
	 * 
	 * @param money
	 *            of user
	 * @param numberQuestionPass
	 */
	public void setUserMoneyAndQuestionPass(String money,
			int numberQuestionPass) {
		// Both totals accumulate. Example: stored score "1000000", money "200000" and 5 passed
		// give "1200000" and a pass count 5 higher. money must be an integer string.
		int question = userPreferences.getInt(Confing.USER_QUESTION_PASS, 0);

		question += numberQuestionPass;

		String moneyInData = userPreferences.getString(Confing.USER_SCORE, "0");

		// The default is "0", so this is false only if an empty string was stored, e.g. an empty
		// Score through saveUserFromServer. Then nothing is saved, pass count included.
		if (!moneyInData.equals("")) {

			int m = Integer.parseInt(moneyInData) + Integer.parseInt(money);

			editor = userPreferences.edit();
			editor.putString(Confing.USER_SCORE, String.valueOf(m));
			editor.putInt(Confing.USER_QUESTION_PASS, question);
			editor.commit();
		}

	}

	/**
	 * Setted User Ruby data
	 * 
	 * @param ruby
	 */
	public void setUserRuby(int ruby) {
		editor = userPreferences.edit();
		// Replaces the stored ruby count; it does not add to it.
		editor.putInt(Confing.USER_RUBY, ruby);
		editor.commit();
	}

	/**
	 * Seted User Id and Name
	 * 
	 * @param id
	 * @param name
	 */
	public void setUserName(String id, String name) {
		editor = userPreferences.edit();
		editor.putString(Confing.USER_ID, id);
		editor.putString(Confing.USER_NAME, name);
		editor.commit();
	}

	/**
	 * get all infor of User from Data
	 * 
	 * @return user Object
	 */
	public User getInfoUser() {
		// Refills and returns the shared user field, so every caller gets the same instance, which
		// parserData also overwrites.
		user.Id = userPreferences.getString(Confing.USER_ID, "");
		user.Name = userPreferences.getString(Confing.USER_NAME, "");
		user.Score = userPreferences.getString(Confing.USER_SCORE, "0");
		user.Ruby = userPreferences.getInt(Confing.USER_RUBY, 0);
		user.NumberQuestionPass = userPreferences.getInt(Confing.USER_QUESTION_PASS, 0);
		user.Top = userPreferences.getInt(Confing.USER_TOP, 0);
		return user;
	}

	/**
	 * Save user data received from server to preferences
	 * 
	 * @param user_local
	 *            infor User
	 */
	public void saveUserFromServer(User user_local) {
		// Only writes preferences. Ruby and the passed-question count are left as they were.
		editor = userPreferences.edit();
		editor.putString(Confing.USER_ID, user_local.Id);
		editor.putString(Confing.USER_NAME, user_local.Name);
		editor.putString(Confing.USER_SCORE, user_local.Score);
		editor.putInt(Confing.USER_TOP, user_local.Top);
		editor.commit();
	}

	/**
	 * Load All User Information and User Ower
	 * 
	 * @param info
	 *            user whose id, name and score are posted
	 */
	public void loadAllUserAndOwner(User info) {
		LoadAllUserAndOwerAsyntask andOwerAsyntask = new LoadAllUserAndOwerAsyntask(
				context);
		// The order id, name, score must match the indexes doInBackground reads.
		andOwerAsyntask.execute(info.Id, info.Name, info.Score);
	}

	/**
	 * Call when load finish
	 * 
	 */
	public interface OnLoadDataCompleteListerner {
		public void onLoadDataComplete(ArrayList<User> arrAllUserAnothers,
				User user);
	}

	/**
	 * Event Load finish on Interface
	 */
	OnLoadDataCompleteListerner mCompleteListerner;

	/**
	 * Setting Even for Load
	 * 
	 * @param listener
	 */
	public void setOnLoadDataCompleteListerner(
			OnLoadDataCompleteListerner listener) {
		// Must be set before the load finishes, since onPostExecute calls it without a null check.
		mCompleteListerner = listener;
	}

	/**
	 * Load User Information and User Ower
	 * 
	 */

	class LoadAllUserAndOwerAsyntask extends AsyncTask<String, Void, Void> {
		ProgressDialog progressDialog;

		public LoadAllUserAndOwerAsyntask(Context context) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("Đang Tải Dữ Liệu...");
		};

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			// Runs on the UI thread after doInBackground. It is called even when the request or
			// parsing failed, with whatever the list and user held.
			mCompleteListerner.onLoadDataComplete(arrAllUserAnothers, user);
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... infoUser) {
			// Runs off the UI thread. parserData writes preferences and the shared fields from
			// here.
			ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("id", infoUser[0]));
			params.add(new BasicNameValuePair("name", infoUser[1]));
			params.add(new BasicNameValuePair("score", infoUser[2]));
			// Send params
			JSONObject jsonObject = new JSONParser().makeHttpRequest(
					URL_POST_DATA, "POST", params);
			if (jsonObject != null) {
				try {
					// Get result request
					JSONArray jsonArray = jsonObject.getJSONArray("result");
					parserData(jsonArray);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			return null;
		}

	}

	/**
	 * Parser Result From server and get Object Model inside
	 * 
	 * @param jsonArray
	 *            element 0: own info { "id", "name", "score", "top" },
	 *            element 1: array of other users { "id", "name", "score" }
	 */
	void parserData(JSONArray jsonArray) {
		JSONObject userInfor;
		try {
			// Own data is saved before the others are read, so a bad entry in the other-user array
			// does not undo it.
			userInfor = jsonArray.getJSONObject(0);
			JSONArray arrOtherUser = jsonArray.getJSONArray(1);
			Log.v("oooooo", userInfor.toString());
			Log.v("aaaaaaa", arrOtherUser.toString());
			user.Id = userInfor.getString("id");
			user.Name = userInfor.getString("name");
			user.Score = userInfor.getString("score");
			user.Top = userInfor.getInt("top");
			saveUserFromServer(user);
			arrAllUserAnothers.clear();
			for (int i = 0; i < arrOtherUser.length(); i++) {
				JSONObject jsonObject = arrOtherUser.getJSONObject(i);
				User user_info = new User();
				user_info.Id = jsonObject.getString("id");
				user_info.Name = jsonObject.getString("name");
				user_info.Score = jsonObject.getString("score");
				// The shared list is cleared above, so a repeated load replaces what the last one
				// left.
				arrAllUserAnothers.add(user_info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
