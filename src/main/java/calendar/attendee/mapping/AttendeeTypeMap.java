/*
 * Maps each AttendeeType ordinal to a case number from 1 to 3 for use as a switch lookup table.
 */
package calendar.attendee.mapping;

import expo.modules.calendar.domain.attendee.enums.AttendeeType;

public abstract class AttendeeTypeMap {
    public static final int[] $SwitchMap$expo$modules$calendar$domain$attendee$enums$AttendeeType;

    static {
        // The array is sized from the enum's value count at runtime, and any unassigned ordinal
        // stays at 0.
        int[] switchMap = new int[AttendeeType.values().length];
        // Separate guards let a missing constant fail alone without stopping the other
        // assignments.
        try {
            switchMap[AttendeeType.OPTIONAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AttendeeType.REQUIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AttendeeType.RESOURCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$calendar$domain$attendee$enums$AttendeeType = switchMap;
    }
}
