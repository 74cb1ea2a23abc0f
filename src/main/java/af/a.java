package af;

import expo.modules.calendar.next.records.AttendeeRole;
import expo.modules.calendar.next.records.AttendeeStatus;
import expo.modules.calendar.next.records.AttendeeType;

/**
 * Switch tables of the attendee mappings: each maps an enum's ordinal to its case number, 1 for
 * the first entity constant. The role table is keyed by AttendeeRole, the other two by
 * AttendeeStatus and AttendeeType, as their callers index them.
 */
public final class a {
    public static final int[] $SwitchMap$expo$modules$calendar$next$records$AttendeeRole = new int[AttendeeRole.values().length];
    public static final int[] $SwitchMap$Ne$b_2 = new int[AttendeeStatus.values().length];
    public static final int[] $SwitchMap$Ne$c_2 = new int[AttendeeType.values().length];

    static {
        $SwitchMap$expo$modules$calendar$next$records$AttendeeRole[AttendeeRole.ATTENDEE.ordinal()] = 1;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeRole[AttendeeRole.ORGANIZER.ordinal()] = 2;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeRole[AttendeeRole.PERFORMER.ordinal()] = 3;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeRole[AttendeeRole.SPEAKER.ordinal()] = 4;
        $SwitchMap$expo$modules$calendar$next$records$AttendeeRole[AttendeeRole.NONE.ordinal()] = 5;
        $SwitchMap$Ne$b_2[AttendeeStatus.ACCEPTED.ordinal()] = 1;
        $SwitchMap$Ne$b_2[AttendeeStatus.DECLINED.ordinal()] = 2;
        $SwitchMap$Ne$b_2[AttendeeStatus.INVITED.ordinal()] = 3;
        $SwitchMap$Ne$b_2[AttendeeStatus.TENTATIVE.ordinal()] = 4;
        $SwitchMap$Ne$b_2[AttendeeStatus.NONE.ordinal()] = 5;
        $SwitchMap$Ne$c_2[AttendeeType.RESOURCE.ordinal()] = 1;
        $SwitchMap$Ne$c_2[AttendeeType.OPTIONAL.ordinal()] = 2;
        $SwitchMap$Ne$c_2[AttendeeType.REQUIRED.ordinal()] = 3;
        $SwitchMap$Ne$c_2[AttendeeType.NONE.ordinal()] = 4;
    }

    private a() {
    }
}
