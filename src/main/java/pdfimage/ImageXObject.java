/*
 * Image XObject: its stream holder and subtype go unchanged to XObject.
 */
package pdfimage;

import cos.PdfName;

import pdf.XObject;

import pdfmodel.StreamHolder;

/**
 * An image XObject.
 */
public final class ImageXObject extends XObject {
    public ImageXObject(StreamHolder holder, PdfName subtype) {
        super(holder, subtype);
    }
}
