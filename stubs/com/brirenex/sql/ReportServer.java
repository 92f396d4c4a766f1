// Stand-in for the report server that loads SqlDataSourceService.
package com.brirenex.sql;

import java.sql.Connection;
import java.sql.ResultSet;

import org.apache.log4j.BasicConfigurator;

public class ReportServer {

    public static void main(String[] args) throws Exception {
        BasicConfigurator.configure();
        SqlDataSourceService dataSource = new SqlDataSourceService();
        dataSource.setServiceName(args[0]);
        Connection connection = dataSource.createConnection();
        if(connection != null) {
            ResultSet rows = connection.createStatement().executeQuery(args[1]);
            while(rows.next()) {
                System.out.println(rows.getString(1));
            }
        }
        dataSource.closeConnection();
    }
}
