// Stand-in for the support library's ActionBarActivity, which is served only as an AAR that
// Maven can't put on a class path. The app's framework theme gives what it needs.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
}
