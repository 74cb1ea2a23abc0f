/*
 * Acts as one Producer type for many small factories, where kind, fixed at construction, selects
 * what invoke returns: fresh holder, config, state and store objects, shared singletons, container
 * type descriptors over primitive, string and any kinds, default converters, or the current time.
 * Kinds 7 and 28, and every kind above 28, return null, and kind 8 always throws. Callers must
 * cast the Object result to what their kind yields.
 */
package app.camera;

import java.util.LinkedHashMap;

import collections.EmptyValue;
import converters.BooleanConverter;
import converters.DoubleConverter;
import converters.IntConverter;
import converters.LongConverter;
import converters.StringConverter;
import defaults.DefaultConfig;
import defaults.DefaultValue;
import defaults.IndexedState;
import defaults.LocalDefaults;
import app.functions.Producer;
import handles.HandleLocals;
import kinds.AnyKind;
import kinds.BooleanKind;
import kinds.ByteKind;
import kinds.CharKind;
import kinds.DoubleKind;
import kinds.FloatKind;
import kinds.IntKind;
import kinds.LongKind;
import kinds.ShortKind;
import kinds.StringKind;
import locals.DynamicLocal;
import locals.StaticLocal;
import settings.DefaultSettings;
import settings.SettingsLocals;
import stores.MapStore;
import stores.StoreLocals;
import time.TimeSource;
import time.TimeSources;
import types.ContainerType;
import types.KeyKind;
import types.KeyedType;

public final class FactoryDispatch implements Producer {
    public final int kind;

    public FactoryDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 3, 4 and 6 build a new object on each call, so no two callers share a
                // result.
                return new DefaultHolder();
            case 1:
                // Kinds 1, 2, 5 and 23 to 27 return the same shared instance every time.
                return EmptyValue.INSTANCE;
            case 2: {
                // reading the field runs the static initializer of its class first
                DynamicLocal local = LocalDefaults.LOCAL;
                return DefaultValue.INSTANCE;
            }
            case 3:
                return new DefaultConfig();
            case 4:
                return new IndexedState(0);
            case 5: {
                // reading the field runs the static initializer of its class first
                StaticLocal local = SettingsLocals.LOCAL;
                return DefaultSettings.INSTANCE;
            }
            case 6:
                return new MapStore(new LinkedHashMap());
            case 7: {
                // reading the field runs the static initializer of its class first
                StaticLocal local = StoreLocals.LOCAL;
                // Yields null, so the caller gets no value here, only the class initialization
                // side effect.
                return null;
            }
            case 8:
                // Kind 8 never returns; every invoke throws IllegalStateException.
                throw new IllegalStateException("CT type can't be obtain as KType");
            case 9: {
                // reading the field runs the static initializer of its class first
                TimeSource timeSource = TimeSources.DEFAULT;
                // The result is the wall-clock time in milliseconds at each call, boxed as a Long,
                // not a cached value.
                return Long.valueOf(System.currentTimeMillis());
            }
            case 10:
                return new ContainerType(BooleanKind.INSTANCE);
            case 11:
                return new ContainerType(ByteKind.INSTANCE);
            case 12:
                return new KeyedType(KeyKind.INSTANCE);
            case 13:
                // Kinds 13, 16 and 18 each build a new ContainerType over the same IntKind
                // instance.
                return new ContainerType(IntKind.INSTANCE);
            case 14:
                return new ContainerType(ShortKind.INSTANCE);
            case 15:
                return new ContainerType(LongKind.INSTANCE);
            case 16:
                return new ContainerType(IntKind.INSTANCE);
            case 17:
                return new ContainerType(StringKind.INSTANCE);
            case 18:
                return new ContainerType(IntKind.INSTANCE);
            case 19:
                return new ContainerType(FloatKind.INSTANCE);
            case 20:
                return new ContainerType(DoubleKind.INSTANCE);
            case 21:
                return new ContainerType(CharKind.INSTANCE);
            case 22:
                return new ContainerType(AnyKind.INSTANCE);
            case 23:
                return StringConverter.DEFAULT;
            case 24:
                return IntConverter.DEFAULT;
            case 25:
                return LongConverter.DEFAULT;
            case 26:
                return DoubleConverter.DEFAULT;
            case 27:
                return BooleanConverter.DEFAULT;
            case 28:
                // Kind 28 and any kind above 28 return null; the default case initializes
                // HandleLocals first.
                break;
            default: {
                // reading the field runs the static initializer of its class first
                StaticLocal local = HandleLocals.LOCAL;
                break;
            }
        }
        return null;
    }
}
