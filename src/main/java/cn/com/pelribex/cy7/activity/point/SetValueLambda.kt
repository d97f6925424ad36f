/*
 * Callable wrapper that sets the view model's toast LiveData to a string.
 */
package cn.com.pelribex.cy7.activity.point

internal class SetValueLambda(private val viewModel: OpenPointViewModelKt) {
        suspend operator fun invoke(value: String) {
            viewModel.toastLiveData.value = value
        }
    }
