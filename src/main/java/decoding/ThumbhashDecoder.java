/*
 * Decodes in three stages. The header fields give the DC values, scales and grid sizes;
 * decodeChannel unpacks each channel's AC coefficients through a shared nibble cursor; the pixel
 * loop sums cosine terms and converts LPQ to ARGB, at a size taken from aspectRatio.
 */
package decoding;

import android.graphics.Bitmap;

/**
 * Decodes a ThumbHash (a compact DCT placeholder of an image) into a small bitmap, at most 32
 * pixels on its longer side.
 */
public final class ThumbhashDecoder {
    private ThumbhashDecoder() {
    }

    public static Bitmap toBitmap(byte[] hash) {
        // Bytes 0 to 2 form a little-endian 24-bit header and bytes 3 to 4 a 16-bit one; each
        // field below is a masked shift of these.
        int header24 = (hash[0] & 255) | ((hash[1] & 255) << 8) | ((hash[2] & 255) << 16);
        int header16 = (hash[3] & 255) | ((hash[4] & 255) << 8);
        float lDc = (header24 & 63) / 63.0f;
        // A 6-bit field divided by 31.5, less 1, spans -1 to 1: 0 gives -1 and 63 gives 1.
        float pDc = ((header24 >> 6) & 63) / 31.5f - 1.0f;
        float qDc = ((header24 >> 12) & 63) / 31.5f - 1.0f;
        float lScale = ((header24 >> 18) & 31) / 31.0f;
        boolean hasAlpha = (header24 >> 23) != 0;
        float pScale = ((header16 >> 3) & 63) / 63.0f;
        float qScale = ((header16 >> 9) & 63) / 63.0f;
        boolean isLandscape = (header16 >> 15) != 0;
        // The landscape flag picks which axis takes the 3-bit count; the other is fixed, and both
        // are raised to at least 3.
        int lx = Math.max(3, isLandscape ? (hasAlpha ? 5 : 7) : header16 & 7);
        int ly = Math.max(3, isLandscape ? header16 & 7 : (hasAlpha ? 5 : 7));
        float aDc = hasAlpha ? (hash[5] & 15) / 15.0f : 1.0f;
        float aScale = ((hash[5] >> 4) & 15) / 15.0f;

        // The AC coefficients follow the header as 4-bit values, the channels one after another.
        int acStart = hasAlpha ? 6 : 5;
        // A one-element array lets decodeChannel move a cursor shared by all channels, so each
        // channel starts where the previous one ended.
        int[] index = {0};
        float[] lAc = decodeChannel(hash, acStart, index, lx, ly, lScale);
        float[] pAc = decodeChannel(hash, acStart, index, 3, 3, pScale * 1.25f);
        float[] qAc = decodeChannel(hash, acStart, index, 3, 3, qScale * 1.25f);
        float[] aAc = hasAlpha ? decodeChannel(hash, acStart, index, 5, 5, aScale) : null;

        float ratio = aspectRatio(hash);
        // A ratio of 0.5 gives 16 by 32, and a ratio of 2 gives 32 by 16.
        int w = Math.round(ratio > 1.0f ? 32.0f : 32.0f * ratio);
        int h = Math.round(ratio > 1.0f ? 32.0f / ratio : 32.0f);
        int[] pixels = new int[w * h];
        float[] fx = new float[Math.max(lx, hasAlpha ? 5 : 3)];
        float[] fy = new float[Math.max(ly, hasAlpha ? 5 : 3)];
        for (int y = 0, i = 0; y < h; y++) {
            for (int x = 0; x < w; x++, i++) {
                float l = lDc, p = pDc, q = qDc, a = aDc;
                for (int cx = 0; cx < fx.length; cx++) {
                    fx[cx] = (float) Math.cos(Math.PI / w * (x + 0.5f) * cx);
                }
                for (int cy = 0; cy < fy.length; cy++) {
                    fy[cy] = (float) Math.cos(Math.PI / h * (y + 0.5f) * cy);
                }
                for (int cy = 0, j = 0; cy < ly; cy++) {
                    float fy2 = fy[cy] * 2.0f;
                    // Keeps the triangle of terms with cx/lx + cy/ly < 1, in the order
                    // decodeChannel counts them; cx starts at 1 on row 0 to skip the DC term.
                    for (int cx = cy > 0 ? 0 : 1; cx * ly < lx * (ly - cy); cx++, j++) {
                        l += lAc[j] * fx[cx] * fy2;
                    }
                }
                for (int cy = 0, j = 0; cy < 3; cy++) {
                    float fy2 = fy[cy] * 2.0f;
                    for (int cx = cy > 0 ? 0 : 1; cx < 3 - cy; cx++, j++) {
                        float f = fx[cx] * fy2;
                        p += pAc[j] * f;
                        q += qAc[j] * f;
                    }
                }
                if (aAc != null) {
                    for (int cy = 0, j = 0; cy < 5; cy++) {
                        float fy2 = fy[cy] * 2.0f;
                        for (int cx = cy > 0 ? 0 : 1; cx < 5 - cy; cx++, j++) {
                            a += aAc[j] * fx[cx] * fy2;
                        }
                    }
                }
                // LPQ back to RGB.
                float b = l - 2.0f / 3.0f * p;
                float r = (3.0f * l - b + q) / 2.0f;
                float g = r - q;
                pixels[i] = (channel(a) << 24) | (channel(r) << 16) | (channel(g) << 8) | channel(b);
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int channel(float value) {
        // Values are clamped to 0..1 before scaling: 1.2 gives 255 and -0.1 gives 0.
        return Math.max(0, Math.round(255.0f * Math.min(1.0f, value)));
    }

    private static float[] decodeChannel(byte[] hash, int start, int[] index, int nx, int ny, float scale) {
        int n = 0;
        for (int cy = 0; cy < ny; cy++) {
            // For 3 by 3 this counts 5 coefficients: two on row 0, two on row 1, one on row 2.
            for (int cx = cy > 0 ? 0 : 1; cx * ny < nx * (ny - cy); cx++) {
                n++;
            }
        }
        float[] ac = new float[n];
        for (int i = 0; i < n; i++, index[0]++) {
            // Each byte holds two 4-bit values, low nibble first; odd cursor values shift by 4.
            int data = hash[start + (index[0] >> 1)] >> ((index[0] & 1) << 2);
            // A nibble of 0 gives -scale and one of 15 gives scale.
            ac[i] = ((data & 15) / 7.5f - 1.0f) * scale;
        }
        return ac;
    }

    private static float aspectRatio(byte[] hash) {
        byte header = hash[3];
        // Reads the same flags as toBitmap but without the floor of 3, so the ratio uses the raw
        // counts.
        boolean hasAlpha = (hash[2] & 0x80) != 0;
        boolean isLandscape = (hash[4] & 0x80) != 0;
        int lx = isLandscape ? (hasAlpha ? 5 : 7) : header & 7;
        int ly = isLandscape ? header & 7 : (hasAlpha ? 5 : 7);
        return (float) lx / (float) ly;
    }
}
