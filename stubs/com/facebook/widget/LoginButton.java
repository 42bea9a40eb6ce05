// Stand-in for the Facebook SDK's sign-in button (a sign-in service that can't be had here). This
// machine has no account: the user signed in is the one that the system properties fb.user.id and
// fb.user.name name; with none set, nobody is signed in and the callback gets null.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.model.GraphUser;

public class LoginButton extends Button implements View.OnClickListener {
	UserInfoChangedCallback callback;

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Đăng nhập Facebook");
		setOnClickListener(this);
	}

	public interface UserInfoChangedCallback {
		void onUserInfoFetched(GraphUser user);
	}

	public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
		this.callback = callback;
		onClick(this);
	}

	@Override
	public void onClick(View v) {
		final String id = System.getProperty("fb.user.id");
		final String name = System.getProperty("fb.user.name");
		GraphUser user = null;
		if (id != null && name != null) {
			user = new GraphUser() {
				public String getId() {
					return id;
				}

				public String getName() {
					return name;
				}
			};
		}
		if (callback != null) {
			callback.onUserInfoFetched(user);
		}
	}
}
