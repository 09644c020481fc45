/*
 * Stand-in for Apache Cordova's (PhoneGap 2.x) PluginManager: keeps the registered services by
 * name.
 */
package org.apache.cordova;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    private final Map<String, String> services = new HashMap<String, String>();

    public void addService(String service, String className) {
        services.put(service, className);
    }
}
