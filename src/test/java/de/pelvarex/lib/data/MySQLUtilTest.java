/*
 * Runs integration tests of MySQLUtil against a MySQL server on localhost port 3306. The first
 * test checks that the session is encrypted and that createTable leaves an existing table alone.
 * It also checks that updateAsync runs its task on another thread and that disconnect closes the
 * connection. The second test checks that a wrong password leaves no connection.
 */
package de.pelvarex.lib.data;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class MySQLUtilTest {

    // The database and user that .ci/run creates.
    private static MySQLUtil connect(String password) {
        return new MySQLUtil("localhost", 3306, "hearts_test", "hearts", password);
    }

    @Test
    void createsTableOnceAndRunsTasksOffTheCallingThread() throws Exception {
        MySQLUtil sql = connect("hearts");
        // Ssl_cipher is empty for an unencrypted session, so a non-empty value shows the
        // connection uses TLS.
        ResultSet cipher = sql.getCon().createStatement().executeQuery("SHOW SESSION STATUS LIKE 'Ssl_cipher'");
        assertTrue(cipher.next() && !cipher.getString(2).isEmpty());
        // Dropping the table first makes the first createTable really create it, so the second
        // call later tests the case where the table already exists.
        sql.getCon().prepareStatement("DROP TABLE IF EXISTS hearts").execute();
        sql.createTable("hearts", "name VARCHAR(16), scale DOUBLE");

        // The task reports its thread's name, or its exception, through this future, which the
        // test waits on for at most 10 seconds.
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

        // A second createTable with other columns must leave the table and its row untouched, so
        // the select still finds Steve at 22.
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
    void wrongPasswordLeavesNoConnection() {
        // A refused login must leave hasConnection false rather than throw.
        assertFalse(connect("wrong").hasConnection());
    }
}
