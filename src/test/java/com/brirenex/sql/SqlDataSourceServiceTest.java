/*
 * Checks SqlDataSourceService from service name to open connection: a named service gives a
 * working JDBC connection, while no name or an unknown name gives null instead of an exception.
 */
package com.brirenex.sql;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

public class SqlDataSourceServiceTest {

    @Test
    public void opensQueriesAndClosesConnection() throws Exception {
        SqlDataSourceService service = new SqlDataSourceService();
        service.setServiceName("pg");
        Connection connection = service.createConnection();
        ResultSet rows = connection.createStatement().executeQuery("select 42");
        assertTrue(rows.next());
        assertEquals(42, rows.getInt(1));
        // Closing goes through the service, so the check below proves it closes the same
        // connection it returned.
        service.closeConnection();
        assertTrue(connection.isClosed());
    }

    @Test
    public void missingOrUnboundServiceGivesNull() {
        SqlDataSourceService service = new SqlDataSourceService();
        assertNull(service.createConnection());
        service.setServiceName("missing");
        assertNull(service.createConnection());
    }
}
