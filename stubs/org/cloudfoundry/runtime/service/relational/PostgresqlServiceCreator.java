// Stand-in for cloudfoundry-runtime's PostgresqlServiceCreator.
package org.cloudfoundry.runtime.service.relational;

public class PostgresqlServiceCreator {

    public String getDriverClassName() {
        return "org.postgresql.Driver";
    }
}
