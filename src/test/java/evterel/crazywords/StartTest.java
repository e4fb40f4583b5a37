/*
 * Checks a start from the launcher. It covers the menu's visible texts and the first start's
 * seeding of 105 successes and a player row with every choice on. It also checks that a later
 * start adds no rows and restores the sound and music choices from that row into MainActivity's
 * shared flags.
 */
package evterel.crazywords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The app's start; `mvn -B test -Dtest=StartTest` prints the menu that a start shows. */
public class StartTest extends AppTest {

	@Test
	public void startOpensTheMenu() throws Exception {
		Menu menu = launchApp();
		for (String text : texts(menu.findViewById(android.R.id.content))) {
			System.out.println(text);
		}
		assertEquals("[New game, Successes, Rate me]", texts(menu.findViewById(android.R.id.content)).toString());
	}

	@Test
	public void firstStartSeedsAndLaterStartsRestoreChoices() throws Exception {
		launchApp();
		assertEquals(105, successes().countOf());
		assertEquals("Level 1: Score 400 points", successes().queryForId(1).getGoal());
		Success streak = successes().queryForId(2);
		assertEquals("Level 1: Type 15 words in a row without a mistake", streak.getGoal());
		assertEquals(2, streak.getType());
		Success last = successes().queryForId(105);
		assertEquals("Level 7: Keep playing for 600 seconds", last.getGoal());
		assertEquals(3, last.getType());
		assertEquals(0, last.getState());
		User user = users().queryForId(1);
		assertEquals("1 1 1 1 1", user.getSound() + " " + user.getMusic() + " " + user.getHelp() + " "
				+ user.getLocked2() + " " + user.getLockedH());

		// The flags are set to true again, as a new process would have them, so only the saved 0
		// values can make them false after the next start.
		user.setSound(0);
		user.setMusic(0);
		users().update(user);
		MainActivity.soundChoice = true;
		MainActivity.musicChoice = true;
		launchApp();
		assertEquals(105, successes().countOf());
		assertEquals(1, users().countOf());
		assertFalse(MainActivity.soundChoice);
		assertFalse(MainActivity.musicChoice);
		assertEquals(1, users().queryForId(1).getHelp());
	}
}
