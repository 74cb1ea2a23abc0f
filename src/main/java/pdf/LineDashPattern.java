/*
 * Holds a dash array converted to floats plus an integer phase. On demand it rebuilds the PDF
 * form: an outer array holding the dash array followed by the phase.
 */
package pdf;

import java.util.Arrays;

import cos.PdfArray;
import cos.PdfBase;
import cos.PdfFloat;
import cos.PdfInteger;

import hashing.FloatHashUtil;

import pdfmodel.PdfConvertible;

/**
 * A line dash pattern.
 */
public final class LineDashPattern implements PdfConvertible {

    public final float[] dashArray;

    public final int phase;

    public LineDashPattern(PdfArray pdArray, int phase) {
        this.dashArray = pdArray.toFloatArray();
        this.phase = phase;
    }

    @Override
    public final PdfBase toPdfObject() {
        // The dashes are nested inside an outer array, e.g. dashes 3 and 2 with phase 1 give [[3.0
        // 2.0] 1].
        PdfArray result = new PdfArray();
        PdfArray dashes = new PdfArray();
        dashes.items.clear();
        for (float f : this.dashArray) {
            dashes.add(new PdfFloat(f));
        }
        result.add(dashes);
        result.add(PdfInteger.valueOf(this.phase));
        return result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PDLineDashPattern{array=");
        sb.append(Arrays.toString(this.dashArray));
        sb.append(", phase=");
        // Finishes the text with the phase and a closing brace through a shared helper.
        return FloatHashUtil.appendAndBuild(sb, this.phase, "}");
    }
}
