package com.jalderix.nitro.mmkv

import com.facebook.react.ReactPackage

/**
 * The Nitro MMKV React package.
 */
class b_2 : ReactPackage
