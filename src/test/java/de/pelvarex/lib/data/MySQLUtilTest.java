package de.pelvarex.lib.data;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

// Needs the MariaDB server that .ci/run sets up, or the one that DB_HOST and the others name.
class MySQLUtilTest {

    private static MySQLUtil connect(int portOffset, String passwordSuffix) {
        Map<String, String> env = System.getenv();
        return new MySQLUtil(env.getOrDefault("DB_HOST", "localhost"),
                Integer.parseInt(env.getOrDefault("DB_PORT", "3306")) + portOffset, env.getOrDefault("DB_NAME", "hearts_test"),
                env.getOrDefault("DB_USER", "hearts"), env.getOrDefault("DB_PASSWORD", "hearts") + passwordSuffix);
    }

    @Test
    void createsTableOnceAndRunsTasksOffTheCallingThread() throws Exception {
        MySQLUtil sql = connect(0, "");
        assertTrue(sql.hasConnection());
        sql.getCon().prepareStatement("DROP TABLE IF EXISTS hearts").execute();
        sql.createTable("hearts", "name VARCHAR(16), scale DOUBLE");

        CompletableFuture<String> thread = new CompletableFuture<>();
        sql.updateAsync(() -> {
            try (PreparedStatement insert = sql.getCon().prepareStatement("INSERT INTO hearts VALUES (?, ?)")) {
                insert.setString(1, "Steve");
                insert.setDouble(2, 22);
                insert.executeUpdate();
                thread.complete(Thread.currentThread().getName());
            } catch (Exception e) {
                thread.completeExceptionally(e);
            }
        });
        assertNotEquals(Thread.currentThread().getName(), thread.get(10, TimeUnit.SECONDS));

        sql.createTable("hearts", "other INT");
        PreparedStatement select = sql.getCon().prepareStatement("SELECT scale FROM hearts WHERE name = ?");
        select.setString(1, "Steve");
        ResultSet row = select.executeQuery();
        assertTrue(row.next());
        assertEquals(22, row.getDouble(1));

        sql.disconnect();
        assertTrue(sql.getCon().isClosed());
    }

    @Test
    void wrongPasswordOrPortLeavesNoConnection() {
        assertFalse(connect(0, "-wrong").hasConnection());
        assertFalse(connect(1, "").hasConnection());
    }
}
