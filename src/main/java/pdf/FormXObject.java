/*
 * Concrete XObject that XObject.create returns for the PS subtype; it adds nothing beyond the base
 * constructor.
 */
package pdf;

import cos.PdfName;
import cos.PdfStream;

public final class FormXObject extends XObject {

    public FormXObject(PdfStream stream, PdfName formXObjectName) {
        super(stream, formXObjectName);
    }
}
