/*
 * Background job that posts the type of the highest-priority queued ad job to the queue's status
 * LiveData, retrying after the queue's timeout and enabled only in debug mode with items queued.
 */
package app.worker

import ads.container.MessageQueue
import app.sync.worker.BaseJob
import app.text.TextDecoder
import com.mv.bl.StringDecoder

class ProgressWorker : BaseJob() {

    override suspend fun doWork(): Boolean {
        val adJob = MessageQueue.instance.highestPriority()
        // When no job is found, nothing is posted, yet the job still reports success.
        if (adJob != null) {
            // postValue allows posting from a non-main thread.
            MessageQueue.instance.statusLiveData.postValue(adJob.tag.type)
        }
        return true
    }

    override val tag: String get() {
        return TextDecoder.decode(byteArrayOf(), 87)
    }

    override fun getDelayMillis(tries: Int): Long {
        // The try count is ignored, so every retry waits the same timeoutMillis.
        return MessageQueue.instance.timeoutMillis
    }

    override fun isEnabled(): Boolean {
        return MessageQueue.instance.isDebug() && MessageQueue.instance.items.isNotEmpty()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeString(byteArrayOf(), 41)
    }
}
