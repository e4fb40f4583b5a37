package evterel.crazywords;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as the host does and follows its screens; each test runs as a new process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void newProcess() {
		MainActivity.soundChoice = true;
		MainActivity.musicChoice = true;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000000, 0));
	}

	@After
	public void closeDatabase() {
		OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), Database.class).close();
		OpenHelperManager.setHelper(null);
	}

	/** Starts the manifest's launcher activity, lets the splash run and returns the next screen. */
	static Menu launchApp() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		Activity splash = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
		idle(1500);
		return next(splash, Menu.class);
	}

	/** Starts the screen that the given one asked for, as the host would. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		return open(from, type).get();
	}

	/** As next, with the controller that ends the screen as the host would. */
	static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Database database() {
		return OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), Database.class);
	}

	static SuccessDao successes() throws Exception {
		return new SuccessDao(database().getConnectionSource());
	}

	static UserDao users() throws Exception {
		return new UserDao(database().getConnectionSource());
	}

	static void unlockSuccesses(int count) throws Exception {
		for (int id = 1; id <= count; id++) {
			Success success = successes().queryForId(id);
			success.setState(1);
			successes().update(success);
		}
	}

	static int iconOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** The texts shown in a view tree, in order. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		} else if (view instanceof TextView && view.isShown()) {
			texts.add(((TextView) view).getText().toString());
		}
		return texts;
	}
}
