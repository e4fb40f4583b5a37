/*
 * Plays levels through the real screens. startLevel opens the main menu, clears the help flag and
 * the locks of levels 4 and 7 in the player row, then clicks a level button and returns the
 * controller of the game it started. Each test types answers into the answer field, which the game
 * checks as the text changes, and moves the main looper's clock forward to drain the bar and fire
 * timed successes. The tests check scores, saved bests, dialogs, successes and the media players.
 */
package evterel.crazywords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class SoloPlayerTest extends AppTest {

	/**
	 * The index is the level minus one; the seventh button is the fun level.
	 */
	static final int[] LEVEL_BUTTONS = { R.id.niveauUnSoloPlayerMenuView, R.id.niveauDeuxSoloPlayerMenuView,
			R.id.niveauTroisSoloPlayerMenuView, R.id.niveauQuatreSoloPlayerMenuView, R.id.niveauCinqSoloPlayerMenuView,
			R.id.niveauSixSoloPlayerMenuView, R.id.niveauFunSoloPlayerMenuView };

	/** Starts a level from the level menu, with levels 4 and 7 unlocked and the help already seen. */
	static ActivityController<SoloPlayer> startLevel(int level) throws Exception {
		Menu menu = launchApp();
		User user = users().queryForId(1);
		user.setHelp(0);
		user.setLocked4(0);
		user.setLockedH(0);
		users().update(user);
		SoloPlayerMenu levels = SoloPlayerMenuTest.levelMenu(menu);
		levels.findViewById(LEVEL_BUTTONS[level - 1]).performClick();
		return open(levels, SoloPlayer.class);
	}

	static String word(SoloPlayer game) {
		return ((TextView) game.findViewById(R.id.wordDisplaySoloPlayerView)).getText().toString();
	}

	static void type(SoloPlayer game, String answer) {
		((EditText) game.findViewById(R.id.answerSoloPlayerView)).setText(answer);
	}

	static String text(Object view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void levelScoresWithTheStreakAndEndsWhenPointsRunOut() throws Exception {
		SoloPlayer game = startLevel(1).get();
		// Eleven right answers in a row, typed in lower case, are all accepted and bring the score
		// to 20. After a wrong answer the next right one adds just 1, from 20 to 21, because the
		// streak started over.
		for (int answer = 0; answer < 11; answer++) {
			assertEquals(3, word(game).length());
			type(game, word(game).toLowerCase());
		}
		assertEquals("20", text(game.findViewById(R.id.scoreSoloPlayerView)));
		type(game, "#!#");
		type(game, word(game));
		assertEquals("21", text(game.findViewById(R.id.scoreSoloPlayerView)));

		// After 5 seconds the bar's progress is under 50. After 90 more seconds the game ends: the
		// finish dialog shows the score, the same score is saved as level 1's best, and Yes
		// restarts level 1.
		ProgressBar bar = game.findViewById(R.id.bar);
		idle(5000);
		assertTrue(bar.getProgress() < 50);
		idle(90000);
		Dialog finish = ShadowDialog.getLatestDialog();
		assertTrue(finish.isShowing());
		assertEquals("21", text(finish.findViewById(R.id.score_finish)));
		assertEquals(21, users().queryForId(1).getScore1());
		finish.findViewById(R.id.btn_yes_finish).performClick();
		assertTrue(game.isFinishing());
		assertEquals(1, next(game, SoloPlayer.class).getIntent().getIntExtra("niveau", 0));
	}

	@Test
	public void middleLevelsShowWordsUpToTheirLength() throws Exception {
		SoloPlayer game = startLevel(4).get();
		int ownLength = 0;
		for (int answer = 0; answer < 100; answer++) {
			assertTrue(word(game), word(game).length() <= 6);
			if (word(game).length() == 6) {
				ownLength++;
			}
			type(game, word(game));
		}
		// A quarter of the words have 6 letters: 10 of 100 fails about once in 10,000 runs.
		assertTrue("words of 6 letters: " + ownLength, ownLength >= 10);
	}

	@Test
	public void funLevelShowsLongWordsAndEndsOnOneMistake() throws Exception {
		// Level 7 words have at least 9 letters. A wrong answer of the same length, all x, ends
		// the game at once with a score of 1, which is saved as that level's best, and No leaves
		// the screen.
		SoloPlayer game = startLevel(7).get();
		assertTrue(word(game).length() >= 9);
		type(game, word(game));
		assertTrue(word(game).length() >= 9);
		type(game, word(game).replaceAll(".", "x"));
		Dialog finish = ShadowDialog.getLatestDialog();
		assertTrue(finish.isShowing());
		assertEquals("1", text(finish.findViewById(R.id.score_finish)));
		assertEquals(1, users().queryForId(1).getScoreH());
		finish.findViewById(R.id.btn_no_finish).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void successesUnlockWhilePlaying() throws Exception {
		SoloPlayer game = startLevel(1).get();
		// 50 right answers unlock the score and streak successes of level 1 (ids 1, 2, 4 and 5)
		// but not the 90-second one, which needs the clock. After 92 seconds it is unlocked too,
		// while id 6 stays locked.
		for (int answer = 0; answer < 50; answer++) {
			type(game, word(game));
		}
		assertEquals("Successes unlocked", ShadowToast.getTextOfLatestToast());
		assertEquals(1, successes().queryForId(1).getState()); // score 400
		assertEquals(1, successes().queryForId(2).getState()); // 15 in a row
		assertEquals(1, successes().queryForId(4).getState()); // score 1000
		assertEquals(1, successes().queryForId(5).getState()); // 40 in a row
		assertEquals(0, successes().queryForId(3).getState()); // 90 seconds
		idle(92000);
		assertEquals(1, successes().queryForId(3).getState());
		assertEquals(0, successes().queryForId(6).getState());
		assertEquals(5, successes().queryBuilder().where().eq("state", 1).countOf());

		// A new start reads the same database: 5 of 105 is 4.76 percent, shown as 4.0.
		SoloPlayerMenu levels = SoloPlayerMenuTest.levelMenu(launchApp());
		assertEquals("Successes unlocked 5/105 - 4.0%", text(levels.findViewById(R.id.stats)));
	}

	@Test
	public void quitAndReloadDialogsPauseTheGame() throws Exception {
		SoloPlayer game = startLevel(1).get();
		ProgressBar bar = game.findViewById(R.id.bar);
		type(game, word(game));
		idle(2000);
		// Opening the quit dialog saves the current score and freezes the bar; No closes the
		// dialog and the bar drains again.
		game.findViewById(R.id.quit).performClick();
		Dialog quit = ShadowDialog.getLatestDialog();
		assertEquals(1, users().queryForId(1).getScore1());
		int paused = bar.getProgress();
		idle(5000);
		assertEquals(paused, bar.getProgress());
		quit.findViewById(R.id.btn_no).performClick();
		assertFalse(quit.isShowing());
		idle(5000);
		assertTrue(bar.getProgress() < paused);

		// Reload's No keeps the game running; Yes finishes it and starts a new game screen.
		game.findViewById(R.id.reload).performClick();
		Dialog reload = ShadowDialog.getLatestDialog();
		reload.findViewById(R.id.btn_no_reload).performClick();
		assertFalse(reload.isShowing());
		assertFalse(game.isFinishing());
		game.findViewById(R.id.reload).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_reload).performClick();
		assertTrue(game.isFinishing());

		game = next(game, SoloPlayer.class);
		type(game, word(game));
		type(game, word(game));
		// A full back press opens the quit dialog instead of finishing, and saves the new best of
		// 2.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(game.isFinishing());
		assertEquals(2, users().queryForId(1).getScore1());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void musicAndSoundsFollowTheChoices() throws Exception {
		List<MediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Running background tasks inline means the music player already exists when setup ends.
		// The first player is then the looping music, and each later one is a sound effect.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ActivityController<SoloPlayer> controller = startLevel(1);
		SoloPlayer game = controller.get();
		assertEquals(1, players.size());
		MediaPlayer music = players.get(0);
		assertTrue(music.isPlaying() && music.isLooping());

		type(game, word(game));
		assertEquals(2, players.size());
		assertTrue(players.get(1).isPlaying());

		game.findViewById(R.id.music).performClick();
		assertFalse(music.isPlaying());
		game.findViewById(R.id.music).performClick();
		assertTrue(music.isPlaying());

		// While muted, a wrong answer creates no player, and the sound choice is saved as 0.
		game.findViewById(R.id.mute).performClick();
		type(game, "#!#");
		assertEquals(2, players.size());
		assertEquals(0, users().queryForId(1).getSound());

		// Leaving the game releases its players and stops its clock.
		controller.pause().stop().destroy();
		for (MediaPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
		idle(5000);
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}
}
