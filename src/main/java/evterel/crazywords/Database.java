package evterel.crazywords;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

/**
 * Open helper of the game's database, shared by every screen through OpenHelperManager. It holds
 * the user table (row 1 is the player) and the success table.
 */
public class Database extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "crazywords.db";
	private static final int DATABASE_VERSION = 1;

	public Database(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, User.class);
			TableUtils.createTable(connectionSource, Success.class);
		} catch (java.sql.SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Version 1 is the only schema, so there is nothing to migrate.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}
}
