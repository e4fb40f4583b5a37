package evterel.crazywords;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A success to unlock: reach value (a score, a streak or seconds, after type 1, 2 or 3) on a
 * level. State 0 is locked and 1 unlocked.
 */
@DatabaseTable
public class Success implements Comparable<Success> {

	@DatabaseField(generatedId = true) private int id;
	@DatabaseField(canBeNull = false) private String goal;
	@DatabaseField(canBeNull = false) private int level;
	@DatabaseField(canBeNull = false) private int value;
	@DatabaseField(canBeNull = false) private int type;
	@DatabaseField(canBeNull = false) private int state = 0;

	/**
	 * ORMLite builds the rows it reads through this constructor.
	 */
	Success() {
	}

	public Success(String goal, int level, int value, int type) {
		this.goal = goal;
		this.level = level;
		this.value = value;
		this.type = type;
	}

	public String getGoal() { return goal; }

	public int getValue() { return value; }

	public int getType() { return type; }

	public int getState() { return state; }

	public void setState(int state) { this.state = state; }

	/**
	 * Unlocked successes come first; within the same state they keep their creation order.
	 */
	@Override
	public int compareTo(Success other) {
		if (state != other.state) {
			return other.state - state;
		}
		return id - other.id;
	}
}
