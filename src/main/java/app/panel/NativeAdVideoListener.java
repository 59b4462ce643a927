/*
 * Logs the video playback events of a native express ad under the tag "ControlPanelAty", as the ad
 * SDK calls each method while the ad's video player changes state. For init, start, pause and
 * complete, the ad's bound data is asked for its AdData.VideoPlayer property. That property is
 * passed to ControlPanelAty.describeVideoPlayer, and the text it returns is appended to the log line. The
 * other events log only their name.
 */
package app.panel;

import android.util.Log;

import com.q71.q71imageshome.controlpanel.ControlPanelAty;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

public final class NativeAdVideoListener implements NativeExpressMediaListener {

	public final ControlPanelAty controlPanel;

	public NativeAdVideoListener(final ControlPanelAty controlPanel) {
		this.controlPanel = controlPanel;
	}

	@Override
	public final void onVideoInit(final NativeExpressADView ad) {
		// Needs getBoundData() to return an object; the same lookup repeats for start, pause and
		// complete.
		Log.i("ControlPanelAty", "onVideoInit: " + ControlPanelAty.describeVideoPlayer(ad.getBoundData()
				.getProperty(AdData.VideoPlayer.class)));
	}

	@Override
	public final void onVideoLoading(final NativeExpressADView ad) {
		Log.i("ControlPanelAty", "onVideoLoading");
	}

	@Override
	public final void onVideoCached(final NativeExpressADView ad) {
		Log.i("ControlPanelAty", "onVideoCached");
	}

	@Override
	public final void onVideoReady(final NativeExpressADView ad, final long duration) {
		Log.i("ControlPanelAty", "onVideoReady");
	}

	@Override
	public final void onVideoStart(final NativeExpressADView ad) {
		Log.i("ControlPanelAty", "onVideoStart: " + ControlPanelAty.describeVideoPlayer(ad.getBoundData()
				.getProperty(AdData.VideoPlayer.class)));
	}

	@Override
	public final void onVideoPause(final NativeExpressADView ad) {
		Log.i("ControlPanelAty", "onVideoPause: " + ControlPanelAty.describeVideoPlayer(ad.getBoundData()
				.getProperty(AdData.VideoPlayer.class)));
	}

	@Override
	public final void onVideoComplete(final NativeExpressADView ad) {
		Log.i("ControlPanelAty", "onVideoComplete: " + ControlPanelAty.describeVideoPlayer(ad.getBoundData()
				.getProperty(AdData.VideoPlayer.class)));
	}

	@Override
	public final void onVideoError(final NativeExpressADView ad, final AdError error) {
		Log.i("ControlPanelAty", "onVideoError");
	}

	@Override
	public final void onVideoPageOpen(final NativeExpressADView ad) {
		Log.i("ControlPanelAty", "onVideoPageOpen");
	}

	@Override
	public final void onVideoPageClose(final NativeExpressADView ad) {
		Log.i("ControlPanelAty", "onVideoPageClose");
	}
}
