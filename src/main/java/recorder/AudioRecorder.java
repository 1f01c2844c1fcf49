package recorder;

import android.content.Context;
import android.media.MediaRecorder;

/**
 * One voice recording at a time, from the microphone to an .m4a file. The ad dialog's touch listener
 * (RecordTouchListener) drives the MediaRecorder through these fields and reports to the listener.
 */
public final class AudioRecorder {
    public final Context context;
    public final RecorderListener listener;
    public MediaRecorder mediaRecorder;
    public String filePath;

    public AudioRecorder(RecorderListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }
}
