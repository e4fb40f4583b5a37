/*
 * OrmLite DAO for Success rows keyed by Integer ids; the constructor only binds the connection
 * source to the Success class.
 */
package evterel.crazywords;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class SuccessDao extends BaseDaoImpl<Success, Integer> {
    protected SuccessDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, Success.class);
    }
}
