// Stand-in for the Facebook SDK's signed-in user (a sign-in service that can't be had here).
package com.facebook.model;

public interface GraphUser {
	String getId();

	String getName();
}
