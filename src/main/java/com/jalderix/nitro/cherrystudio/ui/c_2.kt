package com.jalderix.nitro.cherrystudio.ui

import com.facebook.react.ReactPackage

/**
 * The Cherry Studio UI React package as listed in the React host's package list.
 */
class c_2 : ReactPackage
