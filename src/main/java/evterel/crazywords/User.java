/*
 * OrmLite-persisted record holding one user's scores for levels 1–6 and H, three settings (sound,
 * music, help) and lock values for levels 2–6 and H. Every column is a non-null int with a field
 * initializer, so a new User saved without setters gets zero scores and 1 for every setting and
 * lock. Callers read and change values through the plain getters and setters, then save through
 * UserDao. No getter or setter validates or ties one field to another.
 */
package evterel.crazywords;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * daoClass makes OrmLite's DaoManager build a UserDao when a DAO for User is requested; no table
 * name is given, so OrmLite derives it from the class.
 */
@DatabaseTable(daoClass = UserDao.class)
public class User {

	/**
	 * Filled in by the database on create; OrmLite's update and delete find the row by this value.
	 */
	@DatabaseField(generatedId = true) private int id;
	/**
	 * Score columns start at 0, so a freshly created row has a zero score for every level,
	 * including H.
	 */
	@DatabaseField(canBeNull = false)  private int score1 = 0;
	@DatabaseField(canBeNull = false)  private int score2 = 0;
	@DatabaseField(canBeNull = false)  private int score3 = 0;
    @DatabaseField(canBeNull = false)  private int score4 = 0;
    @DatabaseField(canBeNull = false)  private int score5 = 0;
    @DatabaseField(canBeNull = false)  private int score6 = 0;
	@DatabaseField(canBeNull = false)  private int scoreH = 0;
	/**
	 * These settings are stored as ints rather than booleans and start at 1.
	 */
	@DatabaseField(canBeNull = false)  private int sound = 1;
	@DatabaseField(canBeNull = false)  private int music = 1;
	@DatabaseField(canBeNull = false)  private int help = 1;
	/**
	 * Lock columns exist only for levels 2–6 and H, each starting at 1; level 1 has none.
	 */
	@DatabaseField(canBeNull = false)  private int locked2 = 1;
    @DatabaseField(canBeNull = false)  private int locked3 = 1;
    @DatabaseField(canBeNull = false)  private int locked4 = 1;
    @DatabaseField(canBeNull = false)  private int locked5 = 1;
    @DatabaseField(canBeNull = false)  private int locked6 = 1;
	@DatabaseField(canBeNull = false)  private int lockedH = 1;

	public int getId() { return id; }

	/**
	 * Changing the id of a stored User makes a later update target the row with the new id.
	 */
	public void setId(int value) { this.id = value; }

	public int getScore1() { return score1; }

	public void setScore1(int score) { this.score1 = score; }

	public int getScore2() {
		return score2;
	}

	public void setScore2(int score2) {
		this.score2 = score2;
	}

    public int getScore3() { return score3; }

    public void setScore3(int score3) {
        this.score3 = score3;
    }

    public int getScore4() { return score4; }

    public void setScore4(int score4) {
        this.score4 = score4;
    }

    public int getScore5() { return score5; }

    public void setScore5(int score5) {
        this.score5 = score5;
    }

    public int getScore6() { return score6; }

    public void setScore6(int score6) {
        this.score6 = score6;
    }

	public int getScoreH() { return scoreH; }

	public void setScoreH(int scoreH) { this.scoreH = scoreH; }

	public int getSound() {
		return sound;
	}

	public void setSound(int sound) {
		this.sound = sound;
	}

	public int getMusic() { return music; }

    public void setMusic(int music) {
        this.music = music;
    }

	public int getHelp() {
		return help;
	}

	public void setHelp(int help) {
		this.help = help;
	}

    public int getLocked2() { return locked2; }

    public void setLocked2(int locked2) {
        this.locked2 = locked2;
    }

    public int getLocked3() { return locked3; }

    public void setLocked3(int locked3) {
        this.locked3 = locked3;
    }

    public int getLocked4() { return locked4; }

    public void setLocked4(int locked4) {
        this.locked4 = locked4;
    }

    public int getLocked5() { return locked5; }

    public void setLocked5(int locked5) {
        this.locked5 = locked5;
    }

    public int getLocked6() { return locked6; }

    public void setLocked6(int locked6) {
        this.locked6 = locked6;
    }

	public int getLockedH() { return lockedH; }

	public void setLockedH(int lockedH) { this.lockedH = lockedH; }

    @Override
    public String toString() {
		return "ID : " + id + "\n" + "Score1 : " + score1 + "\n" + "Score2 : " + score2 + "\n" +
                        "Score3 : " + score3 + "\n" + "Score4 : " + score4 + "\n" +
                        "Score5 : " + score5 + "\n" + "Score6 : " + score6 + "\n" + "ScoreH : " + scoreH + "\n" +
                        "Sound : " + sound + "\n" + "Music : " + music + "\n" +
                        "Help : " + help;
	}

}
