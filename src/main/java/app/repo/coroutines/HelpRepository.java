/*
 * Declares one RxJava call that returns the help slider list.
 */
package app.repo.coroutines;

import io.reactivex.Single;

import com.ixvilin.sanjab.data.model.HelpSlider;

import java.util.List;

public interface HelpRepository {
	Single<List<HelpSlider>> fetchHelpSliders();
}
