// Stands in for React Native's ReactModuleInfoProvider (renamed moduleinfo.ModuleInfoProvider): names the native modules a package offers.
package moduleinfo

interface ModuleInfoProvider {
    fun getReactModuleInfos(): Map<String, Any>
}
