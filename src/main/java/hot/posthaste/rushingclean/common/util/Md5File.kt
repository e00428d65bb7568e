package hot.posthaste.rushingclean.common.util

import hot.posthaste.rushingclean.extension.hex
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

object Md5File {

    /**
     * MD5 of the file's content as uppercase hex, read in chunks so large files are not loaded
     * whole. Files with the same content give the same value, whatever their names.
     */
    fun getFileMD5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            var len = input.read(buffer)
            while (len != -1) {
                digest.update(buffer, 0, len)
                len = input.read(buffer)
            }
        }
        return digest.digest().hex()
    }
}
