package lifecycle

import app.provider.ConstantProvider

/**
 * The app's packages, read once from app.modules.PackageListHolder (ConstantProvider variant 19)
 * and kept for the process.
 */
object PackageSupplier {
    private val packages = lazy(ConstantProvider(19))

    @JvmStatic
    fun get(): Any? = packages.value
}
