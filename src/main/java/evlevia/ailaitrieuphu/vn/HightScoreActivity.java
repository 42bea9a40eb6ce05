package evlevia.ailaitrieuphu.vn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import evlevia.ailatrieuphu.vn.adapter.ListUserAdapter;
import evlevia.ailatrieuphu.vn.database.UserApdapter;
import evlevia.ailatrieuphu.vn.dialog.DialogDetailUser;
import evlevia.ailatrieuphu.vn.model.User;

import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;

import java.util.ArrayList;

/**
 * Ranking screen. Once the player is signed in, the player's id, name and money are posted to the
 * score server, and the ranking it sends back is listed; a row opens that player's details.
 */
public class HightScoreActivity extends Activity implements
		LoginButton.UserInfoChangedCallback,
		UserApdapter.OnLoadDataCompleteListerner,
		AdapterView.OnItemClickListener {

	LoginButton btnLogin;
	TextView tvTopUser;
	ArrayList<User> users = new ArrayList<User>();
	ListUserAdapter adapter;
	UserApdapter userApdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hight_score);
		tvTopUser = (TextView) findViewById(R.id.tvTopUser);
		ListView lvUser = (ListView) findViewById(R.id.lvUser);
		adapter = new ListUserAdapter(this, users);
		lvUser.setAdapter(adapter);
		lvUser.setOnItemClickListener(this);

		userApdapter = new UserApdapter(this);
		userApdapter.setOnLoadDataCompleteListerner(this);
		btnLogin = (LoginButton) findViewById(R.id.btnLogin);
		btnLogin.setUserInfoChangedCallback(this);
	}

	/**
	 * Null while nobody is signed in: then only the sign-in button is offered.
	 */
	@Override
	public void onUserInfoFetched(GraphUser graphUser) {
		if (graphUser != null) {
			btnLogin.setVisibility(View.GONE);
			userApdapter.setUserName(graphUser.getId(), graphUser.getName());
			userApdapter.loadAllUserAndOwner(userApdapter.getInfoUser());
		}
	}

	@Override
	public void onLoadDataComplete(ArrayList<User> arrAllUserAnothers, User user) {
		users.clear();
		users.addAll(arrAllUserAnothers);
		adapter.notifyDataSetChanged();
		tvTopUser.setText("Xếp hạng của bạn: " + user.Top);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		User user = users.get(position);
		user.Top = position + 1;
		DialogDetailUser dialogDetailUser = new DialogDetailUser(this);
		dialogDetailUser.show();
		dialogDetailUser.setInfo(user);
	}
}
