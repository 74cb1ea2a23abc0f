// Stands in for React Native's com.facebook.react.uimanager.StateWrapper: a Fabric shadow node's state, held in C++.
package com.facebook.react.uimanager

interface StateWrapper
