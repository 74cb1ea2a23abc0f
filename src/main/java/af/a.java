/*
 * Lookup tables for switches over the three attendee enums. Each array is indexed by a constant's
 * ordinal and yields the branch number set in the static block below. Sizing each array from
 * values() gives every ordinal a slot, and any constant left unassigned reads 0, which matches no
 * listed case.
 */
package af;

import expo.modules.calendar.next.records.AttendeeRole;
import expo.modules.calendar.next.records.AttendeeStatus;
import expo.modules.calendar.next.records.AttendeeType;

/**
 * Switch tables of the attendee mappings: each maps an enum's ordinal to its case number, 1 for
 * the first entity constant.
 */
public final class a {
    public static final int[] $SwitchMap$expo$modules$calendar$next$records$AttendeeRole = new int[AttendeeRole.values().length];
    public static final int[] $SwitchMap$expo$modules$calendar$next$records$AttendeeStatus = new int[AttendeeStatus.values().length];
    public static final int[] $SwitchMap$expo$modules$calendar$next$records$AttendeeType = new int[AttendeeType.values().length];

    static {
        // Numbers restart in each table: NONE maps to 5 for roles and statuses but to 4 for types,
        // and SPEAKER's slot in the role table reads 4.
        $SwitchMap$expo$modules$calendar$next$records$AttendeeRole[AttendeeRole.ATTENDEE.ordinal()] = 1;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeRole[AttendeeRole.ORGANIZER.ordinal()] = 2;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeRole[AttendeeRole.PERFORMER.ordinal()] = 3;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeRole[AttendeeRole.SPEAKER.ordinal()] = 4;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeRole[AttendeeRole.NONE.ordinal()] = 5;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeStatus[AttendeeStatus.ACCEPTED.ordinal()] = 1;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeStatus[AttendeeStatus.DECLINED.ordinal()] = 2;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeStatus[AttendeeStatus.INVITED.ordinal()] = 3;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeStatus[AttendeeStatus.TENTATIVE.ordinal()] = 4;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeStatus[AttendeeStatus.NONE.ordinal()] = 5;
        // Type numbers follow this listing order: RESOURCE is case 1 here whatever its ordinal is.
        $SwitchMap$expo$modules$calendar$next$records$AttendeeType[AttendeeType.RESOURCE.ordinal()] = 1;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeType[AttendeeType.OPTIONAL.ordinal()] = 2;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeType[AttendeeType.REQUIRED.ordinal()] = 3;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeType[AttendeeType.NONE.ordinal()] = 4;
    }

    /**
     * Never instantiated, since only the static arrays are used.
     */
    private a() {
    }
}
