package evlevia.ailaitrieuphu.vn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does: the manifest's launcher activity, run under Robolectric.
 * -Dtaps=id,id,... taps those views in turn (on the dialog in front, else on the screen, following
 * each screen that opens; another app's screen returns at once), letting the clock run -Dwait
 * milliseconds (default 3000) after each.
 * The screen, with any dialog in front, is saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	@Test
	public void start() throws Exception {
		Host.setUp();
		Activity activity = open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
		long wait = Long.getLong("wait", 3000);
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) {
				continue;
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id(activity, tap)) : null;
			(view != null ? view : activity.findViewById(id(activity, tap))).performClick();
			for (long t = 0; t < wait; t += 100) {
				Thread.sleep(50);
				Host.idle(100);
				ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
				if (next != null && next.intent.getComponent() != null) {
					activity = open(next.intent);
				} else if (next != null && next.requestCode >= 0) {
					// Another app's screen (a browser, a share app) closes without a result.
					shadowOf(activity).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
				}
			}
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			View front = dialog.getWindow().getDecorView();
			canvas.translate((screen.getWidth() - front.getWidth()) / 2f, (screen.getHeight() - front.getHeight()) / 2f);
			front.draw(canvas);
		}
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen of " + activity.getClass().getSimpleName() + " saved to " + file.getAbsolutePath());
	}

	static Activity open(Intent intent) throws Exception {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	static int id(Activity activity, String name) {
		int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
		return id != 0 ? id : activity.getResources().getIdentifier(name, "id", "android");
	}
}
