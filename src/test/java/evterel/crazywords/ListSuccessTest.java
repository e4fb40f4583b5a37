/*
 * Unlocks two successes out of id order, opens the success list from the menu and checks its 105
 * rows for order, goal text, text colour, state icon and type icon, then checks that the back key
 * closes the list.
 */
package evterel.crazywords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class ListSuccessTest extends AppTest {

	@Test
	public void listShowsAllSuccessesUnlockedFirst() throws Exception {
		Menu menu = launchApp();
		// Ids 51 and 8 are unlocked in that order, so the list's order cannot come from the
		// updates. Unlocked rows come first and then rows go by id, as Success.compareTo gives it:
		// row 0 is id 8, a streak goal, and row 1 is id 51, a timed one.
		for (int id : new int[] { 51, 8 }) {
			Success success = successes().queryForId(id);
			success.setState(1);
			successes().update(success);
		}
		menu.findViewById(R.id.succcessMenuView).performClick();
		ListSuccess list = next(menu, ListSuccess.class);
		ListView view = list.findViewById(R.id.succesList);
		assertEquals(105, view.getAdapter().getCount());

		View first = view.getAdapter().getView(0, null, view);
		assertEquals("Level 1: Type 70 words in a row without a mistake",
				((TextView) first.findViewById(R.id.goalSuccess)).getText().toString());
		assertEquals(Color.WHITE, ((TextView) first.findViewById(R.id.goalSuccess)).getCurrentTextColor());
		assertEquals(R.drawable.check, iconOf((ImageView) first.findViewById(R.id.stateSuccess)));
		assertEquals(R.drawable.plus, iconOf((ImageView) first.findViewById(R.id.typeSuccess)));
		assertEquals(R.drawable.clockk, iconOf((ImageView) view.getAdapter().getView(1, null, view)
				.findViewById(R.id.typeSuccess)));

		// Row 2 is the first locked row, id 1, a score goal, so it shows black text, the lock and
		// the cup; item 104 is id 105, the last seeded success.
		View locked = view.getAdapter().getView(2, null, view);
		assertEquals("Level 1: Score 400 points", ((TextView) locked.findViewById(R.id.goalSuccess)).getText().toString());
		assertEquals(Color.BLACK, ((TextView) locked.findViewById(R.id.goalSuccess)).getCurrentTextColor());
		assertEquals(R.drawable.lock, iconOf((ImageView) locked.findViewById(R.id.stateSuccess)));
		assertEquals(R.drawable.cup, iconOf((ImageView) locked.findViewById(R.id.typeSuccess)));
		assertEquals("Level 7: Keep playing for 600 seconds", ((Success) view.getAdapter().getItem(104)).getGoal());

		list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(list.isFinishing());
	}
}
