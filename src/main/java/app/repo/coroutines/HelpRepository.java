package app.repo.coroutines;

import com.ixvilin.sanjab.data.model.HelpSlider;

import java.util.List;

/**
 * Implemented by HelpRepositoryImpl over a local slider source.
 */
public interface HelpRepository {
	se.k<List<HelpSlider>> fetchHelpSliders();
}
