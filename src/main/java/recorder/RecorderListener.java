package recorder;

/**
 * What an AudioRecorder tells about a recording: it started, it was saved (with the file's path), or
 * it failed.
 */
public interface RecorderListener {
    void onRecordingStarted();

    void onRecordingSaved(String filePath);

    void onRecordingFailed();
}
