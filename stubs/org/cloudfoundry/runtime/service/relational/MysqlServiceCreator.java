// Stand-in for cloudfoundry-runtime's MysqlServiceCreator.
package org.cloudfoundry.runtime.service.relational;

public class MysqlServiceCreator {

    public String getDriverClassName() {
        return "com.mysql.cj.jdbc.Driver";
    }
}
