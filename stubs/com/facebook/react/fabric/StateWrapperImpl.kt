// Stands in for React Native's com.facebook.react.fabric.StateWrapperImpl: the state Fabric hands a view manager with a view's props.
package com.facebook.react.fabric

import com.facebook.react.uimanager.StateWrapper

class StateWrapperImpl(override val stateData: Map<String, Any?>) : StateWrapper
