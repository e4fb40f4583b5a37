/*
 * Checks the level menu: the count and percent of unlocked successes, levels that stay locked
 * until that percent reaches their share, the help offer before level 1, the sound and music
 * icons, and the rating prompt, which counts each opening of this screen as a launch. levelMenu
 * clicks New game on a menu and starts the screen it asked for, so each call gives a fresh level
 * menu over the same database.
 */
package evterel.crazywords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

public class SoloPlayerMenuTest extends AppTest {

	static SoloPlayerMenu levelMenu(Menu menu) {
		menu.findViewById(R.id.newGameMenuView).performClick();
		return next(menu, SoloPlayerMenu.class);
	}

	@Test
	public void statsShowUnlockedSuccessesAndPercent() throws Exception {
		Menu menu = launchApp();
		unlockSuccesses(9);
		SoloPlayerMenu levels = levelMenu(menu);
		// 9 of 105 is 8.57 percent; the text and the bar both show only the whole part, 8.
		assertEquals("Successes unlocked 9/105 - 8.0%", ((TextView) levels.findViewById(R.id.stats)).getText().toString());
		assertEquals(8, ((ProgressBar) levels.findViewById(R.id.percent)).getProgress());
	}

	@Test
	public void levelsUnlockAtTheirPercentAndStayUnlocked() throws Exception {
		Menu menu = launchApp();
		// 8 of 105 gives 7.6, whole part 7, which is below level 2's 8 percent. Its button carries
		// a lock drawable on the right, and each click only shows the blocked toast and starts
		// nothing.
		unlockSuccesses(8);
		SoloPlayerMenu levels = levelMenu(menu);
		Button two = levels.findViewById(R.id.niveauDeuxSoloPlayerMenuView);
		assertNotNull(two.getCompoundDrawables()[2]);
		two.performClick();
		assertEquals("Blocked! This level needs successes unlocked: 8.0%", ShadowToast.getTextOfLatestToast());
		two.performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(levels).getNextStartedActivity());

		// 9 successes reach 8 percent, so level 2 opens while level 3 and the fun level stay
		// locked.
		unlockSuccesses(9);
		levels = levelMenu(menu);
		assertNull(levels.<Button>findViewById(R.id.niveauDeuxSoloPlayerMenuView).getCompoundDrawables()[2]);
		assertNotNull(levels.<Button>findViewById(R.id.niveauTroisSoloPlayerMenuView).getCompoundDrawables()[2]);
		assertNotNull(levels.<Button>findViewById(R.id.niveauFunSoloPlayerMenuView).getCompoundDrawables()[2]);

		// Level 2 still starts with every success locked again; the player row holds locked2 as 0
		// while locked3 keeps 1.
		for (Success success : successes().queryForAll()) {
			success.setState(0);
			successes().update(success);
		}
		levels = levelMenu(menu);
		levels.findViewById(R.id.niveauDeuxSoloPlayerMenuView).performClick();
		assertEquals(2, next(levels, SoloPlayer.class).getIntent().getIntExtra("niveau", 0));
		assertEquals(0, users().queryForId(1).getLocked2());
		assertEquals(1, users().queryForId(1).getLocked3());
	}

	@Test
	public void levelOneOffersHelpOnceAndYesOpensIt() throws Exception {
		// A new player row has help 1, so the first click on level 1 shows the help dialog. Yes
		// opens the help screen and clears the flag, and the next click starts level 1 at once.
		SoloPlayerMenu levels = levelMenu(launchApp());
		levels.findViewById(R.id.niveauUnSoloPlayerMenuView).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_help).performClick();
		HelpActivity help = next(levels, HelpActivity.class);
		assertTrue(texts(help.findViewById(android.R.id.content)).contains("Help"));
		assertEquals(0, users().queryForId(1).getHelp());

		levels.findViewById(R.id.niveauUnSoloPlayerMenuView).performClick();
		assertEquals(1, next(levels, SoloPlayer.class).getIntent().getIntExtra("niveau", 0));
	}

	@Test
	public void helpDialogNoStartsLevelOneAndHelpIconOpensHelp() throws Exception {
		Menu menu = launchApp();
		SoloPlayerMenu levels = levelMenu(menu);
		levels.findViewById(R.id.niveauUnSoloPlayerMenuView).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_no_help).performClick();
		assertEquals(1, next(levels, SoloPlayer.class).getIntent().getIntExtra("niveau", 0));
		assertEquals(0, users().queryForId(1).getHelp());

		User user = users().queryForId(1);
		user.setHelp(1);
		users().update(user);
		levels = levelMenu(menu);
		levels.findViewById(R.id.help).performClick();
		next(levels, HelpActivity.class);
		assertEquals(0, users().queryForId(1).getHelp());
	}

	@Test
	public void soundAndMusicIconsSwitchAndAreSaved() throws Exception {
		SoloPlayerMenu levels = levelMenu(launchApp());
		ImageView music = levels.findViewById(R.id.music);
		music.performClick();
		assertEquals(R.drawable.notem, iconOf(music));
		assertEquals(0, users().queryForId(1).getMusic());
		assertFalse(MainActivity.musicChoice);
		ImageView sound = levels.findViewById(R.id.mute);
		sound.performClick();
		assertEquals(R.drawable.mute, iconOf(sound));
		assertEquals(0, users().queryForId(1).getSound());
	}

	static android.content.SharedPreferences ratePreferences(long launches, long days) {
		android.content.SharedPreferences preferences = RuntimeEnvironment.getApplication()
				.getSharedPreferences("apprate", Context.MODE_PRIVATE);
		// commit writes the values before the next menu reads them, and days is a long, so the
		// millisecond product cannot overflow int.
		preferences.edit().putLong("launches", launches)
				.putLong("first_launch", System.currentTimeMillis() - days * 24 * 60 * 60 * 1000).commit();
		return preferences;
	}

	@Test
	public void ratingPromptShowsAtFortyLaunchesAndTwoDaysUntilAnswered() throws Exception {
		Menu menu = launchApp();
		// Each level menu counts one launch. 39 becomes 40 with only 1 day passed, then 38 becomes
		// 39 with 2 days passed, so neither menu shows the prompt; the third menu reaches 40
		// launches after 2 days and shows it.
		ratePreferences(39, 1);
		levelMenu(menu);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		ratePreferences(38, 2);
		levelMenu(menu);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		SoloPlayerMenu levels = levelMenu(menu);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertFalse(prompt.isShowing());
		assertEquals("market://details?id=evterel.crazywords", shadowOf(levels).getNextStartedActivity().getDataString());

		// The answer was stored, so no later menu shows the prompt.
		ShadowAlertDialog.reset();
		levelMenu(menu);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ratingPromptStaysAwayAfterACrash() throws Exception {
		AtomicReference<Throwable> handedOn = new AtomicReference<>();
		// Catching what gets handed on lets the test see that the prompt's crash recorder passes
		// the crash on to the handler it replaced.
		Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.set(throwable));
		Menu menu = launchApp();
		levelMenu(menu);
		RuntimeException crash = new RuntimeException("crash");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
		assertEquals(crash, handedOn.get());

		// Even far past both thresholds, the recorded crash keeps the prompt away.
		ratePreferences(50, 10);
		levelMenu(menu);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		Thread.setDefaultUncaughtExceptionHandler(null);
	}
}
