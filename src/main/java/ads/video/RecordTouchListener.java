/*
 * Drives press-and-hold voice recording for the dialog's record button. A press checks both
 * storage permissions. If they are granted, it sets up the MediaRecorder of the dialog's
 * AudioRecorder, prepares and starts it, and swaps the record icon for the recording animation;
 * otherwise it asks for the permissions. A release stops and releases the MediaRecorder, reports
 * the saved path or a failure through the recorder's listener, and swaps the icons back. The
 * recorder's mediaRecorder and filePath are the state shared between press and release, so a
 * release finds something to stop only after a press has started it.
 */
package ads.video;

import android.content.pm.PackageManager;
import android.content.Context;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvilin.sanjab.R;

import java.io.File;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import recorder.AudioRecorder;
import recorder.RecorderListener;

public final class RecordTouchListener implements View.OnTouchListener {
    public final VideoAdsDialog dialog;

    public RecordTouchListener(VideoAdsDialog videoAdsDialog) {
        this.dialog = videoAdsDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VideoAdsDialog videoAdsDialog = this.dialog;
        Intrinsics.checkNotNullParameter(videoAdsDialog, "this$0");
        // A null event counts as no action and ends at the return false below.
        Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        // Every action other than ACTION_DOWN arrives here. Only up and button-release end a
        // recording; move, cancel and all others return false without touching anything.
        if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
            // Finger lifted or button released: stop recording
            if ((action != null && action.intValue() == MotionEvent.ACTION_UP) || (action != null && action.intValue() == MotionEvent.ACTION_BUTTON_RELEASE)) {
                AudioRecorder audioRecorder = videoAdsDialog.recorder;
                // With no recorder attached nothing is stopped, but the icons below are still
                // restored.
                if (audioRecorder != null) {
                    try {
                        // Recording continues 150 ms past the release before stop(); this blocks
                        // the calling thread for that time.
                        Thread.sleep(150L);
                        MediaRecorder mediaRecorder = audioRecorder.mediaRecorder;
                        if (mediaRecorder != null) {
                            mediaRecorder.stop();
                        }
                        MediaRecorder mediaRecorder2 = audioRecorder.mediaRecorder;
                        if (mediaRecorder2 != null) {
                            mediaRecorder2.release();
                        }
                        // Clearing the field marks the recorder as idle, so the next press builds
                        // a fresh MediaRecorder instead of reusing the released one.
                        audioRecorder.mediaRecorder = null;
                        String filePath = audioRecorder.filePath;
                        RecorderListener listener = audioRecorder.listener;
                        if (listener != null) {
                            // Reports the path fixed at press time, which is the file just
                            // finished.
                            listener.onRecordingSaved(filePath);
                        }
                    } catch (Exception e) {
                        // MediaRecorder.stop() throws a RuntimeException when no valid data was
                        // received, as with a very short press; the path is then not reported as
                        // saved.
                        e.printStackTrace();
                        e.toString();
                        // A failed stop still gives the recorder and the microphone back.
                        MediaRecorder failedRecorder = audioRecorder.mediaRecorder;
                        if (failedRecorder != null) {
                            failedRecorder.release();
                        }
                        audioRecorder.mediaRecorder = null;
                        RecorderListener listener2 = audioRecorder.listener;
                        if (listener2 != null) {
                            listener2.onRecordingFailed();
                        }
                    }
                }
                // Restores the idle look, with the record icon shown and the animation hidden,
                // whether or not stopping succeeded.
                View viewStub = videoAdsDialog.viewStub;
                if (viewStub == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewStub");
                    throw null;
                }
                View recordButton = (ImageView) viewStub.findViewById(R.id.ivRecord);
                Intrinsics.checkNotNullExpressionValue(recordButton, "viewStub.ivRecord");
                recordButton.setVisibility(View.VISIBLE);
                View viewStub2 = videoAdsDialog.viewStub;
                if (viewStub2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewStub");
                    throw null;
                }
                View recordingAnimation = (LottieAnimationView) viewStub2.findViewById(R.id.lavRecording);
                Intrinsics.checkNotNullExpressionValue(recordingAnimation, "viewStub.lavRecording");
                recordingAnimation.setVisibility(View.INVISIBLE);
                return true;
            }
            return false;
        }
        // Both the write and the read storage permissions must be granted. If either is missing,
        // the press goes to the permission request at the end instead.
        boolean granted = ContextCompat.checkSelfPermission(videoAdsDialog.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(videoAdsDialog.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            AudioRecorder audioRecorder2 = videoAdsDialog.recorder;
            if (audioRecorder2 != null) {
                Context context = audioRecorder2.context;
                if (context != null) {
                    // When external storage is unavailable the directory falls back to empty, so
                    // the path then starts at the root, as in /Recorder_<uuid>.m4a.
                    File externalFilesDir = context.getExternalFilesDir(null);
                    String directory;
                    if (externalFilesDir == null || (directory = externalFilesDir.getAbsolutePath()) == null) {
                        directory = "";
                    }
                    // A new MediaRecorder for each press. The calls below keep MediaRecorder's
                    // required order: audio source, output format, output file and encoder, then
                    // prepare and start.
                    audioRecorder2.mediaRecorder = new MediaRecorder();
                    MediaRecorder mediaRecorder3 = audioRecorder2.mediaRecorder;
                    if (mediaRecorder3 != null) {
                        mediaRecorder3.setAudioSource(MediaRecorder.AudioSource.MIC);
                    }
                    MediaRecorder mediaRecorder4 = audioRecorder2.mediaRecorder;
                    if (mediaRecorder4 != null) {
                        mediaRecorder4.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    }
                    // The directory alone is stored first and then overwritten with the full name;
                    // setOutputFile and the stop branch read the full path.
                    audioRecorder2.filePath = directory;
                    StringBuilder pathBuilder = new StringBuilder().append(directory);
                    // A random UUID gives each press a distinct file, for example <files
                    // dir>/Recorder_<uuid>.m4a, so earlier recordings are not overwritten.
                    pathBuilder.append(new StringBuilder().append("/Recorder_").append(UUID.randomUUID().toString()).append(".m4a").toString());
                    audioRecorder2.filePath = pathBuilder.toString();
                    MediaRecorder mediaRecorder5 = audioRecorder2.mediaRecorder;
                    if (mediaRecorder5 != null) {
                        mediaRecorder5.setOutputFile(audioRecorder2.filePath);
                    }
                    MediaRecorder mediaRecorder6 = audioRecorder2.mediaRecorder;
                    if (mediaRecorder6 != null) {
                        mediaRecorder6.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    }
                    // Records whether prepare() succeeded, so start() is never called on a
                    // recorder that failed and was released.
                    boolean prepared = true;
                    try {
                        MediaRecorder mediaRecorder7 = audioRecorder2.mediaRecorder;
                        if (mediaRecorder7 != null) {
                            mediaRecorder7.prepare();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.toString();
                        // A failed prepare releases and clears the recorder, so the following
                        // release gesture finds no MediaRecorder to stop.
                        MediaRecorder unprepared = audioRecorder2.mediaRecorder;
                        if (unprepared != null) {
                            unprepared.release();
                        }
                        audioRecorder2.mediaRecorder = null;
                        RecorderListener listener3 = audioRecorder2.listener;
                        if (listener3 != null) {
                            listener3.onRecordingFailed();
                        }
                        prepared = false;
                    }
                    if (prepared) {
                        MediaRecorder mediaRecorder8 = audioRecorder2.mediaRecorder;
                        if (mediaRecorder8 != null) {
                            mediaRecorder8.start();
                        }
                        RecorderListener listener4 = audioRecorder2.listener;
                        if (listener4 != null) {
                            listener4.onRecordingStarted();
                        }
                    }
                } else {
                    // Without a context the recorder cannot locate its files directory, so the
                    // press fails with IllegalStateException.
                    throw new IllegalStateException("Context cannot be null");
                }
            }
            // Shows the recording animation in place of the record icon. The swap does not check
            // the outcome, so it happens even if prepare failed or no recorder exists.
            View viewStub3 = videoAdsDialog.viewStub;
            if (viewStub3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewStub");
                throw null;
            }
            View recordButton2 = (ImageView) viewStub3.findViewById(R.id.ivRecord);
            Intrinsics.checkNotNullExpressionValue(recordButton2, "viewStub.ivRecord");
            recordButton2.setVisibility(View.INVISIBLE);
            View viewStub4 = videoAdsDialog.viewStub;
            if (viewStub4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewStub");
                throw null;
            }
            View recordingAnimation2 = (LottieAnimationView) viewStub4.findViewById(R.id.lavRecording);
            Intrinsics.checkNotNullExpressionValue(recordingAnimation2, "viewStub.lavRecording");
            recordingAnimation2.setVisibility(View.VISIBLE);
            // Consuming the down event keeps the rest of the gesture, including its up event,
            // routed to this view.
            return true;
        }
        // Asks for both storage permissions with the dialog's request code. The answer arrives in
        // VideoAdsDialog.onRequestPermissionsResult, and the user has to press again to record.
        videoAdsDialog.requestPermissions(videoAdsDialog.permissions, videoAdsDialog.requestCode);
        return false;
    }
}
