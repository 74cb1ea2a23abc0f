/* Stand-in for React Native's ViewManagerResolver (obfuscated c0_2). */
package com.facebook.react.uimanager

interface c0_2
