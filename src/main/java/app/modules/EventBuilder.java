package app.modules;

import app.anytype.ResolveRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects a view definition's properties: each name with the types of its arguments.
 */
public final class EventBuilder {
    public final Map<String, ResolveRequest[]> properties = new LinkedHashMap<>();

    public void registerProperty(String name, ResolveRequest[] argumentTypes) {
        properties.put(name, argumentTypes);
    }
}
