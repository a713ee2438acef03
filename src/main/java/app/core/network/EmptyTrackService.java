package app.core.network;

import com.torlanix.retrofit.apiservice.TrackService;

/**
 * Stands in for the track service when tracking is off.
 */
public class EmptyTrackService implements TrackService {
}
