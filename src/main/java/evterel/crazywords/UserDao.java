package evterel.crazywords;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class UserDao extends BaseDaoImpl<User, Integer> {
    /**
     * User names this class as its daoClass, so ORMLite builds it through this public
     * ConnectionSource constructor too.
     */
    public UserDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, User.class);
    }
}
