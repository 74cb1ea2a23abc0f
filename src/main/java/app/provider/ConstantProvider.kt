/*
 * Returns one fixed value per integer variant through a single invoke method. The variant is set
 * at construction and never changes, and the two secondary constructors drop their arguments and
 * pin variants 17 and 4. Most branches build a new object, pattern or map on each call. Several
 * read a holder field and discard it, four throw IllegalStateException every time, and some use
 * reflection on platform or library classes, with fallbacks when lookups fail. Any variant outside
 * 0 to 28 falls to the last branch.
 */
package app.provider

import app.db.support.ArrayBuilder
import app.collections.SetUtils
import app.collections.builders.HashMapBuilder
import app.collections.builders.HashSetBuilder
import app.coroutine.PackageOrdering
import app.camera.FixSource
import app.compat.QuirkSettings
import app.graphics.ColorFill
import app.graphics.Colors
import app.bridge.ModuleProvider
import app.functions.Producer
import app.scheduling.Schedulers
import app.ui.UiLocals
import app.locals.SharedLocals
import app.values.LongHolder
import app.image.ImageOption
import app.modules.PackageListHolder
import app.introspection.PropertyOwner
import app.introspection.PropertyDescriptor
import coroutine.FloatDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk
import com.facebook.imageutils.BitmapUtil
import com.facebook.react.bridge.ModuleSpec
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.uimanager.events.EventDispatcher
import com.jalderix.nitro.cherrystudio.ui.BackgroundPressView
import com.swmansion.enriched.markdown.views.MathContainerView
import java.util.BitSet
import java.util.regex.Pattern

/**
 * variant picks the branch of invoke and is never reassigned, so an instance always produces the
 * same kind of result.
 */
class ConstantProvider(val variant: Int) : Producer<Any?> {

    /**
     * config is not stored, and the instance behaves exactly like ConstantProvider(17).
     */
    constructor(config: FixSource) : this(17)
    /**
     * Both arguments are dropped, and the instance acts as variant 4, returning an empty map.
     */
    constructor(first: PropertyOwner, second: PropertyDescriptor) : this(4)

    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                // Reading the field only forces the holder's class initialization.
                val value = ProviderLocals.value
                null
            }
            // The character class matches one hyphen, slash or space, so splitting "a-b/c d"
            // yields four parts.
            1 -> Pattern.compile("[-/ ]")
            2 -> {
                // Variants 2 and 3 read the same FloatDefaults value and differ only in returning
                // Unit or true.
                val value = FloatDefaults.value
                Unit
            }
            3 -> {
                val value = FloatDefaults.value
                true
            }
            4 -> emptyMap<String, Nothing>()
            // Variants 5, 9, 10 and 11 always throw, so invoke on such an instance never returns
            // normally.
            5 -> throw IllegalStateException("Star projection doesn't have type")
            // Returns a reflected Method. It tries d(MotionEvent, EventDispatcher, boolean) on g_2
            // first, then the two-parameter handleMotionEvent, and gives null if neither exists.
            // The parameter count of the result tells which one was found.
            6 -> try {
                com.facebook.react.uimanager.g_2::class.java.getMethod(
                    "d",
                    MotionEvent::class.java,
                    EventDispatcher::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e1: NoSuchMethodException) {
                try {
                    com.facebook.react.uimanager.g_2::class.java.getMethod(
                        "handleMotionEvent",
                        MotionEvent::class.java,
                        EventDispatcher::class.java
                    )
                } catch (e2: NoSuchMethodException) {
                    null
                }
            }
            7 -> try {
                MathContainerView::class.java
            } catch (e1: Exception) {
                null
            }
            8 -> {
                var hwuiTextureSize = -1
                // Below API 29 (Q), reflection is skipped and -1 is returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                        val getIntMethod = systemPropertiesClass.getMethod(
                            "getInt",
                            java.lang.String::class.java,
                            Integer.TYPE
                        )
                        getIntMethod.isAccessible = true
                        // Any Throwable after this point resets the value to -1, so the branch
                        // yields either -1 or a value no lower than 104857600.
                        hwuiTextureSize = 104857600
                        val fetchedValue = getIntMethod.invoke(null, "ro.hwui.max_texture_allocation_size", 104857600) as Int
                        // The property is floored at its own default: 50000000 becomes 104857600,
                        // 200000000 is kept, and an unset property returns the default.
                        hwuiTextureSize = if (fetchedValue >= 104857600) fetchedValue else 104857600
                    } catch (e1: Throwable) {
                        hwuiTextureSize = -1
                    }
                }
                hwuiTextureSize
            }
            9 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            10 -> throw IllegalStateException("KType is not available for introspected properties, should not be accessed")
            11 -> throw IllegalStateException("KType is not available for introspected properties, should not be accessed")
            12 -> ColorFill(Colors.fromArgb(1308617531))
            13 -> {
                val value = UiLocals.value
                null
            }
            // Variants 14 and 15 both build a new LongHolder(0L) on each call, so two results
            // never share one holder.
            14 -> LongHolder(0L)
            15 -> LongHolder(0L)
            // This is an exact, case-sensitive match, so a brand of "Google" gives false.
            16 -> Build.BRAND == "google"
            17 -> {
                // The string stays empty if SystemProperties is unreachable or the call fails, and
                // the parse below then yields no values.
                var bitsStr = ""
                try {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    val get = systemProperties.getMethod("get", String::class.java, String::class.java)
                    bitsStr = get.invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "") as String
                } catch (e: Exception) {
                }

                // Parts are parsed in order, and parsing stops at the first part that is not a
                // plain decimal long. "7,x,9" keeps only 7, and " 9" or an empty string keeps
                // nothing.
                val longs = ArrayBuilder.newList()
                val parts = bitsStr.split(',')
                for (part in parts) {
                    try {
                        val numericValue = part.toLong()
                        longs.add(numericValue)
                    } catch (e: NumberFormatException) {
                        break
                    }
                }

                val longArray = ArrayBuilder.build(longs)
                val bitset = LongArray(longArray.size)
                val iterator = longArray.listIterator(0)
                var index = 0
                while (iterator.hasNext()) {
                    bitset[index++] = (iterator.next() as Number).toLong()
                }

                // BitSet.valueOf reads the longs as little-endian 64-bit words, so "5" sets bits 0
                // and 2, and "3,1" sets bits 0, 1 and 64.
                val bitSet = BitSet.valueOf(bitset)
                val length = bitSet.size()
                // size() is zero when no words were parsed, and that case returns emptySet.
                if (length != 0) {
                    val indices = HashSetBuilder(HashMapBuilder(length))
                    var currentBit = 0
                    // The walk starts at bit 0, which is visited even when unset, hence the get
                    // check. After that it jumps with nextSetBit, whose -1 past the last set bit
                    // ends the loop. For "5" it visits 0 and then 2, giving {0, 2}.
                    while (currentBit >= 0) {
                        if (bitSet.get(currentBit)) {
                            indices.add(currentBit)
                        }
                        // This stops before currentBit + 1 would overflow past Int.MAX_VALUE.
                        if (currentBit == Int.MAX_VALUE) break
                        currentBit = bitSet.nextSetBit(currentBit + 1)
                    }
                    return SetUtils.build(indices)
                }
                return emptySet<Int>()
            }
            18 -> {
                val util = BitmapUtil
                ImageOption(12)
            }
            // Calls the static getPackageList reflectively and returns a new list sorted by
            // PackageOrdering(8). Any Exception, including a missing method or a result that is
            // not a List, is logged and yields an empty list.
            19 -> try {
                (PackageListHolder::class.java.getMethod("getPackageList").invoke(null) as List<*>).sortedWith(PackageOrdering(8))
            } catch (e: Exception) {
                Log.e("ExpoModulesPackage", "Couldn't get expo package list.", e)
                emptyList<Any?>()
            }
            20 -> {
                val dispatcher = Dispatchers.Default
                CoroutineScope(Schedulers.instance)
            }
            21 -> {
                val quirk = BackportedFixQuirk.a
                QuirkSettings()
            }
            22 -> Unit
            // Both KEYCODE_ENTER and KEYCODE_DPAD_CENTER map to "Enter".
            23 -> mapOf(
                Pair(KeyEvent.KEYCODE_A, "KeyA"),
                Pair(KeyEvent.KEYCODE_B, "KeyB"),
                Pair(KeyEvent.KEYCODE_C, "KeyC"),
                Pair(KeyEvent.KEYCODE_D, "KeyD"),
                Pair(KeyEvent.KEYCODE_E, "KeyE"),
                Pair(KeyEvent.KEYCODE_F, "KeyF"),
                Pair(KeyEvent.KEYCODE_G, "KeyG"),
                Pair(KeyEvent.KEYCODE_H, "KeyH"),
                Pair(KeyEvent.KEYCODE_I, "KeyI"),
                Pair(KeyEvent.KEYCODE_J, "KeyJ"),
                Pair(KeyEvent.KEYCODE_K, "KeyK"),
                Pair(KeyEvent.KEYCODE_L, "KeyL"),
                Pair(KeyEvent.KEYCODE_M, "KeyM"),
                Pair(KeyEvent.KEYCODE_N, "KeyN"),
                Pair(KeyEvent.KEYCODE_O, "KeyO"),
                Pair(KeyEvent.KEYCODE_P, "KeyP"),
                Pair(KeyEvent.KEYCODE_Q, "KeyQ"),
                Pair(KeyEvent.KEYCODE_R, "KeyR"),
                Pair(KeyEvent.KEYCODE_S, "KeyS"),
                Pair(KeyEvent.KEYCODE_T, "KeyT"),
                Pair(KeyEvent.KEYCODE_U, "KeyU"),
                Pair(KeyEvent.KEYCODE_V, "KeyV"),
                Pair(KeyEvent.KEYCODE_W, "KeyW"),
                Pair(KeyEvent.KEYCODE_X, "KeyX"),
                Pair(KeyEvent.KEYCODE_Y, "KeyY"),
                Pair(KeyEvent.KEYCODE_Z, "KeyZ"),
                Pair(KeyEvent.KEYCODE_0, "Digit0"),
                Pair(KeyEvent.KEYCODE_1, "Digit1"),
                Pair(KeyEvent.KEYCODE_2, "Digit2"),
                Pair(KeyEvent.KEYCODE_3, "Digit3"),
                Pair(KeyEvent.KEYCODE_4, "Digit4"),
                Pair(KeyEvent.KEYCODE_5, "Digit5"),
                Pair(KeyEvent.KEYCODE_6, "Digit6"),
                Pair(KeyEvent.KEYCODE_7, "Digit7"),
                Pair(KeyEvent.KEYCODE_8, "Digit8"),
                Pair(KeyEvent.KEYCODE_9, "Digit9"),
                Pair(KeyEvent.KEYCODE_ENTER, "Enter"),
                Pair(KeyEvent.KEYCODE_SPACE, "Space"),
                Pair(KeyEvent.KEYCODE_TAB, "Tab"),
                Pair(KeyEvent.KEYCODE_DEL, "Backspace"),
                Pair(KeyEvent.KEYCODE_ESCAPE, "Escape"),
                Pair(KeyEvent.KEYCODE_SHIFT_LEFT, "ShiftLeft"),
                Pair(KeyEvent.KEYCODE_SHIFT_RIGHT, "ShiftRight"),
                Pair(KeyEvent.KEYCODE_CTRL_LEFT, "ControlLeft"),
                Pair(KeyEvent.KEYCODE_CTRL_RIGHT, "ControlRight"),
                Pair(KeyEvent.KEYCODE_ALT_LEFT, "AltLeft"),
                Pair(KeyEvent.KEYCODE_ALT_RIGHT, "AltRight"),
                Pair(KeyEvent.KEYCODE_META_LEFT, "MetaLeft"),
                Pair(KeyEvent.KEYCODE_META_RIGHT, "MetaRight"),
                Pair(KeyEvent.KEYCODE_DPAD_UP, "ArrowUp"),
                Pair(KeyEvent.KEYCODE_DPAD_DOWN, "ArrowDown"),
                Pair(KeyEvent.KEYCODE_DPAD_LEFT, "ArrowLeft"),
                Pair(KeyEvent.KEYCODE_DPAD_RIGHT, "ArrowRight"),
                Pair(KeyEvent.KEYCODE_DPAD_CENTER, "Enter")
            )
            // Unlike variant 23, each left and right modifier pair shares one name, and Space maps
            // to a single space character. Letters and digits are absent, so looking them up
            // returns null.
            24 -> mapOf(
                Pair(KeyEvent.KEYCODE_ENTER, "Enter"),
                Pair(KeyEvent.KEYCODE_DPAD_CENTER, "Enter"),
                Pair(KeyEvent.KEYCODE_SPACE, " "),
                Pair(KeyEvent.KEYCODE_TAB, "Tab"),
                Pair(KeyEvent.KEYCODE_DEL, "Backspace"),
                Pair(KeyEvent.KEYCODE_ESCAPE, "Escape"),
                Pair(KeyEvent.KEYCODE_SHIFT_LEFT, "Shift"),
                Pair(KeyEvent.KEYCODE_SHIFT_RIGHT, "Shift"),
                Pair(KeyEvent.KEYCODE_CTRL_LEFT, "Control"),
                Pair(KeyEvent.KEYCODE_CTRL_RIGHT, "Control"),
                Pair(KeyEvent.KEYCODE_ALT_LEFT, "Alt"),
                Pair(KeyEvent.KEYCODE_ALT_RIGHT, "Alt"),
                Pair(KeyEvent.KEYCODE_META_LEFT, "Meta"),
                Pair(KeyEvent.KEYCODE_META_RIGHT, "Meta"),
                Pair(KeyEvent.KEYCODE_DPAD_UP, "ArrowUp"),
                Pair(KeyEvent.KEYCODE_DPAD_DOWN, "ArrowDown"),
                Pair(KeyEvent.KEYCODE_DPAD_LEFT, "ArrowLeft"),
                Pair(KeyEvent.KEYCODE_DPAD_RIGHT, "ArrowRight")
            )
            // Returns a one-entry map whose only key is DebuggingOverlay, paired with a view
            // manager spec built from ModuleProvider(24).
            25 -> mapOf(Pair("DebuggingOverlay", ModuleSpec.viewManagerSpec(ModuleProvider(24))))
            26 -> {
                // Variants 26 and 27 both read SharedLocals.value and differ only in returning
                // null or true.
                val value = SharedLocals.value
                null
            }
            27 -> {
                val value = SharedLocals.value
                true
            }
            28 -> UiThreadUtil.a()
            else -> {
                // Any variant not matched above, including negative values and values over 28,
                // lands here and returns Unit.
                val value = BackgroundPressView.staticValue
                Unit
            }
        }
    }
}
