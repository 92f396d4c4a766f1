// Stand-in for the report server's base class of JDBC data sources.
package com.brirenex.jasperserver.api.engine.jasperreports.service.impl;

import java.sql.Connection;

public abstract class BaseJdbcDataSource {

    protected abstract Connection createConnection();
}
