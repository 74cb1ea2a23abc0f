/* Stand-in for React Native's EventDispatcher type. */
package com.facebook.react.uimanager.events

interface EventDispatcher
