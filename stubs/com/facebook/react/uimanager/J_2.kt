/* Stand-in for a React Native uimanager type (obfuscated J_2); used only as a field type. */
package com.facebook.react.uimanager

class J_2
