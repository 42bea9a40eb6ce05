// Stand-in for the Facebook SDK's profile picture (a sign-in service that can't be had here): a
// plain placeholder picture, one solid shape, whatever the profile.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ProfilePictureView extends FrameLayout {
	String profileId;

	public ProfilePictureView(Context context) {
		super(context);
		setBackgroundColor(0xFF90A4AE);
	}

	public ProfilePictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFF90A4AE);
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}
}
