/* Stand-in for React Native's JS touch dispatcher, looked up by reflection; its handler methods are not in this build. */
package com.facebook.react.uimanager

class g_2
