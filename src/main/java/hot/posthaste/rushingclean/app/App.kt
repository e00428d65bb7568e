package hot.posthaste.rushingclean.app

import android.app.Activity
import android.app.Application
import android.content.Context

class App : Application() {

    companion object {
        lateinit var context: Context

        /** The screens opened so far; finished ones are dropped as new ones come. */
        private val activities = mutableListOf<Activity>()

        fun addActivity(activity: Activity) {
            activities.removeAll { it.isFinishing || it.isDestroyed }
            activities.add(activity)
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }
}
