/*
 * Keeps the raw resource silent playing in a loop from a service. onCreate builds the player, each
 * start command begins playback on a new thread, and onDestroy stops playback and starts the
 * service again.
 */
package com.z1539433181.jxe.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import com.z1539433181.jxe.R

class PlayerMusicService : Service()
{
    private val tag = PlayerMusicService::class.java.simpleName
    lateinit var mediaPlayer: MediaPlayer

    override fun onCreate()
    {
        super.onCreate()
        // 创建 MediaPlayer 对象和音源
        mediaPlayer = MediaPlayer.create(applicationContext, R.raw.silent)
        //循环
        mediaPlayer.isLooping = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
    {
        // 启动一个新线程来执行 MediaPlayer 操作
        Thread { startPlayback() }.start()
        // START_STICKY asks the system to recreate the service if it kills the process.
        return START_STICKY
    }

    fun startPlayback()
    {
        mediaPlayer?.start()
    }

    fun stopPlayback()
    {
        mediaPlayer?.stop()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        stopPlayback()
        //再来一次
        startService(Intent(applicationContext, PlayerMusicService::class.java))
    }

    override fun onBind(intent: Intent?): IBinder?
    {
        return null
    }
}
