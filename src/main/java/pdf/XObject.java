/*
 * Base for PDF external objects backed by a stream dictionary, with a factory that chooses the
 * concrete type from the stream's Subtype entry. Both constructors write Type XObject and the
 * given Subtype into the dictionary, so wrapping a stream changes it. In create, Image streams
 * become ImageXObject and Form streams become TransparencyGroup or FormObject depending on their
 * Group dictionary. PS becomes FormXObject, and any other subtype or a non-stream object raises
 * IOException. toPdfObject hands back the wrapped stream itself.
 */
package pdf;

import pdfdoc.PdfResources;

import pdfmodel.DictionaryBackedList;
import pdfmodel.PdfConvertible;
import pdfmodel.StreamHolder;

import ioutil.Closeables;

import pdfcache.ResourceCache;

import pdfform.FormObject;
import pdfform.TransparencyGroup;

import pdfimage.ImageXObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import strings.StringBuilderUtils;

import cos.PdfArray;
import cos.PdfBase;
import cos.PdfDictionary;
import cos.PdfInputStream;
import cos.PdfName;
import cos.PdfStream;

import pdffilter.DecodeResult;

/**
 * Wrapper for the XObject dictionary type.
 */
public abstract class XObject implements PdfConvertible {

    /**
     * Shared holder for the underlying stream; subclasses and toPdfObject reach the dictionary
     * through it.
     */
    public final StreamHolder wrapper;

    public XObject(PdfStream dict, PdfName formXObjectName) {
        this.wrapper = new StreamHolder(dict);
        dict.setName(
                PdfName.TYPE, PdfName.XOBJECT.name);
        dict.setName(PdfName.SUBTYPE, formXObjectName.name);
    }

    /**
     * Returns null only for a null base; every other input either yields an XObject or throws
     * IOException.
     */
    public static XObject create(PdfBase base, PdfResources resources) throws IOException {
        if (base == null) {
            return null;
        }
        XObject object;
        if (base instanceof PdfStream) {
            PdfStream stream = (PdfStream) base;
            String subtype = stream.getNameAsString(PdfName.SUBTYPE);
            if (PdfName.IMAGE.name.equals(subtype)) {
                ImageXObject image = new ImageXObject(new StreamHolder(stream), PdfName.IMAGE);
                PdfName filterKey = PdfName.FILTER;
                PdfBase filter = stream.getDictionaryObject(filterKey);
                List filters = null;
                // Filter may be a single name or an array; any other value leaves filters null,
                // which skips the JPX step.
                if (filter instanceof PdfName) {
                    PdfName filterName = (PdfName) filter;
                    filters = new DictionaryBackedList(filterName, filterName, stream, filterKey);
                } else if (filter instanceof PdfArray) {
                    // The array items are copied into a new list, so the check below does not work
                    // on the stream's own array.
                    filters = new ArrayList<>(((PdfArray) filter).items);
                }
                // JPX-encoded images may lack size entries; take them from the decode parameters
                if (filters != null && !filters.isEmpty() && PdfName.JPX_DECODE.equals(filters.get(filters.size() - 1))) {
                    // The loop stops at the first missing key, because a single decode merges the
                    // decode parameters at once; e.g. a stream lacking only Height triggers
                    // exactly one decode.
                    for (PdfName key : Arrays.asList(PdfName.WIDTH, PdfName.HEIGHT, PdfName.BITS_PER_COMPONENT)) {
                        if (!stream.entries.containsKey(key)) {
                            PdfInputStream decoded = null;
                            try {
                                decoded = stream.openInputStream();
                                List results = decoded.decodeResults;
                                // With no decode results, the default parameter set is merged
                                // instead.
                                if (results.isEmpty()) {
                                    stream.addAll(DecodeResult.DEFAULT.parameters);
                                } else {
                                    // Parameters come from the last decode result, matching the
                                    // last filter tested above.
                                    stream.addAll(((DecodeResult) results.get(results.size() - 1)).parameters);
                                }
                                Closeables.closeQuietly(decoded);
                                break;
                            } catch (Throwable th) {
                                Closeables.closeQuietly(decoded);
                                throw th;
                            }
                        }
                    }
                }
                return image;
            }
            if (PdfName.FORM.name.equals(subtype)) {
                // Without a resources object the form gets a null cache.
                ResourceCache cache = resources != null ? resources.cache : null;
                PdfDictionary group = stream.getDictionary(PdfName.GROUP);
                // Only a Group whose S entry is Transparency yields a TransparencyGroup; a missing
                // Group or another S value gives a plain FormObject.
                if (group != null && PdfName.TRANSPARENCY.equals(group.getPdfName(PdfName.S))) {
                    object = new TransparencyGroup(stream, cache);
                } else {
                    object = new FormObject(stream, cache);
                }
                return object;
            }
            PdfName postScriptName = PdfName.PS;
            // Any subtype other than Image, Form or PS is rejected here, with the subtype included
            // in the message.
            if (!postScriptName.name.equals(subtype)) {
                throw new IOException(StringBuilderUtils.concat("Invalid XObject Subtype: ", subtype));
            }
            return new FormXObject(stream, postScriptName);
        }
        throw new IOException("Unexpected object type: ".concat(base.getClass().getName()));
    }

    @Override
    public final PdfBase toPdfObject() {
        // Returns the wrapped stream itself, so edits made through the result also affect this
        // object.
        return this.wrapper.stream;
    }

    /**
     * Same stamping as the stream constructor, but it reuses an existing holder instead of
     * creating a new one.
     */
    public XObject(StreamHolder wrapper, PdfName formXObjectName) {
        this.wrapper = wrapper;
        PdfDictionary dict = wrapper.stream;
        dict.setName(PdfName.TYPE, PdfName.XOBJECT.name);
        dict.setName(PdfName.SUBTYPE, formXObjectName.name);
    }
}
