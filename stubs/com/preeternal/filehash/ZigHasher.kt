// Stands in for react-native-file-hash's native (Zig, JNI) engine com.preeternal.filehash.ZigHasher: hashes a file by path or descriptor in plain Java.
package com.preeternal.filehash

import hashing.HashEngine
import java.io.FileInputStream

object ZigHasher {
    fun fileHashPath(path: String, algorithm: String, key: ByteArray?, seed: Long, hasSeed: Boolean, mmap: Boolean, jobId: String?): ByteArray? =
        FileInputStream(path).use { HashEngine.hash(it, algorithm, key, if (hasSeed) seed else null, null) }

    fun fileHashFd(fd: Int, algorithm: String, key: ByteArray?, seed: Long, hasSeed: Boolean, jobId: String?): ByteArray? =
        FileInputStream("/proc/self/fd/$fd").use { HashEngine.hash(it, algorithm, key, if (hasSeed) seed else null, null) }
}
