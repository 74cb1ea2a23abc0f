/*
 * Builds one shared Config when the class loads, constructed with 3 and then with mode set to 3.
 */
package drawable;

import settings.Config;

public final class ViewConfigHolder {

    public static final Config config;

    static {
        Config settingsConfig = new Config(3);
        settingsConfig.mode = 3;
        config = settingsConfig;
    }
}
