/*
 * Maps each AttendeeRole ordinal to a fixed case number from 1 to 5, so that a switch over roles
 * can index this int array instead of relying on ordinals directly.
 */
package calendar.attendee.mapping;

import expo.modules.calendar.domain.attendee.enums.AttendeeRole;

public abstract class AttendeeRoleMap {
    public static final int[] $SwitchMap$expo$modules$calendar$domain$attendee$enums$AttendeeRole;

    static {
        // The array is sized from the enum's value count at runtime, and any ordinal not assigned
        // below keeps 0, which falls to a switch's default branch.
        int[] switchMap = new int[AttendeeRole.values().length];
        // Each assignment is guarded separately, so if a constant is missing at runtime, the
        // NoSuchFieldError is swallowed, its slot stays 0, and the remaining roles still fill.
        try {
            switchMap[AttendeeRole.ATTENDEE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AttendeeRole.ORGANIZER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AttendeeRole.PERFORMER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AttendeeRole.SPEAKER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[AttendeeRole.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$calendar$domain$attendee$enums$AttendeeRole = switchMap;
    }
}
