/*
 * Fetches the user-activities page currently held in the view model and passes each result to
 * UserActivitiesCollector.
 */
package useractivities

import app.repo.coroutines.UserActivitiesFetchJob
import com.ixvilin.sanjab.feature.useractivities.UserActivitiesViewModel

internal suspend fun getUserActivityJob(viewModel: UserActivitiesViewModel) {
    viewModel.videoRepository.run {
        resultFlow(UserActivitiesFetchJob(this, viewModel.page, null)).collect(UserActivitiesCollector(viewModel))
    }
}
