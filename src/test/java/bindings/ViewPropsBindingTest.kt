/*
 * Checks that the property bindings of view prop classes set and read props by index, the way a JS
 * prop update would. setProps finds each property's descriptor by name in the class definition and
 * writes the value through its accessor at the descriptor's index. State is a minimal MutableState
 * used for the host-view props.
 */
package bindings

import androidx.compose.runtime.MutableState
import expo.modules.kotlin.records.RecordConverter
import expo.modules.ui.RNHostViewProps
import expo.modules.ui.ToggleButtonColors
import expo.modules.ui.ToggleButtonProps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import reflection.ClassDefinition

class ViewPropsBindingTest {
  /** Sets each prop through the class's descriptor, as the view definition does with JS props. */
  private fun setProps(props: Any, values: Map<String, Any?>) {
    val definition = ClassDefinition.of(props.javaClass)!!
    for ((name, value) in values) {
      // first throws when no property has the name, so a misspelled prop fails the test.
      val property = definition.properties.first { it!!.name == name }!!
      property.accessor.`__pika$PropertySet`(props, property.accessorIndex, value)
    }
  }

  private class State<T>(override var value: T) : MutableState<T>

  @Test
  fun toggleButtonPropsAreSetThroughTheirDescriptorWithNestedColours() {
    val props = ToggleButtonProps()
    val definition = ClassDefinition.of(ToggleButtonProps::class.java)!!
    val colorsType = definition.properties.first { it!!.name == "colors" }!!.type
    /**
     * The colors record is built from the property's own declared class, with one field set to
     * null.
     */
    val colors = RecordConverter.fromMap(colorsType.jClass as Class<ToggleButtonColors>, mapOf("checkedContentColor" to null))
    setProps(props, mapOf("checked" to true, "enabled" to false, "colors" to colors, "modifiers" to listOf(mapOf("type" to "padding"))))
    assertEquals(listOf(true, false), listOf(props.checked, props.enabled))
    assertSame(colors, props.colors)
    /**
     * The nested type's definition must be the colours binding's own descriptor.
     */
    assertSame(ToggleButtonColorsBinding.propertyDescriptor, colorsType.definition)
    assertEquals(listOf(mapOf("type" to "padding")), props.modifiers)
  }

  @Test
  fun hostPropsTakeStatesAndRefuseOtherValues() {
    val props = RNHostViewProps(State(null), State(null))
    val matchContents = State<Boolean?>(true)
    setProps(props, mapOf("matchContents" to matchContents))
    // Index 0 reads back the very state object that was set.
    assertSame(matchContents, RNHostViewPropsBinding.`__pika$PropertyGet`(props, 0))
    // Setting a plain Boolean where a state is expected throws ClassCastException, and index 3 is
    // past the binding's properties.
    assertTrue(runCatching { setProps(props, mapOf("expoInternalSizeFromChildren" to true)) }.exceptionOrNull() is ClassCastException)
    assertTrue(runCatching { RNHostViewPropsBinding.`__pika$PropertyGet`(props, 3) }.exceptionOrNull() is IndexOutOfBoundsException)
  }
}
