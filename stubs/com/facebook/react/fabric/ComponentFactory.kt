// Stands in for React Native's com.facebook.react.fabric.ComponentFactory: Fabric's registry of native components (C++ side).
package com.facebook.react.fabric

class ComponentFactory
