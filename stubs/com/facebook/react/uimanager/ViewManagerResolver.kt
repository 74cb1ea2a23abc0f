/* Stand-in for React Native's ViewManagerResolver. */
package com.facebook.react.uimanager

interface ViewManagerResolver
