/*
 * Scans one fixed storage root in the background for repeated images, videos or documents and
 * publishes the groups it finds. Each public scan method submits one task to a five-thread pool.
 * That task builds two fresh maps, walks the tree with the matching recursive helper and posts the
 * result to the single shared LiveData. The maps are local to each task, so concurrent scans share
 * no mutable state, but they all post to one LiveData, and the scan that finishes last wins.
 * onCleared stops the pool when the ViewModel goes away.
 */
package hot.posthaste.rushingclean.activity.util.repetition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hot.posthaste.rushingclean.common.util.CommonPath
import hot.posthaste.rushingclean.data.RepetitionFile
import hot.posthaste.rushingclean.extension.logI
import hot.posthaste.rushingclean.extension.pathMd5
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class RepetitionViewModel : ViewModel() {
    /**
     * A fixed pool runs up to five scans at once, and any further tasks wait in its queue until a
     * thread frees up.
     */
    var executorService: ExecutorService = Executors.newFixedThreadPool(5)

    /**
     * Each key is the value pathMd5 returns for a file's absolute path, and each list holds at
     * least two entries.
     */
    private val _mapRepetitionLiveData:MutableLiveData<HashMap<String, MutableList<RepetitionFile>>> = MutableLiveData()
    val mapRepetitionLiveData:LiveData<HashMap<String, MutableList<RepetitionFile>>> = _mapRepetitionLiveData


    /**
     * postValue is used because the task runs off the main thread. If several values arrive before
     * the main thread handles them, observers see only the last one. The posted map is empty when
     * nothing repeats or the root does not exist.
     */
    fun repetitionImg(){
        executorService.execute {
            val map = HashMap<String, RepetitionFile>()
            val mapRepetition = HashMap<String, MutableList<RepetitionFile>>()
            getPathImg(CommonPath.wx_android_data_path, map, mapRepetition)
            _mapRepetitionLiveData.postValue(mapRepetition)
            // This logs the number of groups, not the number of files.
            logI("devlog",mapRepetition.size.toString())
        }
    }

    fun repetitionVideo(){
        executorService.execute {
            val map = HashMap<String, RepetitionFile>()
            val mapRepetition = HashMap<String, MutableList<RepetitionFile>>()
            getPathVideo(CommonPath.wx_android_data_path, map, mapRepetition)
            _mapRepetitionLiveData.postValue(mapRepetition)
            logI("devlog",mapRepetition.size.toString())
        }
    }

    fun repetitionFile(){
        executorService.execute {
            val map = HashMap<String, RepetitionFile>()
            val mapRepetition = HashMap<String, MutableList<RepetitionFile>>()
            getPathFile(CommonPath.wx_android_data_path, map, mapRepetition)
            _mapRepetitionLiveData.postValue(mapRepetition)
            logI("devlog",mapRepetition.size.toString())
        }
    }

    /**
     * A recursive walk in which map keeps the first file seen for each key and mapRepetition
     * collects a group once a key repeats. With a, b and c sharing a key, a is stored in map, b
     * creates the group [b, a] and c is appended to give [b, a, c]. The a entry is never removed
     * from map, so every later match finds the existing group.
     */
    private fun getPathImg(
        path: String,
        map: HashMap<String, RepetitionFile>,
        mapRepetition: HashMap<String, MutableList<RepetitionFile>>
    ) {
        val file = File(path)
        if (!file.exists()) {
            return
        }
        // listFiles returns null when the path is not a readable directory, and a null or empty
        // result ends this level quietly.
        val files: Array<File>? = file.listFiles()
        if (!files.isNullOrEmpty()) {
            for (f in files) {
                // Hidden entries are skipped before the directory test, so the walk never descends
                // into hidden folders.
                if (!f.isHidden) {
                    if (f.isDirectory) {
                        // The recursion passes down the same two maps, so duplicates are matched
                        // across different folders as well as within one.
                        getPathImg(f.absolutePath, map, mapRepetition)
                    } else {
                        if (f.exists()) {
                            if (f.isFile) {
                                // endsWith is case sensitive, so names ending in ".PNG" or ".JPG"
                                // are not matched.
                                if (
                                    f.path.endsWith(".png") ||
                                    f.path.endsWith(".jpg") ||
                                    f.path.endsWith(".jpeg")
                                ) {
                                    val md5 = f.absolutePath.pathMd5()
                                    if (map.containsKey(md5)) {
                                        if (mapRepetition.containsKey(md5)) {
                                            mapRepetition[md5]?.apply {
                                                add(
                                                    RepetitionFile(
                                                        f.path,
                                                        md5
                                                    )
                                                )
                                            }
                                        } else {
                                            // The two entries that open a group are created with
                                            // exist = true, while entries appended later use the
                                            // RepetitionFile default.
                                            mapRepetition[md5] = mutableListOf<RepetitionFile>().apply {
                                                add(RepetitionFile(f.path, md5, exist = true))
                                                //原图比重复一个path
                                                add(RepetitionFile(map[md5]!!.path, md5, exist = true))
                                            }
                                        }

                                    } else {
                                        // Only this first entry's path is read again later, when
                                        // the key repeats and the group is built.
                                        map[md5] = RepetitionFile(f.path, md5)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * This is the same walk as getPathImg but matches only ".mp4". The two entries that open each
     * group are created with exist = false.
     */
    private fun getPathVideo(
        path: String,
        map: HashMap<String, RepetitionFile>,
        mapRepetition: HashMap<String, MutableList<RepetitionFile>>
    ) {
        val file = File(path)
        if (!file.exists()) {
            return
        }
        val files: Array<File>? = file.listFiles()
        if (!files.isNullOrEmpty()) {
            for (f in files) {
                if (!f.isHidden) {
                    if (f.isDirectory) {
                        getPathVideo(f.absolutePath, map, mapRepetition)
                    } else {
                        if (f.exists()) {
                            if (f.isFile) {
                                if (
                                    f.path.endsWith(".mp4")
                                ) {
                                    val md5 = f.absolutePath.pathMd5()
                                    if (map.containsKey(md5)) {
                                        if (mapRepetition.containsKey(md5)) {
                                            mapRepetition[md5]?.apply {
                                                add(
                                                    RepetitionFile(
                                                        f.path,
                                                        md5
                                                    )
                                                )
                                            }
                                        } else {
                                            mapRepetition[md5] = mutableListOf<RepetitionFile>().apply {
                                                add(RepetitionFile(f.path, md5, exist = false))
                                                //原图比重复一个path
                                                add(RepetitionFile(map[md5]!!.path, md5, exist = false))
                                            }
                                        }

                                    } else {
                                        // The first sighting is recorded here, and a later file
                                        // with this key starts a group that includes this path.
                                        map[md5] = RepetitionFile(f.path, md5)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * This is the same walk for .txt, .pdf, .doc, .xls and .ppt. Because endsWith is used,
     * ".docx", ".xlsx" and ".pptx" are not matched. Every copy in a group is flagged isFile =
     * true.
     */
    private fun getPathFile(
        path: String,
        map: HashMap<String, RepetitionFile>,
        mapRepetition: HashMap<String, MutableList<RepetitionFile>>
    ) {
        val file = File(path)
        if (!file.exists()) {
            return
        }
        val files: Array<File>? = file.listFiles()
        if (!files.isNullOrEmpty()) {
            for (f in files) {
                if (!f.isHidden) {
                    if (f.isDirectory) {
                        // The shared maps travel down the recursion, so a document in one folder
                        // can match one found much deeper.
                        getPathFile(f.absolutePath, map, mapRepetition)
                    } else {
                        if (f.exists()) {
                            if (f.isFile) {
                                if (
                                    f.path.endsWith(".txt")
                                    ||f.path.endsWith(".pdf")
                                    ||f.path.endsWith(".doc")
                                    ||f.path.endsWith(".xls")
                                    ||f.path.endsWith(".ppt")
                                ) {
                                    val md5 = f.absolutePath.pathMd5()
                                    if (map.containsKey(md5)) {
                                        if (mapRepetition.containsKey(md5)) {
                                            mapRepetition[md5]?.apply {
                                                add(
                                                    RepetitionFile(
                                                        f.path,
                                                        md5,
                                                        isFile = true
                                                    )
                                                )
                                            }
                                        } else {
                                            mapRepetition[md5] = mutableListOf<RepetitionFile>().apply {
                                                add(RepetitionFile(f.path, md5, isFile = true))
                                                //原图比重复一个path
                                                add(RepetitionFile(map[md5]!!.path, md5, isFile = true))
                                            }
                                        }

                                    } else {
                                        // The first-seen entry uses the constructor defaults, and
                                        // only its path is copied into the group when the key
                                        // repeats.
                                        map[md5] = RepetitionFile(f.path, md5)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * shutdown lets running and queued scans finish but rejects new tasks, so a scan call after
     * this makes execute throw RejectedExecutionException.
     */
    override fun onCleared() {
        executorService.shutdown()
    }
}
