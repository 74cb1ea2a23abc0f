/* Stand-in for React Native's OpenSourceMergedSoMapping: the app's libraries are not merged here, so each name maps to itself. */
package com.facebook.react.soloader

import com.facebook.soloader.ExternalSoMapping

object OpenSourceMergedSoMapping : ExternalSoMapping {
    override fun mapLibName(libraryName: String): String = libraryName
}
