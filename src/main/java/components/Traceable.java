package components;

import locator.ServiceLocator;

/**
 * Makes a component from the services a locator gives.
 */
public interface Traceable {
    Object create(ServiceLocator locator);
}
