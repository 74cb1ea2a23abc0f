package pdfmodel;

import cos.PdfBase;

/**
 * A model object that has a PDF form.
 */
public interface PdfConvertible {
    PdfBase toPdfObject();
}
