/*
 * Runs one of several small conversions, picked by the int kind fixed at construction. Each invoke
 * casts its argument to the type its case expects, so an argument of any other type throws
 * ClassCastException. Most cases convert between Vec2 and 64-bit packed wrappers, or between
 * Scalar, Length, Float and Integer. The rest build type descriptors or maps, log a completion
 * message, wrap a string in parentheses, or run a Callback, returning Unit where there is no
 * value.
 */
package screen.sheet;

import kotlin.Unit;

import events.Event;
import events.Payload;

import util.LogFilter;

import types.TypeDescriptor;
import types.TypeRef;

import vectors.Quad;
import vectors.Scalar;
import vectors.Token;
import vectors.Vec2;

import units.Length;
import units.PackedFloats;
import units.PackedInts;
import units.PackedRounded;

import geometry.PackedFloatPair;
import geometry.QuadValue;
import geometry.SizeValue;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import callbacks.Callback;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

// Several small functions share this class; kind selects which one runs.
public final class ConversionFunction implements Function1 {
    /**
     * Set once in the constructor; 0 to 28 select a case, and any other value falls to the default
     * branch, which runs a Callback.
     */
    public final int kind;

    public ConversionFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Number number = (Number) obj;
                return 0.0F;
            case 1:
                Class type = (Class) obj;
                Intrinsics.checkNotNullParameter(type, "type");
                // Cases 1 and 2 build the same TypeRef and differ only in the boolean passed to
                // TypeDescriptor, false here and true below.
                return new TypeDescriptor(new TypeRef(0, type), false, null);
            case 2:
                Class type2 = (Class) obj;
                Intrinsics.checkNotNullParameter(type2, "type");
                return new TypeDescriptor(new TypeRef(0, type2), true, null);
            case 3:
                Class it = (Class) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Each call returns a new empty ConcurrentHashMap; the Class argument is only
                // null-checked.
                return new ConcurrentHashMap();
            case 4:
                Class it2 = (Class) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return new ConcurrentHashMap();
            case 5:
                Event it3 = (Event) obj;
                Intrinsics.checkNotNullParameter(it3, "<unused var>");
                // Any non-null event yields TRUE; a null one fails the null check instead.
                return Boolean.TRUE;
            case 6:
                Throwable th = (Throwable) obj;
                // The throwable is ignored. The message appears only when debug logging is enabled
                // for this tag.
                if (LogFilter.isLoggable(Log.DEBUG, "CXCP")) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed");
                }
                return Unit.INSTANCE;
            case 7:
                Throwable th2 = (Throwable) obj;
                if (LogFilter.isLoggable(Log.DEBUG, "CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                }
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((Payload) obj, "it");
                return Unit.INSTANCE;
            case 9:
                Token token = (Token) obj;
                return Unit.INSTANCE;
            case 10:
                float floatValue = ((Float) obj).floatValue();
                return new Scalar(floatValue);
            case 11:
                int intValue = ((Integer) obj).intValue();
                return new Scalar(intValue);
            case 12:
                // The float is truncated toward zero by the int cast, so 2.9 gives 2 and -2.9
                // gives -2; the result is boxed as Integer.
                return (int) ((Scalar) obj).value;
            case 13:
                Length length = (Length) obj;
                return new Scalar(length.value);
            case 14:
                float floatValue2 = ((Scalar) obj).value;
                return new Length(floatValue2);
            case 15:
                return new Vec2(PackedFloats.unpackX(((PackedFloats) obj).value), PackedFloats.unpackY(((PackedFloats) obj).value));
            case 16:
                Vec2 vec2 = (Vec2) obj;
                float x = vec2.x;
                float y = vec2.y;
                // The raw bits of x fill the high 32 bits and those of y the low 32. The mask is
                // needed because an int widened to long is sign-extended, so a negative y such as
                // -1.0f would otherwise set every high bit and overwrite x.
                return new PackedFloats((((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L));
            case 17:
                // Reverses the packing of case 18: the high half becomes x and the low half y. Raw
                // bits are used, so a round trip keeps every float exactly.
                return new Vec2(Float.intBitsToFloat((int) (((SizeValue) obj).value >> 32)), Float.intBitsToFloat((int) (((SizeValue) obj).value & 4294967295L)));
            case 18:
                Vec2 vec22 = (Vec2) obj;
                return new SizeValue((((long) Float.floatToRawIntBits(vec22.x)) << 32) | (Float.floatToRawIntBits(vec22.y) & 4294967295L));
            case 19:
                return new Vec2(Float.intBitsToFloat((int) (((PackedFloatPair) obj).value >> 32)), Float.intBitsToFloat((int) (((PackedFloatPair) obj).value & 4294967295L)));
            case 20:
                Vec2 vec23 = (Vec2) obj;
                return new PackedFloatPair((((long) Float.floatToRawIntBits(vec23.x)) << 32) | (Float.floatToRawIntBits(vec23.y) & 4294967295L));
            case 21:
                // The int cast of the low half keeps only its 32 bits, so both halves come back as
                // signed ints.
                return new Vec2((int) (((PackedRounded) obj).value >> 32), (int) (((PackedRounded) obj).value & 4294967295L));
            case 22:
                Vec2 vec24 = (Vec2) obj;
                // Math.round rounds halves up, so (2.5, -2.5) packs as (3, -2); the low half is
                // masked for the same sign-extension reason as in case 16.
                return new PackedRounded((((long) Math.round(vec24.x)) << 32) | (Math.round(vec24.y) & 4294967295L));
            case 23:
                return new Vec2((int) (((PackedInts) obj).value >> 32), (int) (((PackedInts) obj).value & 4294967295L));
            case 24:
                Vec2 vec25 = (Vec2) obj;
                int intValue2 = Math.round(vec25.x);
                // Rounded values below zero are clamped to 0, so (-3.4, 7.6) packs as (0, 8), with
                // x in the high half as in case 22.
                if (intValue2 < 0) {
                    intValue2 = 0;
                }
                int intValue3 = Math.round(vec25.y);
                if (intValue3 < 0) {
                    intValue3 = 0;
                }
                return new PackedInts((intValue3 & 4294967295L) | (((long) intValue2) << 32));
            case 25:
                QuadValue quadValue = (QuadValue) obj;
                return new Quad(quadValue.v1, quadValue.v2, quadValue.v3, quadValue.v4);
            case 26:
                Quad quad = (Quad) obj;
                return new QuadValue(quad.v1, quad.v2, quad.v3, quad.v4);
            case 27:
                return ((Scalar) obj).value;
            case 28:
                String condition = (String) obj;
                Intrinsics.checkNotNullParameter(condition, "condition");
                // Wraps the text in parentheses, so "a > b" becomes "(a > b)".
                return '(' + condition + ')';
            default:
                ((Callback) obj).run();
                return Unit.INSTANCE;
        }
    }
}
