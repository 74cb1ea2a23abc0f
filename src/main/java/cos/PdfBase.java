package cos;

/**
 * Any object of a PDF file.
 */
public abstract class PdfBase {
}
