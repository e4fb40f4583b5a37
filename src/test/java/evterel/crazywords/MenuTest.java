/*
 * Drives the main menu. Its New game and Successes buttons start those screens, Rate me and the
 * fan-page icon send view intents, and the sound and music icons flip both their image and the
 * value saved in the player row. One test builds the menu without the splash and checks the same
 * intents there.
 */
package evterel.crazywords;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class MenuTest extends AppTest {

	@Test
	public void newGameAndSuccessesOpenTheirScreens() throws Exception {
		Menu menu = launchApp();
		menu.findViewById(R.id.newGameMenuView).performClick();
		next(menu, SoloPlayerMenu.class);
		menu.findViewById(R.id.succcessMenuView).performClick();
		next(menu, ListSuccess.class);
	}

	@Test
	public void rateMeOpensTheStoreOrTheWebPageAndLikeTheFanPage() throws Exception {
		Menu menu = launchApp();
		menu.findViewById(R.id.rateMeMenuView).performClick();
		assertEquals("market://details?id=evterel.crazywords",
				shadowOf(menu).getNextStartedActivity().getDataString());
		menu.findViewById(R.id.fb).performClick();
		assertEquals("https://fanpage.example/studio", shadowOf(menu).getNextStartedActivity().getDataString());

		// No store app: only a browser answers view intents.
		ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
		// With activity checks on, a view intent that nothing answers fails to start, so the
		// market link goes unanswered and the menu has to fall back to the web store page, which
		// the browser filter accepts.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menu.findViewById(R.id.rateMeMenuView).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=evterel.crazywords",
				shadowOf(menu).getNextStartedActivity().getDataString());
	}

	/** A sandbox of its own is a new process, whose menu is restored with no splash before it. */
	@Test
	@Config(instrumentedPackages = "evterel.crazywords")
	public void restoredMenuOpensTheStorePageAndTheFanPage() throws Exception {
		// No splash runs here, so the player row that the menu reads is created by hand first.
		users().create(new User());
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		menu.findViewById(R.id.rateMeMenuView).performClick();
		assertEquals("market://details?id=evterel.crazywords",
				shadowOf(menu).getNextStartedActivity().getDataString());
		menu.findViewById(R.id.fb).performClick();
		assertEquals("https://fanpage.example/studio", shadowOf(menu).getNextStartedActivity().getDataString());
	}

	@Test
	public void soundAndMusicIconsSwitchAndAreSaved() throws Exception {
		Menu menu = launchApp();
		ImageView sound = menu.findViewById(R.id.mute);
		ImageView music = menu.findViewById(R.id.music);
		// Each click flips one choice: sound goes to 0 with the mute icon, then music goes to 0,
		// then sound goes back to 1, which also sets the shared soundChoice flag again.
		sound.performClick();
		assertEquals(R.drawable.mute, iconOf(sound));
		assertEquals(0, users().queryForId(1).getSound());
		music.performClick();
		assertEquals(R.drawable.notem, iconOf(music));
		assertEquals(0, users().queryForId(1).getMusic());
		sound.performClick();
		assertEquals(R.drawable.sound, iconOf(sound));
		assertEquals(1, users().queryForId(1).getSound());
		assertEquals(true, MainActivity.soundChoice);
	}
}
