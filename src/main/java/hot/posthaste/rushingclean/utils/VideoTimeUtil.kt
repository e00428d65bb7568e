package hot.posthaste.rushingclean.utils

import android.media.MediaMetadataRetriever
import java.util.Locale

object VideoTimeUtil {

    /**
     * The video's duration in milliseconds, or 0 when the file is missing or is not a video.
     */
    fun getVideoTime(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
        } catch (e: Exception) {
            0
        } finally {
            retriever.release()
        }
    }

    /**
     * Milliseconds as minutes and seconds: 65000 gives "1:05", 0 gives "0:00".
     */
    fun millisToVideoTime(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}
