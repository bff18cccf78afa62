/*
 * Opens and runs a screen that streams one video. Each static open helper reads a URL string
 * resource and picks the file variant through prepareVideoUrl, based on the tidal-start
 * preference. It then starts this activity with the URL and a type label as extras. onCreate reads
 * those extras, and onStart begins playback with a MediaController, showing the progress bar while
 * buffering and finishing when the video completes. onStop stops playback, and onDestroy reports
 * the type label to Analytics.
 */
package io.rentenix.spirohome.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Analytics;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.ui.base.BaseActivity;

public class VideoPlayerActivity extends BaseActivity {

    /**
     * Extra key whose value is the prepared video URL.
     */
    public static final String VIDEO_ID_EXTRA = "videoId";
    public static final String VIDEO_TYPE = "videoType";

    @BindView(R.id.pbLoading)
    ProgressBar progressBar;
    @BindView(R.id.videoView)
    VideoView videoView;

    /**
     * Both placeholders are overwritten in onCreate, where getStringExtra gives null if the extra
     * is missing.
     */
    private String videoType = VIDEO_TYPE;
    private String videoUrl = VIDEO_TYPE;

    /**
     * The label passed to openActivity becomes the VIDEO_TYPE extra, which onDestroy later sends
     * to Analytics.
     */
    public static void openHesitationStartVideo(Context context) {
        String url = context.getString(R.string.url_video_hesitant_start);
        openActivity(context, url, "Hesitant Start");
    }

    public static void openNoPlateauVideo(Context context) {
        String url = context.getString(R.string.url_video_no_plateau);
        openActivity(context, url, "No Plateau");
    }

    public static void openSlowFillingVideo(Context context) {
        String url = context.getString(R.string.url_slow_filling);
        openActivity(context, url, "Slow Filling");
    }

    public static void openSlowStartVideo(Context context) {
        String url = context.getString(R.string.url_video_slow_start);
        openActivity(context, url, "Slow Start");
    }

    public static void openHesitationAtMaximumVolumeVideo(Context context) {
        String url = context.getString(R.string.url_video_hesitation_at_max_volume);
        openActivity(context, url, "Hesitation at Maximum Volume");
    }

    public static void openHowToTestVideo(Context context) {
        String url = context.getString(R.string.url_video_correctly_spirometry_test);
        openActivity(context, url, "How To Test");
    }

    public static void openCoughVideo(Context context) {
        String url = context.getString(R.string.url_video_cough);
        openActivity(context, url, "Cough");
    }

    private static void openActivity(Context context, String videoString, String videoType) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets these helpers start the screen from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(VIDEO_ID_EXTRA, prepareVideoUrl(videoString));
        intent.putExtra(VIDEO_TYPE, videoType);
        context.startActivity(intent);
    }

    // Without the tidal start the "-TidalOff" variant of the video is used
    private static String prepareVideoUrl(String videoUrl) {
        String preparedUrl;
        if (SharedPref.getSharedInstance().isStartWithTidal()) {
            preparedUrl = videoUrl;
        } else {
            // For example, "a/cough.mp4" becomes "a/cough-TidalOff.mp4"; replace strips every
            // ".mp4", and a URL without ".mp4" still gets the suffix.
            preparedUrl = videoUrl.replace(".mp4", "") + "-TidalOff.mp4";
        }
        return preparedUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        // The extras are only stored here; playback waits for onStart.
        videoUrl = getIntent().getStringExtra(VIDEO_ID_EXTRA);
        videoType = getIntent().getStringExtra(VIDEO_TYPE);
    }

    private void playVideo(String videoUrl) {
        // Runs on every onStart, so the timed event begins again each time the screen comes back
        // to the foreground.
        Analytics.watchedErrorVideoTimeEvent();
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoPath(videoUrl);
        videoView.requestFocus();

        // The video is shown and the spinner hidden only once the media is prepared.
        videoView.setOnPreparedListener(mediaPlayer -> {
            videoView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        });

        videoView.setOnCompletionListener(mediaPlayer -> finish());

        // Buffering start and end toggle the spinner; returning false reports the info event as
        // not handled.
        videoView.setOnInfoListener((mediaPlayer, i, i1) -> {
            if (MediaPlayer.MEDIA_INFO_BUFFERING_START == i) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (MediaPlayer.MEDIA_INFO_BUFFERING_END == i) {
                progressBar.setVisibility(View.GONE);
            }
            return false;
        });
        // VideoView defers starting until preparation completes, so calling start right after
        // setVideoPath is allowed.
        videoView.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop releases the player through stopPlayback, so each return to the foreground sets
        // the path again and plays from the start.
        playVideo(videoUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Analytics.watchedErrorVideo(videoType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From Android N onward a paused activity can stay visible in multi-window mode, so
        // playback continues there until onStop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            videoView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoView.stopPlayback();
    }
}
