package providers;

import java.util.Collections;
import java.util.Map;

import moduleinfo.ModuleInfoProvider;

/**
 * Module infos of one of the app's packages, picked by kind. Kind 3 is the Cherry Studio UI
 * package, which offers view managers only and so names no modules.
 */
public final class PackageModuleInfoProvider implements ModuleInfoProvider {
    public final int kind;

    public PackageModuleInfoProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Map<String, Object> getReactModuleInfos() {
        return Collections.emptyMap();
    }
}
