/*
 * A single Kotlin Function1 whose behavior is chosen by the kind fixed at construction, so one
 * class serves many small callbacks. Kinds 0 to 2 map an integer code to the first attendee-type,
 * availability or reminder-method option with that code, or null if none has it, and kinds 3 to 5
 * turn an option back into its code as a string. Other kinds read a Cursor, post a Runnable to the
 * main thread, test for SlotView, extract a year from epoch millis, look up named slots, or set
 * layer or semantics properties. The last kinds build DeleteAroundCommand edits from an
 * EditState's cursor, and kinds with nothing to return give Unit.
 */
package app.calendar2;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import calendaroptions.AttendeeTypeOption;
import calendaroptions.AvailabilityOption;
import calendaroptions.ReminderMethodOption;

import commands.DeleteAroundCommand;

import editing.EditState;

import expo.modules.kotlin.views.ExpoComposeView;
import expo.modules.ui.SlotView;

import graphics.LayerScope;

import helpers.CursorReader;
import helpers.SlotLookup;

import java.util.Calendar;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import semantics.SemanticsKeys;
import semantics.SemanticsScope;

import shared.TextBoundaryFinder;

import textinput.TextOffsets;

public final class CalendarQueryFunction implements Function1 {
    /**
     * Values 0 to 28 each select a case; any other value falls to the default target-offset
     * deletion.
     */
    public final int kind;

    public CalendarQueryFunction(int kind) {
        this.kind = kind;
    }

    /**
     * The argument's runtime type must match the selected kind, or the cast throws
     * ClassCastException; a null argument to an unboxing case throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Stays null when a lookup or deletion finds nothing, and that null is what those cases
        // return.
        Object result = null;
        switch (this.kind) {
            case 0:
                // Linear search over the entries in order, so if two entries shared a code the
                // earlier one would be returned.
                int attendeeTypeCode = ((Integer) obj).intValue();
                Iterator attendeeTypeIterator = AttendeeTypeOption.ENTRIES.iterator();
                while (attendeeTypeIterator.hasNext()) {
                    Object attendeeTypeCandidate = attendeeTypeIterator.next();
                    if (((AttendeeTypeOption) attendeeTypeCandidate).code == attendeeTypeCode) {
                        result = attendeeTypeCandidate;
                        break;
                    }
                }
                // Null when no entry's code equals the input.
                return (AttendeeTypeOption) result;
            case 1:
                int availabilityCode = ((Integer) obj).intValue();
                Iterator availabilityIterator = AvailabilityOption.ENTRIES.iterator();
                while (availabilityIterator.hasNext()) {
                    Object availabilityCandidate = availabilityIterator.next();
                    if (((AvailabilityOption) availabilityCandidate).code == availabilityCode) {
                        result = availabilityCandidate;
                        break;
                    }
                }
                return (AvailabilityOption) result;
            case 2:
                int methodCode = ((Integer) obj).intValue();
                Iterator methodIterator = ReminderMethodOption.ENTRIES.iterator();
                while (methodIterator.hasNext()) {
                    Object methodCandidate = methodIterator.next();
                    if (((ReminderMethodOption) methodCandidate).code == methodCode) {
                        result = methodCandidate;
                        break;
                    }
                }
                return (ReminderMethodOption) result;
            case 3:
                // Inverse of kinds 0 to 2: the numeric code as a decimal string, so code 2 becomes
                // "2".
                return String.valueOf(((ReminderMethodOption) obj).code);
            case 4:
                return String.valueOf(((AvailabilityOption) obj).code);
            case 5:
                return String.valueOf(((AttendeeTypeOption) obj).code);
            case 6:
                return CursorReader.read((Cursor) obj);
            case 7:
                Runnable runnable = (Runnable) obj;
                // Posting rather than running means the runnable executes later on the main thread
                // even when invoked from that thread, and this call returns at once.
                new Handler(Looper.getMainLooper()).post(runnable);
                return unit;
            case 8:
                // True for anything that is not a SlotView, including null, because instanceof is
                // false for null.
                return Boolean.valueOf(!(obj instanceof SlotView));
            case 9:
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(((Long) obj).longValue());
                // The year is read in the default time zone. For example, 0 ms gives 1970 at UTC but
                // 1969 west of UTC.
                return Integer.valueOf(calendar.get(Calendar.YEAR));
            // Kinds 10, 11, 25 and 26 ignore their argument and only return Unit.
            case 10:
                return unit;
            case 11:
                return unit;
            case 12:
                // Returns whatever SlotLookup finds under this slot name; kinds 13, 16, 17 and 23
                // do the same for their own names.
                return SlotLookup.findSlot((ExpoComposeView) obj, "placeholder");
            case 13:
                return SlotLookup.findSlot((ExpoComposeView) obj, "leadingIcon");
            case 14:
                return Boolean.valueOf(!(obj instanceof SlotView));
            case 15:
                return Boolean.valueOf(!(obj instanceof SlotView));
            case 16:
                return SlotLookup.findSlot((ExpoComposeView) obj, "floatingActionButton");
            case 17:
                return SlotLookup.findSlot((ExpoComposeView) obj, "floatingActionButton");
            case 18:
                LayerScope layerScope = (LayerScope) obj;
                // Changes the given scope in place; nothing is returned but Unit.
                layerScope.setMode(1);
                return unit;
            case 19:
                return Boolean.valueOf(!(obj instanceof SlotView));
            case 20:
                return Boolean.valueOf(!(obj instanceof SlotView));
            case 21:
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                // Marks the scope by setting BOOLEAN_KEY to true in place.
                semanticsScope.set(SemanticsKeys.BOOLEAN_KEY, Boolean.TRUE);
                return unit;
            case 22:
                return Boolean.valueOf(!(obj instanceof SlotView));
            case 23:
                return SlotLookup.findSlot((ExpoComposeView) obj, "placeholder");
            case 24:
                return Boolean.valueOf(!(obj instanceof SlotView));
            case 25:
                return unit;
            case 26:
                return unit;
            case 27:
                // Deletes back to the boundary before the cursor, if there is one.
                EditState backState = (EditState) obj;
                String backText = backState.content.text;
                long backSelection = backState.selection;
                // The low 32 bits of the packed selection give the cursor; for 0x0000000300000005
                // the mask yields 5.
                int cursor = (int) (backSelection & 0xFFFFFFFFL);
                int offsetByCodePoints;
                // At offset 0 nothing lies before the cursor, so -1 is kept and null is returned.
                if (cursor > 0) {
                    TextBoundaryFinder finder = TextOffsets.boundaryFinder();
                    // Without a finder, the target is one code point back, so a surrogate pair
                    // ending at cursor 5 gives target 3 and both chars are deleted.
                    if (finder == null) {
                        if (cursor > 0) {
                            offsetByCodePoints = Character.offsetByCodePoints(backText, cursor, -1);
                        } else {
                            offsetByCodePoints = -1;
                        }
                    } else {
                        // Asks the finder for the boundary before cursor - 1; a negative answer
                        // falls back to the one-code-point step.
                        offsetByCodePoints = finder.previousBoundary(cursor - 1, backText);
                        if (offsetByCodePoints < 0) {
                            if (cursor > 0) {
                                offsetByCodePoints = Character.offsetByCodePoints(backText, cursor, -1);
                            } else {
                                offsetByCodePoints = -1;
                            }
                        }
                    }
                } else {
                    offsetByCodePoints = -1;
                }
                // The backward length is cursor minus target: cursor 7 and target 4 delete 3 chars
                // before the cursor and none after.
                if (offsetByCodePoints != -1) {
                    result = new DeleteAroundCommand(((int) (backState.selection & 0xFFFFFFFFL)) - offsetByCodePoints, 0);
                }
                return (DeleteAroundCommand) result;
            case 28:
                // Deletes forward to the next offset after the cursor, if there is one.
                EditState forwardState = (EditState) obj;
                String forwardText = forwardState.content.text;
                long forwardSelection = forwardState.selection;
                // A result of -1 means nothing lies ahead to delete, and null is then returned.
                int nextOffset = TextOffsets.nextOffset((int) (forwardSelection & 0xFFFFFFFFL), forwardText);
                if (nextOffset != -1) {
                    // Forward length is next offset minus cursor: cursor 2 and next offset 5
                    // delete 3 chars after the cursor.
                    result = new DeleteAroundCommand(0, nextOffset - ((int) (forwardState.selection & 0xFFFFFFFFL)));
                }
                return (DeleteAroundCommand) result;
            // Any unlisted kind deletes back from the cursor to the state's target offset, or
            // returns null when there is none.
            default:
                EditState targetState = (EditState) obj;
                Number targetOffset = targetState.targetOffset();
                if (targetOffset != null) {
                    int offset = targetOffset.intValue();
                    long targetSelection = targetState.selection;
                    // Cursor 10 and target 6 give a backward deletion of 4 chars.
                    result = new DeleteAroundCommand((int) (targetSelection & 0xFFFFFFFFL) - offset, 0);
                }
                return (DeleteAroundCommand) result;
        }
    }
}
