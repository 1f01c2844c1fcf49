/*
 * Forwards every user-activities result unchanged to the view model's userActivities LiveData,
 * loading and error states included.
 */
package useractivities

import app.base.ApiResult
import com.ixvilin.sanjab.feature.useractivities.UserActivitiesViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class UserActivitiesCollector(private val viewModel: UserActivitiesViewModel) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        viewModel.userActivities.setValue(value)
    }
}
