package hot.posthaste.rushingclean.activity.file

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hot.posthaste.rushingclean.data.SDFileBean

import java.io.File
import java.util.concurrent.Executors

/**
 * Lists a folder page by page: folders first, then files, each sorted by name.
 */
class SDFileViewModel : ViewModel() {
    companion object {
        const val PAGE_SIZE = 20
    }

    private val _files = MutableLiveData<List<SDFileBean>>()
    /** The entries of the page listed last. */
    val files: LiveData<List<SDFileBean>> = _files

    /** The page asked for last; 0 is the first. */
    var page = 0
        private set

    /** One thread, so pages are listed and posted in the order they are asked for. */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Lists the first page of [dirPath] when [first], else the page after the last one, off the
     * main thread, and posts it to [files].
     */
    fun scanPage(dirPath: String, first: Boolean) {
        page = if (first) 0 else page + 1
        val from = page * PAGE_SIZE
        executor.execute {
            val entries = File(dirPath).listFiles().orEmpty()
                .sortedWith(compareBy({ !it.isDirectory }, { it.name }))
            _files.postValue(entries.drop(from).take(PAGE_SIZE).map {
                val size = it.walk().filter { f -> f.isFile }.sumOf { f -> f.length() }
                SDFileBean(it.path, it.name, size, it.lastModified() / 1000)
            })
        }
    }

    override fun onCleared() {
        executor.shutdown()
    }
}
