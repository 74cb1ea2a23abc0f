package storage

import com.facebook.react.ReactPackage

/**
 * The app's React package of the MMKV storage module.
 */
class MmkvModule : ReactPackage
