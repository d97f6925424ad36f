/*
 * A callable that publishes a queue-up entry, or null, to the view model's live data.
 */
package cn.com.pelribex.cy7.activity.point

import cn.com.pelribex.cy7.http.bean.response.QueueupInfoResponse
import kotlin.jvm.internal.Ref

class SetQueueupInfo(val viewModel: OpenPointViewModelKt, val label: Ref.ObjectRef<*>, val flag: Boolean) {
    operator fun invoke(queueupInfo: QueueupInfoResponse?) {
        // Setting LiveData value this way must happen on the main thread.
        viewModel.queueupInfoLiveData.value = queueupInfo
    }
}
