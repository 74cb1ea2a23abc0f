/*
 * Runs one of three suspend bodies for the asset functions of MediaModule, picked by the index
 * passed in alongside the owning module.
 */
package media.library

import expo.modules.kotlin.types.Either
import expo.modules.medialibrary.next.objects.asset.Asset
import kotlinx.coroutines.CoroutineScope

// Suspend bodies of the asset functions of [MediaModule]; [switchIndex] selects which one runs.
class AssetUriSuspendLambda(
  private val owner: MediaModule,
  private val switchIndex: Int
) : suspend (CoroutineScope, Array<Any?>) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(scope: CoroutineScope, arguments: Array<Any?>): Any? {
    return when (switchIndex) {
      // Maps every asset through its X.k() chain and passes the whole list to the handler in one
      // call, then returns Unit.
      0 -> {
        val assets = arguments[0] as List<Asset>
        val handler = owner.uriHandler()
        handler.handle(assets.map { it.X.k() })
        Unit
      }
      1 -> {
        val assetId = arguments[0] as String
        owner.infoProvider.value.fetch(assetId)
      }
      else -> {
        val listHandler = owner.listHandler
        val assetId = arguments[0] as String
        val either = arguments[1] as Either<*, *>
        // A missing flag defaults to true and is used only on the primary path. Which path runs,
        // and which side of the Either is read as the list, depends on its b(0) check.
        val saveReflectedScreenshot = arguments[2] as Boolean?
        if (either.b(0)) {
          val list = either.a(0) as List<*>
          listHandler.value.handlePrimary(saveReflectedScreenshot ?: true, assetId, list)
        } else {
          val list = either.a(1) as List<*>
          listHandler.value.handleSecondary(assetId, list)
        }
      }
    }
  }
}
