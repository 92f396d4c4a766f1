/*
 * Opens a JDBC connection to a relational database bound as a Cloud Foundry service, which is
 * found by the configured service name. createConnection reads that service's URL and credentials
 * from the cloud environment, chooses a driver class from the URL's first two colon-separated
 * parts, loads it and asks DriverManager for a connection. Each instance keeps one connection
 * field, and every successful lookup closes the previous connection before opening a new one.
 * setServiceName has to be called before createConnection, or null is returned.
 */
package com.brirenex.sql;

import com.brirenex.jasperserver.api.engine.jasperreports.service.impl.BaseJdbcDataSource;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.cloudfoundry.runtime.env.CloudEnvironment;
import org.cloudfoundry.runtime.env.RdbmsServiceInfo;
import org.cloudfoundry.runtime.service.relational.MysqlServiceCreator;
import org.cloudfoundry.runtime.service.relational.PostgresqlServiceCreator;

public class SqlDataSourceService extends BaseJdbcDataSource {

    private Connection connection;
    private String serviceName;
    private CloudEnvironment cloudEnvironment;
    private Logger logger = Logger.getLogger(SqlDataSourceService.class);
    /**
     * Static, so all instances share it; it is filled by the first constructor call and maps a URL
     * prefix to a driver class name.
     */
    private static Map<String, String> driversMap;

    public SqlDataSourceService() {
        if(driversMap == null) {
            driversMap = new HashMap<String, String>();
            driversMap.put("jdbc:postgresql", new PostgresqlServiceCreator().getDriverClassName());
            driversMap.put("jdbc:mysql", new MysqlServiceCreator().getDriverClassName());
        }
        cloudEnvironment = new CloudEnvironment();
    }

    public void closeConnection() {
        if(connection != null) {
            try {
                connection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Cleared even when close throws, so later calls treat the connection as gone.
            connection = null;
        }
    }

    @Override
    protected Connection createConnection() {
        if(serviceName == null) {
            logger.error("No service name");
            return null;
        }
        RdbmsServiceInfo databaseServiceInfo = cloudEnvironment.getServiceInfo(serviceName, RdbmsServiceInfo.class);
        if(databaseServiceInfo == null) {
            logger.error("No service with name: " + serviceName);
            return null;
        }

        if(connection != null) {
            closeConnection();
        }

        try {
            String connectionURL = databaseServiceInfo.getUrl();
            String[] urlParts = connectionURL.split(":");
            if(urlParts.length < 2) {
                logger.error("Unsupported URL: " + connectionURL);
                return null;
            }
            String driverClassName = driversMap.get(urlParts[0] + ":" + urlParts[1]);
            if(driverClassName == null) {
                logger.error("Unsupported driver: " + urlParts[0] + ":" + urlParts[1]);
                return null;
            }
            // Loading the class lets the driver register itself with DriverManager before the
            // connection is requested.
            Class.forName(driverClassName);

            connection = DriverManager.getConnection(connectionURL, databaseServiceInfo.getUserName(), databaseServiceInfo.getPassword());
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Reports false when any step failed, because the earlier connection was already closed
        // and the field stays null.
        System.out.println("SQL Connection: " + (connection != null));
        return connection;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }
}
