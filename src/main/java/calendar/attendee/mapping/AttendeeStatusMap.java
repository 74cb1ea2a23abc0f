/*
 * Maps each AttendeeStatus ordinal to a case number from 1 to 4 for use as a switch lookup table.
 */
package calendar.attendee.mapping;

import expo.modules.calendar.domain.attendee.enums.AttendeeStatus;

public abstract class AttendeeStatusMap {
    public static final int[] $SwitchMap$expo$modules$calendar$domain$attendee$enums$AttendeeStatus;

    static {
        // The array is sized from the enum's value count at runtime, and statuses without an
        // assignment below stay at 0, the default-branch value.
        int[] switchMap = new int[AttendeeStatus.values().length];
        // Each try isolates one constant, so a missing constant leaves only its own slot at 0.
        try {
            switchMap[AttendeeStatus.ACCEPTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AttendeeStatus.DECLINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AttendeeStatus.INVITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AttendeeStatus.TENTATIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$calendar$domain$attendee$enums$AttendeeStatus = switchMap;
    }
}
