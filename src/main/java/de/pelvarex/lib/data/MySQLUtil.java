/*
 * Holds one JDBC connection to MySQL plus a cached thread pool for work run off the caller's
 * thread. A failed connect is printed and leaves the connection null, which hasConnection reports.
 */
package de.pelvarex.lib.data;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MySQLUtil {

    private Connection con;

    private ExecutorService executorService;

    public MySQLUtil(String host, int port, String database, String user, String password) {
        this.executorService = Executors.newCachedThreadPool();
        try {
            this.con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database +
                    "?autoReconnect=true&useSSL=true", user, password);
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }

    public void disconnect() {
        // Queued tasks still finish, but the pool takes no new ones, so updateAsync must not be
        // called after this.
        executorService.shutdown();
        if (hasConnection()) {
            try {
                this.con.close();
            } catch (SQLException exception) {
                exception.printStackTrace();
            }
        }
    }

    public Connection getCon() {
        return con;
    }

    public boolean hasConnection() {
        return getCon() != null;
    }

    public void createTable(String tableName, String whatToAddToTable) {
        try (PreparedStatement statement = getCon().prepareStatement("CREATE TABLE IF NOT EXISTS " + tableName + "(" + whatToAddToTable + ")")) {
            statement.execute();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }

    public void updateAsync(Runnable asyncPush) {
        executorService.execute(asyncPush);
    }

}
