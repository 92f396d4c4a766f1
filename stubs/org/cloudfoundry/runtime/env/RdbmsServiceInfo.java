// Stand-in for cloudfoundry-runtime's RdbmsServiceInfo.
package org.cloudfoundry.runtime.env;

import org.json.JSONObject;

public class RdbmsServiceInfo {

    private JSONObject credentials;

    public RdbmsServiceInfo(JSONObject credentials) {
        this.credentials = credentials;
    }

    public String getUrl() {
        return credentials.optString("jdbcUrl", null);
    }

    public String getUserName() {
        return credentials.optString("username", null);
    }

    public String getPassword() {
        return credentials.optString("password", null);
    }
}
