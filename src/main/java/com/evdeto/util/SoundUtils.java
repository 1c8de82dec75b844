/*
 * Loads seven short cue sounds from assets into a SoundPool at construction and plays them by the
 * int constants declared here. init builds the pool, then maps each constant to the sample id that
 * load returns. playSound looks that id up and plays it once at full volume. SoundPool loads
 * asynchronously, so a play issued right after construction may produce no sound. releaseSoundPool
 * frees the pool, and init can be called again to build a new one.
 */
package com.evdeto.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.io.IOException;
import java.util.HashMap;

public class SoundUtils {

    /**
     * 开始跑步
     */
    public static final int START = 1;

    /**
     * 定位停止
     */
    public static final int PAUSE_RUN = 2;

    /**
     * 定位可用
     */
    public static final int KEEP_RUN = 3;

    /**
     * 距离不够保存
     */
    public static final int UNSAVE_DISTANCE = 4;

    /**
     * 跑步推荐速度
     */
    public static final int RUN_SPEED = 5;

    /**
     * 精度提醒
     */
    public static final int GPS_LEVEL = 6;

    /**
     * 标记点停止跑步
     */
    public static final int STOP = 7;

    private Context mContext;
    /**
     * Maps the constants 1 to 7 to the sample ids returned by SoundPool.load.
     */
    private HashMap<Integer, Integer> hashMap;
    private SoundPool soundPool;

    public SoundUtils(Context context) {
        mContext = context;

        init();
    }

    public void init() {
        // API 21 and above use the Builder; older versions use the legacy constructor. Both give
        // at most six concurrent streams on the music stream.
        if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(6);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            // Sounds follow the media volume.
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        }

        // A new map on each init, so calling init again drops the old ids.
        hashMap = new HashMap<Integer, Integer>();

        // All seven files are opened before any load. If one is missing, no sound is loaded and no
        // id is stored. Every file opened is closed again.
        try (AssetFileDescriptor fileDescriptor1 = mContext.getResources().getAssets().openFd("sound/start.amr");

             AssetFileDescriptor fileDescriptor2 = mContext.getResources().getAssets().openFd("sound/pause_run.amr");

             AssetFileDescriptor fileDescriptor3 = mContext.getResources().getAssets().openFd("sound/keep_run.amr");

             AssetFileDescriptor fileDescriptor4 = mContext.getResources().getAssets().openFd("sound/unsave_distance.amr");

             AssetFileDescriptor fileDescriptor5 = mContext.getResources().getAssets().openFd("sound/run_speed.amr");

             AssetFileDescriptor fileDescriptor6 = mContext.getResources().getAssets().openFd("sound/gps_level.amr");

             AssetFileDescriptor fileDescriptor7 = mContext.getResources().getAssets().openFd("sound/stop.amr")) {

            // The id comes back at once, but the sample can be played only after its load has
            // finished.
            hashMap.put(START, soundPool.load(fileDescriptor1, 1));

            hashMap.put(PAUSE_RUN, soundPool.load(fileDescriptor2, 1));

            hashMap.put(KEEP_RUN, soundPool.load(fileDescriptor3, 1));

            hashMap.put(UNSAVE_DISTANCE, soundPool.load(fileDescriptor4, 1));

            hashMap.put(RUN_SPEED, soundPool.load(fileDescriptor5, 1));

            hashMap.put(GPS_LEVEL, soundPool.load(fileDescriptor6, 1));

            hashMap.put(STOP, soundPool.load(fileDescriptor7, 1));
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * posi must be one of START to STOP and init must have loaded the sounds. 0 or a negative
     * value is ignored. Any other value missing from the map gets null from get, and unboxing it
     * throws NullPointerException.
     */
    public void playSound(int posi){
        if (soundPool != null && posi > 0) {
            // Left and right volume 1, priority 0, loop 0 (play once), rate 1 (normal speed).
            soundPool.play(hashMap.get(posi), 1, 1, 0, 0, 1);
        }
    }

    /**
     * Call when the sounds are no longer needed. The field is not cleared, so init must run again
     * before further playback.
     */
    public void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

}
