/*
 * Declares two HMAC operations: one computes directly over a byte array and returns a String, and
 * one takes a path and a Continuation. Both take the algorithm, request options and a cancellable
 * job.
 */
package app.hash;

import kotlin.coroutines.Continuation;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

public interface HmacComputer {
    String computeHmac(byte[] data, String algorithm, HashRequestOptions hashRequestOptions, HashJob hashJob) throws InvalidKeyException, NoSuchAlgorithmException;

    Object computeHmacWithCallback(String path, String algorithm, HashRequestOptions hashRequestOptions, HashJob hashJob, Continuation continuation);
}
