package app.types;

import app.values.ValueObject;

import expo.modules.kotlin.records.RecordConverter;

import reflection.ClassDefinition;

/**
 * Converts a described value to the map sent to JavaScript.
 */
public final class ValueConverters {
    private ValueConverters() {
    }

    public static Object convert(ValueObject value, ClassDefinition definition) {
        return RecordConverter.toMap(value);
    }
}
