// Stand-in for cloudfoundry-runtime's CloudEnvironment.
package org.cloudfoundry.runtime.env;

import org.json.JSONObject;

public class CloudEnvironment {

    /**
     * Ignores the type argument, unlike cloudfoundry-runtime, which returns an info of that type.
     */
    public RdbmsServiceInfo getServiceInfo(String name, Class<?> type) {
        String services = System.getenv("VCAP_SERVICES");
        if(services == null) {
            return null;
        }
        JSONObject labels = new JSONObject(services);
        for(String label : labels.keySet()) {
            for(Object entry : labels.getJSONArray(label)) {
                JSONObject service = (JSONObject) entry;
                if(name.equals(service.optString("name"))) {
                    return new RdbmsServiceInfo(service.getJSONObject("credentials"));
                }
            }
        }
        return null;
    }
}
